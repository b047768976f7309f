/*
 * Startup screen that applies a saved language, opens Realm and routes the user to login or to
 * LandingActivity. The app counts as logged in when a stored LoginResponse row carries a message.
 * When online, it starts an advert request whose first item sets the static notificationId. It
 * then goes straight to LandingActivity, or waits SPLASH_LENGTH on a Timer before opening login.
 * Offline, it shows a dialog whose button recreates the screen. isTimerExpired and
 * isLoadingFinished let the timer and the contact-loading task start login only after both are
 * done.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.AdvertiseModel;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.ContactExtractor;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialog;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class SplashActivity extends AppCompatActivity {
    private Timer timer = null;
    private TimerTask timerTask = null;
    /**
     * Starts true, so the timer alone decides when login opens unless a LoadContactsFromDevide has
     * been constructed. Its constructor sets this false until its onPostExecute ends.
     */
    private boolean isLoadingFinished = true;
    /**
     * Set by the timer task before it checks isLoadingFinished, so a contact load that finishes
     * later still sees the expiry and starts login itself.
     */
    private boolean isTimerExpired = false;

    private int custid;

    //Register more than one Permission
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    private static final long SPLASH_LENGTH = 2200;
    /**
     * Static, so it outlives this activity, and getAllUnCategorizedContacts appends to it on every
     * call without clearing.
     */
    public static ArrayList<UnCategorizedContactModel> personDetailsModelArrayList = new ArrayList<>();

    public static final String MyPREFERENCES = "MyPrefs";
    String conts;
    String datas;
    SharedPreferences sharedpreferences;
    NotificationModel notificationModel;
    /**
     * Static and written by the advert reply. It keeps its previous value, 0 in a fresh process,
     * when the request fails or returns no items.
     */
    public static int notificationId;

    private boolean isData = false;

    private ArrayList<AdvertiseModel.Response> addData = new ArrayList<>();
    private Observable<ArrayList<AdvertiseModel.Response>> observableadvertise;

    private Subscription subscription;

    public AdvertiseModel.Response addDetails = new AdvertiseModel.Response();
    Uri uri;
    String urlName;

    int ids;


    public static Realm realm;
    private String userlogged =null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

        Configuration config = getBaseContext().getResources().getConfiguration();
        String lang = preferences.getString("LANG", "");

        // An empty "LANG" means no saved choice. The configuration changes only when the saved
        // language differs from the current one, for example "fr" while the device shows "en".
        if (!"".equals(lang) && !config.locale.getLanguage().equals(lang) ) {
            Locale locale = new Locale(lang);
            Locale.setDefault(locale);
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
        }

        // Realm.init must run before getDefaultInstance.
        Realm.init(SplashActivity.this);
        realm = Realm.getDefaultInstance();

        RealmResults<LoginResponse> logindata = realm.where(LoginResponse.class).findAll();
        // The loop keeps the last row's message, so userlogged stays null only when there are no
        // rows or the last one has a null message. A null value is what sends the user to login.
        for (LoginResponse user : logindata) {
            userlogged = user.getRetu_Message();
        }


        try {
            if (isOnline()) {
                // The advert reply sets notificationId while the splash runs.
                isFetchedData();

                if (userlogged == null) {
                    timer = new Timer();
                    timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread. If contacts are still loading, the
                            // task does nothing more and leaves starting login to onPostExecute.
                            isTimerExpired = true;
                            if (isLoadingFinished) {
                                startLoginProcedure();
                            }
                        }
                    };
                    // Fires once, 2200 ms after scheduling.
                    timer.schedule(timerTask, SPLASH_LENGTH);
                } else {
                    Intent i = new Intent(SplashActivity.this, LandingActivity.class);
                    startActivity(i);
                    finish();
                }
            } else {
                NetsurfDialog noNetworkDialog = new NetsurfDialog(this,
                        getResources().getString(R.string.no_network),
                        getResources().getString(R.string.no_network_msg),
                        getResources().getString(R.string.ok), "");
                noNetworkDialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // recreate reruns onCreate, which checks connectivity again and shows this
                        // dialog again while still offline.
                        recreate();
                    }
                });
                noNetworkDialog.show();
            }
        } catch (Exception e) {

        }

    }

    /**
     * The transaction runs asynchronously, so the returned list may not yet hold the rows when
     * this returns. Rows are appended without clearing, so each call adds to what earlier calls
     * left. They are copies, readable after the transaction's Realm has closed. It opens its own
     * instance, as the static one is closed when the splash screen is destroyed.
     */
    public static ArrayList<UnCategorizedContactModel> getAllUnCategorizedContacts() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<UnCategorizedContactModel> contacts = realm.where(UnCategorizedContactModel.class).equalTo("deleted", 0).findAll();
                for (int i = 0; i < contacts.size(); i++) {
                    personDetailsModelArrayList.add(realm.copyFromRealm(contacts.get(i)));
                }
            }
        });
        realm.close();
        return personDetailsModelArrayList;
    }



    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline, and otherwise the network must be both
        // connected and available.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }



    /**
     * Returns 1 on every path, because the request completes later on the main thread and the
     * value says nothing about its outcome. A SecurityException raised while building or
     * subscribing is caught, and the method still returns 1.
     */
    private int isFetchedData() {
        try {
            UsApiInterface apiService = ApiClient.getApiClient(this, true);
            if (apiService != null) {
                observableadvertise = apiService.getAddDetails();

                subscription = observableadvertise.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<ArrayList<AdvertiseModel.Response>>() {
                            @Override
                            public void onCompleted() {
                                // no-op
                            }

                            // A failed request changes nothing, leaving addDetails and
                            // notificationId as they were.
                            @Override
                            public void onError(Throwable e) {
                                // no-op
                            }

                            @Override
                            public void onNext(final ArrayList<AdvertiseModel.Response> response) {

                                try {
                                    if (response != null && response.size() > 0) {
                                        addData.clear();
                                        addData.addAll(response);

                                        // Only the first advert is kept, and its category id
                                        // becomes notificationId.
                                        addDetails = addData.get(0);
                                        notificationId = addDetails.getNotifCategoryId();

                                    } else {
                                        Timber.d("region list response%s ", "empty.");
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (IllegalStateException e) {
                                }
                            }
                        });
            }

        } catch (SecurityException ex) {

        }

        return 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();

        // calling cancel to avoid activity leaks
        if (timer != null) {
            timer.cancel();
        }
    }

    private void startLoginProcedure() {
        Intent i = new Intent(SplashActivity.this, LoginActivityView.class);
        startActivity(i);
        finish();
    }

    private class LoadContactsFromDevide extends AsyncTask<Void, Void, ArrayList<UnCategorizedContactModel>> {
        private Context mContext;

        public LoadContactsFromDevide(Context mContext) {
            // Clearing the flag in the constructor, before execution, makes a timer that expires
            // meanwhile skip login and leave it to onPostExecute.
            isLoadingFinished = false;
            this.mContext = mContext;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(final ArrayList<UnCategorizedContactModel> response) {
            try {

                // Keying by name removes duplicates, and a later contact with the same name
                // replaces an earlier one. For example, "Ann", "Bob", "Ann" leaves two entries,
                // holding the second "Ann". The copied list follows HashMap iteration order, not
                // device order.
                HashMap<String, UnCategorizedContactModel> newList = new HashMap<>();
                for (int k = 0; k < response.size(); k++) {
                    newList.put(response.get(k).getName(), response.get(k));
                }

                ArrayList<UnCategorizedContactModel> ModelArrayList = new ArrayList<>();

                for (HashMap.Entry<String, UnCategorizedContactModel> tmp : newList.entrySet()) {
                    ModelArrayList.add(tmp.getValue());

                }
                // All inserts happen in one transaction on the static realm, from onPostExecute on
                // the main thread, which is the thread that opened it.
                realm.beginTransaction();
                for (int i = 0; i < ModelArrayList.size(); i++) {
                    if (Utils.validateMobileNumber(ModelArrayList.get(i).getPhoneNumber())) {
                        UnCategorizedContactModel models = new UnCategorizedContactModel();
                        models = realm.createObject(UnCategorizedContactModel.class);
                        // The id is the position in the deduplicated list, so contacts rejected by
                        // validateMobileNumber leave gaps. With three entries where the second
                        // fails, ids 0 and 2 are written.
                        models.setId(i);
                        models.setName("" + ModelArrayList.get(i).getName());
                        models.setPhoneNumber("" + ModelArrayList.get(i).getPhoneNumber());
                    }
                }
                Timber.d(SplashActivity.class.getSimpleName() + " data saved in database " + ModelArrayList.size());
                realm.commitTransaction();
                // Login starts here only if the timer already expired. Otherwise the timer task
                // sees isLoadingFinished, set in finally, and starts it.
                if (isTimerExpired) {
                    startLoginProcedure();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } finally {
                // Runs even when a null response throws NullPointerException, so a failed load
                // still lets a later timer expiry start login.
                isLoadingFinished = true;
            }
        }

        @Override
        protected ArrayList<UnCategorizedContactModel> doInBackground(Void... voids) {
            return ContactExtractor.fetchAllContactDetails(mContext);
        }
    }
}
