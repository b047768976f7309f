package dalmelio.netsurf_direct_us.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import dalmelio.netsurf_direct_us.models.GetSateAbbre;

import timber.log.Timber;

/**
 * Turns a location into an address off the main thread and keeps its state abbreviation and city
 * in the "CURRENT_CITY" preferences, where EventsFragment reads them, as LandingActivity does for
 * its own fixes.
 */
public class FetchAddressService extends IntentService {

    /**
     * The extra that holds the Location to look up.
     */
    private static final String LOCATION_DATA_EXTRA = "com.netsurfnetwork.android.LOCATION_DATA_EXTRA";

    public FetchAddressService() {
        super("FetchAddressService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Location location = intent.getParcelableExtra(LOCATION_DATA_EXTRA);
        if (location == null) {
            Timber.d("no location to look up");
            return;
        }
        try {
            List<Address> addresses = new Geocoder(this, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && addresses.size() > 0) {
                SharedPreferences pref = getSharedPreferences("CURRENT_CITY", Context.MODE_PRIVATE);
                pref.edit()
                        .putString("ABBR", new GetSateAbbre().GetStateByName(addresses.get(0).getAdminArea()))
                        .putString("CITYS", addresses.get(0).getLocality())
                        .commit();
            }
        } catch (IOException e) {
            Timber.e("Unable to look up the address " + e.getMessage());
        }
    }
}
