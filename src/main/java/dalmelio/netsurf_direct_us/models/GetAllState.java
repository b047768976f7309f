/*
 * Holds the two payloads of a state lookup: Request carries only a country id, and each Response
 * holds one state's ids, name and abbreviation. Both classes are plain mutable holders whose
 * setters store values unchanged and whose getters return them, with no checking or conversion.
 */
package dalmelio.netsurf_direct_us.models;

public class GetAllState
{
    public static class Response {
        private int CountryId;
        private int StateId;
        private String StateName;
        private String StateAbbr;


        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getCountryId() {
            return CountryId;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        public int getStateId() {
            return StateId;
        }

        public void setStateName(String stateName) {
            StateName = stateName;
        }

        public String getStateName() {
            return StateName;
        }


        public void setStateAbbr(String stateAbbr) {
            StateAbbr = stateAbbr;
        }

        public String getStateAbbr() {
            return StateAbbr;
        }
    }

    /**
     * An unset CountryId reads back as 0, the int default.
     */
    public static class Request {
        private int CountryId;

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getCountryId() {
            return CountryId;
        }
    }

}
