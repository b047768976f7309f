package dalmelio.netsurf_direct_us.utilies;

import android.app.Activity;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.squareup.okhttp.OkHttpClient;

import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialog;

import retrofit.RestAdapter;
import retrofit.client.OkClient;
import retrofit.converter.GsonConverter;

/**
 * Builds the Retrofit client for the app's REST server on each call, the way
 * GooglePolyLineApiClient builds its own. The server's address is the string resource
 * api_base_url. OkHttp 2.2 sends the bodiless POSTs of UsApiInterface with an empty body.
 */
public class ApiClient {

    /**
     * Returns null when no network is reported, after showing the no-network dialog on the UI
     * thread if needAlertDialog is set, so callers must check before subscribing.
     */
    public static UsApiInterface getApiClient(final Activity activity, boolean needAlertDialog) {

        if (Utils.isNetworkAvailable(activity)) {
            OkHttpClient okClient = new OkHttpClient();
            okClient.setConnectTimeout(60, TimeUnit.SECONDS);

            // JSON keys are the models' Java field names exactly.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .registerTypeAdapter(Date.class, new DateTypeAdapter())
                    .create();

            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setEndpoint(activity.getString(R.string.api_base_url))
                    .setConverter(new GsonConverter(gson))
                    .setClient(new OkClient(okClient))
                    .build();
            return restAdapter.create(UsApiInterface.class);
        } else {

            if (needAlertDialog && activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new NetsurfDialog(activity, activity.getString(R.string.no_network), activity.getString(R.string.no_network_msg), activity.getString(R.string.ok), null
                        ).show();
                    }
                });
            }
            return null;
        }
    }
}
