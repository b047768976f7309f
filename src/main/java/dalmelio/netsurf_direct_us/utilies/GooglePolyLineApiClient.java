/*
 * Builds a Retrofit 1 client for the polyline interface against a base URL the caller supplies,
 * but only when Utils reports a network. Each successful call creates a new OkHttp client with a
 * 60-second connect timeout, a Gson converter and a fresh proxy, and stores the proxy in the
 * static field before returning it. When offline it returns null and, if asked, posts a no-network
 * dialog, so callers must check the result for null.
 */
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

public class GooglePolyLineApiClient {

    private static GooglePolyLineInterface googlePolyLineInterface;

    public static GooglePolyLineInterface getApiClient(Activity activity, boolean needAlertDialog, String BASE_URL) {

        if (Utils.isNetworkAvailable(activity)) {
            OkHttpClient okClient = new OkHttpClient();
            okClient.setConnectTimeout(60, TimeUnit.SECONDS);

            // IDENTITY keeps JSON keys equal to the Java field names, fields marked final,
            // transient or static are skipped, and Date fields go through DateTypeAdapter.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                    .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                    .registerTypeAdapter(Date.class, new DateTypeAdapter())
                    .create();

            RestAdapter.Builder builder = new RestAdapter.Builder()
                    .setEndpoint(BASE_URL)
                    .setConverter(new GsonConverter(gson))
                    .setClient(new OkClient(okClient));

            RestAdapter restAdapter = builder.build();
            googlePolyLineInterface = restAdapter.create(GooglePolyLineInterface.class);
            return googlePolyLineInterface;
        } else {

            if (needAlertDialog) {
                try {
                    if (activity != null) {
                        // The dialog goes through runOnUiThread so that it is shown on the UI
                        // thread even when this method runs on a background thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                new NetsurfDialog(activity, activity.getString(R.string.no_network), activity.getString(R.string.no_network_msg), activity.getString(R.string.ok), null
                                ).show();
                            }
                        });
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }
    }
}
