package dalmelio.netsurf_direct_us.models;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Turns a US state's full name, as the geocoder gives it in an address's admin area, into its
 * two-letter postal abbreviation. The fifty states and the District of Columbia are known.
 */
public class GetSateAbbre {

    private static final String[][] STATES = {
            {"Alabama", "AL"}, {"Alaska", "AK"}, {"Arizona", "AZ"}, {"Arkansas", "AR"},
            {"California", "CA"}, {"Colorado", "CO"}, {"Connecticut", "CT"}, {"Delaware", "DE"},
            {"District of Columbia", "DC"}, {"Florida", "FL"}, {"Georgia", "GA"}, {"Hawaii", "HI"},
            {"Idaho", "ID"}, {"Illinois", "IL"}, {"Indiana", "IN"}, {"Iowa", "IA"},
            {"Kansas", "KS"}, {"Kentucky", "KY"}, {"Louisiana", "LA"}, {"Maine", "ME"},
            {"Maryland", "MD"}, {"Massachusetts", "MA"}, {"Michigan", "MI"}, {"Minnesota", "MN"},
            {"Mississippi", "MS"}, {"Missouri", "MO"}, {"Montana", "MT"}, {"Nebraska", "NE"},
            {"Nevada", "NV"}, {"New Hampshire", "NH"}, {"New Jersey", "NJ"}, {"New Mexico", "NM"},
            {"New York", "NY"}, {"North Carolina", "NC"}, {"North Dakota", "ND"}, {"Ohio", "OH"},
            {"Oklahoma", "OK"}, {"Oregon", "OR"}, {"Pennsylvania", "PA"}, {"Rhode Island", "RI"},
            {"South Carolina", "SC"}, {"South Dakota", "SD"}, {"Tennessee", "TN"}, {"Texas", "TX"},
            {"Utah", "UT"}, {"Vermont", "VT"}, {"Virginia", "VA"}, {"Washington", "WA"},
            {"West Virginia", "WV"}, {"Wisconsin", "WI"}, {"Wyoming", "WY"}
    };

    // Keyed by the lower-case name, so "new york" and "New York" both match.
    private static final Map<String, String> ABBREVIATIONS = new HashMap<>();

    static {
        for (String[] state : STATES) {
            ABBREVIATIONS.put(state[0].toLowerCase(Locale.US), state[1]);
        }
    }

    /**
     * Returns null for an unknown name, or for the null admin area of an address that has none, so
     * the caller stores no abbreviation.
     */
    public String GetStateByName(String name) {
        if (name == null) {
            return null;
        }
        return ABBREVIATIONS.get(name.toLowerCase(Locale.US));
    }
}
