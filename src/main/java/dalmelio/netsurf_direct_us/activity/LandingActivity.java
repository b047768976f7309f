package dalmelio.netsurf_direct_us.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.messaging.FirebaseMessaging;

import de.greenrobot.event.EventBus;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.DrawerListAdapter;
import dalmelio.netsurf_direct_us.fragment.ActionReportsFragment;
import dalmelio.netsurf_direct_us.fragment.AddNewNboFragment;
import dalmelio.netsurf_direct_us.fragment.AutoShipFragment;
import dalmelio.netsurf_direct_us.fragment.CallingDataFragment;
import dalmelio.netsurf_direct_us.fragment.ConsumerFragment;
import dalmelio.netsurf_direct_us.fragment.CustomerSupportFragment;
import dalmelio.netsurf_direct_us.fragment.CycleComparisonFragment;
import dalmelio.netsurf_direct_us.fragment.EventsFragment;
import dalmelio.netsurf_direct_us.fragment.HelpFragment;
import dalmelio.netsurf_direct_us.fragment.HomeFragment;
import dalmelio.netsurf_direct_us.fragment.IBOFragment;
import dalmelio.netsurf_direct_us.fragment.InvitationStatusFragment;
import dalmelio.netsurf_direct_us.fragment.MediaLibraryFragment;
import dalmelio.netsurf_direct_us.fragment.MyAccountFragment;
import dalmelio.netsurf_direct_us.fragment.OrderDetailFragment;
import dalmelio.netsurf_direct_us.fragment.OrderFragment;
import dalmelio.netsurf_direct_us.fragment.ProductInfoFragment;
import dalmelio.netsurf_direct_us.fragment.ProspectorFragment;
import dalmelio.netsurf_direct_us.fragment.ShopOnlineFragment;
import dalmelio.netsurf_direct_us.models.ApplicationMenu;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.models.CurrentCycleDetails;
import dalmelio.netsurf_direct_us.models.DistributorLogin;
import dalmelio.netsurf_direct_us.models.DrawerModel;
import dalmelio.netsurf_direct_us.models.FirebaseModel;
import dalmelio.netsurf_direct_us.models.GetSateAbbre;
import dalmelio.netsurf_direct_us.models.IBOLocationInfo;
import dalmelio.netsurf_direct_us.models.IBOLocationUpdateRequest;
import dalmelio.netsurf_direct_us.models.IBOUpdateLocationResult;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.NetworkStateChanged;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialog;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Besides running the drawer, the class acts as HomeFragment's position listener
 * (onClickFragment), takes the Google API client's connection callbacks and receives
 * fused-location fixes as a LocationListener.
 */
public class LandingActivity extends AppCompatActivity implements HomeFragment.FragmentPositionListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    public static final String PREFERENCES = "RDS";
    private static final String CUSTOMER_ID = "custId";
    private static final String TAG = LandingActivity.class.getName();
    /**
     * Opened in onCreate and kept statically; updateLoginTableval and every Realm query and
     * transaction in this class go through this one instance, so it must be opened before any of
     * them runs.
     */
    public static Realm realm;
    /**
     * The list object is never replaced, only emptied and refilled by getCurrentCycle, so a
     * reference obtained earlier from getCurrentCycleDetails sees later responses.
     */
    public static ArrayList<CurrentCycleDetails> currentCycleDetails = new ArrayList<>();
    private static final String NETSURF = "Netsurf";
    private static final String DALMELIO_DOWNLOAD_TITLE = "Netsurf- updating application...";
    /**
     * These statics are copied from the stored login row in onCreate. When no row is stored they
     * keep whatever they held before, which on a fresh process is 0, false or null.
     */
    public static int CustId;
    public static String CustNo;
    public static String Username;
    public static int c_code;
    public static int introcustid;
    public static boolean isActive;
    public static int isGeo;
    public static int isOnline;
    public static int isPaid;
    public static int land_id;
    public static String pass;
    public static String userid;
    /**
     * Built in onCreate, connected in onStart, and disconnected in stopLocationUpdates when the
     * activity is destroyed.
     */
    GoogleApiClient mGoogleApiClient;
    Location mLocation;
    @BindView(R.id.navigation_drawer)
    DrawerLayout drawerLayout;
    @BindView(R.id.list_left_drawer)
    ListView listView;
    @BindView(R.id.txt_version_name)
    TextView version_name;
    @BindView(R.id.txt_username)
    TextView name_user;
    NotificationModel notification;
    String param1, param2;
    private ArrayList permissionsToRequest;
    private static final int ALL_PERMISSIONS_RESULT = 101;

    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    private LocationRequest mLocationRequest;
    /**
     * Fused-location timing in milliseconds: fixes are requested every 15 * 1000 = 15000 ms, and
     * are delivered no faster than every 5 * 1000 = 5000 ms.
     */
    private long UPDATE_INTERVAL = 15 * 1000;
    private long FASTEST_INTERVAL = 5 * 1000;

    private ArrayList permissionsRejected = new ArrayList();
    private ArrayList permissions = new ArrayList();

    private BroadcastReceiver mRegistrationBroadcastReceiver;
    private SharedPreferences pref;
    private String regIds, versionName;
    private Toolbar toolbar;
    private DrawerListAdapter drawerListAdapter;
    private ArrayList<String> titlesArrayList = new ArrayList<>();
    private ArrayList<Integer> imageIdsArrayList = new ArrayList<>();
    private ArrayList<Integer> colorIdsArrayList = new ArrayList<>();
    private ArrayList<DrawerModel> drawerModels = new ArrayList<>();
    private ArrayList<ApplicationMenu.Response> drawerModelsitem = new ArrayList<>();
    private List<String> list = new ArrayList<>();
    private List<String> list_menu_id = new ArrayList<>();
    private List<String> list_color_code = new ArrayList<>();
    private List<Integer> menu_orderid = new ArrayList<>();
    private List<String> listraw;
    private ActionBarDrawerToggle drawerToggle;
    private Fragment currentFragment;
    /**
     * Drawer row index of the screen on show. setFragment compares it with the requested row to
     * detect a repeat tap, and onBackPressed compares it with mainFragment and the recorded
     * positions. It holds 16 only until setFragment first runs.
     */
    private int currentFragmentPosition = 16;
    private HomeFragment calling = null;
    private MyAccountFragment myAccountFragment = null;
    private HomeFragment homeFragment = null;
    private AddNewNboFragment addNewNboFragment = null;
    private CycleComparisonFragment cycleComparisonFragment = null;
    private CustomerSupportFragment customerSupportFragment = null;
    private OrderDetailFragment netsurfLiveFragment = null;
    private MediaLibraryFragment mediaLibraryFragment = null;
    private EventsFragment eventsFragment = null;
    private IBOFragment iboFragment = null;
    private InvitationStatusFragment invitationStatusFragment = null;
    private ShopOnlineFragment shopOnlineFragment = null;
    private OrderFragment orderFragment = null;
    private ProductInfoFragment productInfoFragment = null;
    private AutoShipFragment autoShipFragment = null;
    private ProspectorFragment prospectorFragment = null;
    private CallingDataFragment callingDataFragment = null;
    private ActionReportsFragment actionReportsFragment = null;
    private HelpFragment helpFragment = null;
    private ConsumerFragment consumerFragment = null;
    DrawerModel applicationMenus = new DrawerModel();
    private Observable<ArrayList<FirebaseModel.Response>> firebasedata = null;
    private Observable<ArrayList<ApplicationMenu.Response>> appmenuObserable = null;
    private Subscription timerSubscribption = null;
    private Subscription autoRefreshSubscribption = null;
    private Subscription currentCycleSubscription = null;
    private ArrayList<CategorizedContactModel> categorizedContactModelArrayList = new ArrayList<>();
    private ArrayList<NotificationModel> notifylist = new ArrayList<>();
    /**
     * Home sentinel. It is 0 until getIds sets it to the number of drawer rows; for example 20
     * rows give 20, one past the last valid index, so it never names a real row.
     */
    private int mainFragment = 0;
    private int ids = 1;

    private Observable<ArrayList<CurrentCycleDetails>> currentCycleDetailsObservable;
    private Subscription regionListSubscription;
    /**
     * Each holds the drawer row index at which getIds last found that menu kind. A kind that is
     * absent from the menu leaves its field at 0, which is also the index of the first row, so row
     * 0 can match such fields in the comparisons of onBackPressed and setFragment.
     */
    private int shoponlineposition = 0, nboposition = 0, myaccountposition = 0, cycleposition = 0, mediaposition = 0,
            evetnsposition = 0, prodinfoposition = 0,
            liveposition = 0, autoposition = 0, helpposition = 0, callposition = 0, orderposition = 0,
            geoposition = 0, everydayposition = 0, guestposition = 0, consumeposition = 0, netdirectposition = 0,
            settingposition = 0, invitationposition = 0, logoutposition = 0, autoshipposition = 0;

    private String Clubs;
    private String District_name;
    private String District_old;
    private String States;
    private long downloadReference;
    int cabinet = 0;
    int mentor = 0;
    int leader = 0;
    int keyid = 0;

    private boolean isCurrentCycleApi = false;

    private boolean mUptoDate = false;
    private boolean mPerformedChecking = false;

    List<Address> addresses = new ArrayList<Address>();
    Geocoder geocoder;
    /**
     * Latest non-null fix and the address string geocoded from the latest successful lookup;
     * onLocationChanged falls back to iboLastLocation when it is handed null.
     */
    private Location iboLastLocation;
    private String iboLastAddress;
    /**
     * subscription is shared by the login, token upload and menu requests, and each new request
     * overwrites it; localsubscription holds only the location post.
     */
    Subscription subscription, localsubscription;
    private String forecastJsonStr;

    /**
     * A fragment that implements this receives each connectivity change from onEventMainThread for
     * as long as it is currentFragment.
     */
    public interface ConnectivityStatusListener {
        void onConnectivityStatusChange(boolean isConnected);
    }

    Observable<ArrayList<LoginResponse>> loginResponseObservable;

    /**
     * Connects on every start. The builder in onCreate registered this activity for the callbacks,
     * so a successful connection leads to onConnected and the location updates. Connecting a
     * client that is already connected or connecting does nothing.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * Runs on every return to the screen. Play services is checked again, which may show a
     * resolution dialog or finish the activity, and the categorized contacts are reloaded so that
     * getCategorizedContactModelArrayList returns current rows.
     */
    @Override
    protected void onResume() {
        super.onResume();

        checkPlayServices();
        categorizedContactModelArrayList = CategorizedContactModel.getAllCategorizedContacts();
    }


    @Override
    protected void onPause() {
        super.onPause();
    }



    /**
     * Order matters here: the layout is set before ButterKnife binds the drawer views, realm is
     * opened before the stored login rows are read, and initDrawer creates drawerToggle before
     * onPostCreate syncs it. The menu request is asynchronous, so the drawer rows and the first
     * screen appear later, from getIds and initUi.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_landing);
        super.onCreate(savedInstanceState);
        Timber.d(TAG + " onCreate");
        ButterKnife.bind(this);
        // Registration lets onEventMainThread receive NetworkStateChanged events; onDestroy
        // removes it.
        EventBus.getDefault().register(this);
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        // The client is only built here. onStart connects it, and onConnected then starts the
        // location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        getIntent().getData();

        PreferenceManager.getDefaultSharedPreferences(this);

        getBaseContext().getResources().getConfiguration();

        Intent intent = getIntent();

        // Each stored login row overwrites the statics in turn, so when several rows exist the
        // last one returned wins.
        for (LoginResponse user : realm.where(LoginResponse.class).findAll()) {

            Username = user.getCustomerName();
            CustId = user.getCustId();
            isActive = user.getIsActive();
            CustNo = user.getCustNo();
            isOnline = user.getIsOnline();
            isGeo = user.getIsGeo();
            c_code = user.getCountryId();
            isPaid = user.getIsPaid();
            pass = user.getUserPassword();
            userid = user.getUserId();
            introcustid = user.getIntroducerId();
            land_id = user.getPrefLanguageId();


        }

        Log.e(TAG, "cust  id: " + CustId);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // First menu request. It is sent again below, after initDrawer, and every response that
        // arrives is handled by getIds, which rebuilds the drawer and calls initUi.
        getApplicationMenu();

        /**
         * Check if Firebase regId is available or not, if not, register for Firebase
         *
         */
        try {
            // The "firebase" preferences hold the token under "regId". A missing entry reads as
            // null and starts registerfirebase, and any exception in this block is swallowed so
            // that drawer setup still runs.
            pref = getApplicationContext().getSharedPreferences("firebase", Context.MODE_PRIVATE);
            regIds = pref.getString("regId", null);
            Log.e(TAG, "Firebase reg id: " + regIds);
            if (regIds == null) {
                registerfirebase();
            }
        } catch (Exception e) {
        }
        // initDrawer needs the bound drawerLayout and the toolbar found above, and it must run
        // before onPostCreate calls drawerToggle.syncState.
        initDrawer();

        getApplicationMenu();
        // Sends the stored credentials to the login endpoint again; the "" + prefix turns a null
        // userid or pass into the text "null". The response triggers the Firebase topic
        // subscription and the token upload.
        startLoginProcedure("" + userid, "" + pass);

        int intExtra = getIntent().getIntExtra("position", mainFragment);

        // The menu has not arrived yet, so the titles are empty here; initUi titles the row.
        if (intExtra != mainFragment && intExtra < titlesArrayList.size()) {
            toolbar.setTitle("" + titlesArrayList.get(intExtra));
        }

        // The toolbar becomes the action bar here; setFragment later shows or hides it for each
        // screen.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Asks for every missing permission in a single request. The answer is not awaited, so the
        // code below runs before the user responds.
        checkAndRequestPermissions();

        // When online, the current-cycle details load in the background. When offline, a dialog
        // appears whose OK button recreates the activity, so the whole of onCreate, this check
        // included, runs again.
        if (isOnline()) {
            getCurrentCycle(ApiClient.getApiClient(this, true));
        } else {
            final NetsurfDialog dialog = new NetsurfDialog(LandingActivity.this, getResources().getString(R.string.no_network),
                    getResources().getString(R.string.no_network_msg), getResources().getString(R.string.ok), "");
            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recreate();
                }
            });

            dialog.show();
        }


        // A notification's "data" extra, or else its param1 and param2, is kept here. setFragment
        // opens its screen in place of home once the menu has arrived.
        if (getIntent() != null) {
            notification = getIntent().getParcelableExtra("data");
            if (notification == null) {
                intent = getIntent();
                param1 = intent.getStringExtra("param1");
                param2 = intent.getStringExtra("param2");
                String param3 = intent.getStringExtra("param3");
                Timber.d(" before deleting : total advertise are %s ", "" + param2);
            }
        }
    }

    /**
     * Runs after mGoogleApiClient connects. Without either location permission it stops here and
     * requests no updates. With at least one it reads the last known fix, which can be null, and
     * starts periodic updates.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        startLocationUpdates();

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Each fix is reverse-geocoded to at most one address, whose state abbreviation and city go to
     * the "CURRENT_CITY" preferences. The fix is then posted to the server and stored in Realm.
     * Any exception, a geocoder failure included, ends in a long toast showing its message.
     */
    @Override
    public void onLocationChanged(Location location) {

        if (location != null) {
            iboLastLocation = location;
        }

        try {
            geocoder = new Geocoder(this, Locale.getDefault());

            double latitude = iboLastLocation.getLatitude();
            double longitude = iboLastLocation.getLongitude();
            addresses = geocoder.getFromLocation(latitude, longitude, 1);


            if (addresses != null && addresses.size() > 0) {


                String address = addresses.get(0).getAddressLine(0);
                String city = addresses.get(0).getLocality();
                String state = addresses.get(0).getAdminArea();
                String country = addresses.get(0).getCountryName();
                String postalCode = addresses.get(0).getPostalCode();
                String knownName = addresses.get(0).getFeatureName();


                // Parts are joined with single spaces; for example address line "A", city "B" and
                // country "C" give "A B C", and a null part appears as the text null.
                // updateIBOCurrentLocation sends this string as the address.
                String fullAddress = address + " " + city + " " + country;

                iboLastAddress = fullAddress;
                GetSateAbbre getSateAbbre = new GetSateAbbre();
                // GetSateAbbre maps the address's admin area name to the value stored under
                // "ABBR".
                String stateAbbr = getSateAbbre.GetStateByName(addresses.get(0).getAdminArea());

                // Each put is committed on its own, so the abbreviation is written before the city
                // is.
                SharedPreferences pref = getSharedPreferences("CURRENT_CITY", Context.MODE_PRIVATE);
                pref.edit().putString("ABBR", stateAbbr).commit();
                pref.edit().putString("CITYS", city).commit();

            }

            // Both calls receive the new fix itself, not iboLastLocation. The server post runs in
            // the background, while the Realm write happens right away on this thread.
            updateIBOCurrentLocation(location);
            updateDatabaseWithIBOLocation(location);


        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "\n" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Joins every non-null address line, each with a leading space, and cuts the upper-cased text
     * at the first "USA". Every space-bounded pair of capital letters before that point is
     * matched, and the last match wins: for " 5 AB ROAD CD 123 USA" the matches are AB and then
     * CD, so CD is returned. With no match the result is null; text without "USA" makes indexOf
     * return -1, and substring then throws.
     */
    private String getUSStateCode(Address address) {
        String addressLines = "";
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (address.getAddressLine(i) != null) {
                addressLines += " " + address.getAddressLine(i);
            }
        }

        String stateCode = null;

        Pattern pattern = Pattern.compile(" [A-Z]{2} ");
        Matcher matcher = pattern.matcher(addressLines.toUpperCase().substring(0, addressLines.toUpperCase().indexOf("USA")));

        while (matcher.find()) {
            stateCode = matcher.group().trim();
        }

        return stateCode;
    }

    /**
     * Returns true only when Play services reports SUCCESS. A user-resolvable problem shows
     * Google's error dialog under request code 9000, and any other problem finishes the activity;
     * in both cases the result is false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                finish();
            }

            return false;
        }
        return true;
    }

    /**
     * Requests high-accuracy fixes at the intervals in UPDATE_INTERVAL and FASTEST_INTERVAL,
     * delivered to onLocationChanged. onConnected calls this only after its own permission check
     * has passed.
     */
    protected void startLocationUpdates() {
        // Create the location request
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(UPDATE_INTERVAL)
                .setFastestInterval(FASTEST_INTERVAL);
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "Enable Permissions", Toast.LENGTH_LONG).show();

        }

        // Request location updates
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,  this);


    }

    /**
     * True on API 23 and above, that is, on any version after Lollipop MR1.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Removes location updates and disconnects the client if it is connected, then removes the
     * Firebase broadcast receiver and the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocationUpdates();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hands each connectivity change (posted by NetsurfUsApp) to the screen showing, when it is a
     * ConnectivityStatusListener.
     */
    public void onEventMainThread(NetworkStateChanged event) {
        if (currentFragment instanceof ConnectivityStatusListener) {
            ((ConnectivityStatusListener) currentFragment).onConnectivityStatusChange(event.isInternetConnected());
        }
    }

    /**
     * Acts only on a connected client. Updates are removed before disconnecting, so no further fix
     * reaches this activity.
     */
    public void stopLocationUpdates() {
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Uses two separate transactions: the first deletes every stored IBOLocationInfo row, and the
     * second writes one new row holding CustId and the fix's latitude and longitude.
     */
    private void updateDatabaseWithIBOLocation(final Location location) {
        final RealmResults<IBOLocationInfo> records = realm.where(IBOLocationInfo.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (records != null) {
                    records.deleteAllFromRealm();
                }
            }
        });


        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                IBOLocationInfo ibolocationInfo = new IBOLocationInfo(CustId, location.getLatitude(), location.getLongitude());
                realm.copyToRealm(ibolocationInfo);
            }
        });

    }

    /**
     * True only when there is an active network that reports both connected and available. With no
     * active network, getActiveNetworkInfo returns null and the result is false.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected() && netInfo.isAvailable();
    }

    /**
     * Requests the cycle comparison header on an io thread and handles the result on the main
     * thread. A non-null response replaces the contents of the static currentCycleDetails, and an
     * error leaves the previous contents in place. The subscription is stored so that
     * onBackPressed can cancel it.
     */
    private void getCurrentCycle(final UsApiInterface apiInterface) {
        try {
            currentCycleDetailsObservable = apiInterface.getCycleCompHeader();
            currentCycleSubscription = currentCycleDetailsObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<CurrentCycleDetails>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                Subscription refreshSubscription = autoRefreshSubscribption;
                            } catch (NullPointerException ne) {
                            }
                        }

                        @Override
                        public void onNext(ArrayList<CurrentCycleDetails> response) {
                            if (response != null) {
                                currentCycleDetails.clear();
                                currentCycleDetails.addAll(response);
                            }
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * Returns the shared static list itself, so callers see later refills.
     */
    public static ArrayList<CurrentCycleDetails> getCurrentCycleDetails() {
        return currentCycleDetails;
    }

    /**
     * There are three outcomes. At home, or with a single back stack entry, every stored
     * subscription is cancelled and the activity finishes. On a row whose screen has its own
     * webView, the webView goes back a page when it can. Otherwise the top fragment is popped at
     * once and the activity returns to the home state, with the toolbar hidden and no drawer row
     * selected.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        Timber.d("trying to stop activity count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
        // A count of 1 means a single stacked entry, which is normally the home fragment that
        // setFragment adds first.
        if (currentFragmentPosition == mainFragment || getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (timerSubscribption != null)
                timerSubscribption.unsubscribe();

            if (autoRefreshSubscribption != null)
                autoRefreshSubscribption.unsubscribe();

            if (currentCycleSubscription != null)
                currentCycleSubscription.unsubscribe();

            if (regionListSubscription != null)
                regionListSubscription.unsubscribe();

            finish();
        } else if (currentFragmentPosition == shoponlineposition) {
            // The cast expects the screen at this row to be a ShopOnlineFragment. If the cast or
            // the webView access throws, the exception is swallowed and the press has no effect.
            try {
                if (((ShopOnlineFragment) currentFragment).webView.canGoBack()) {
                    ((ShopOnlineFragment) currentFragment).webView.goBack();
                } else {
                    Timber.d("removing fragment from backstack count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
                    currentFragmentPosition = mainFragment;
                    getSupportFragmentManager().popBackStackImmediate();
                    toolbar.setVisibility(View.GONE);

                    setNothingSelectedInDrawer();
                }
            } catch (Exception e) {

            }
        } else if (currentFragmentPosition == nboposition) {
            try {
                if (((AddNewNboFragment) currentFragment).webView.canGoBack()) {
                    ((AddNewNboFragment) currentFragment).webView.goBack();
                } else {
                    Timber.d("removing fragment from backstack count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
                    currentFragmentPosition = mainFragment;
                    getSupportFragmentManager().popBackStackImmediate();
                    toolbar.setVisibility(View.GONE);

                    setNothingSelectedInDrawer();
                }
            } catch (Exception e) {

            }
        } else if (currentFragmentPosition == prodinfoposition) {
            try {
                if (((ProductInfoFragment) currentFragment).webView.canGoBack()) {
                    ((ProductInfoFragment) currentFragment).webView.goBack();
                } else {
                    Timber.d("removing fragment from backstack count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
                    currentFragmentPosition = mainFragment;
                    getSupportFragmentManager().popBackStackImmediate();
                    toolbar.setVisibility(View.GONE);

                    setNothingSelectedInDrawer();
                }
            } catch (Exception e) {

            }
        } else if (currentFragmentPosition == autoshipposition) {
            try {
                if (((AutoShipFragment) currentFragment).webView.canGoBack()) {
                    ((AutoShipFragment) currentFragment).webView.goBack();
                } else {
                    Timber.d("removing fragment from backstack count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
                    currentFragmentPosition = mainFragment;
                    getSupportFragmentManager().popBackStackImmediate();
                    toolbar.setVisibility(View.GONE);

                    setNothingSelectedInDrawer();
                }
            } catch (Exception e) {

            }
        } else {
            // Screens in this branch have no inner history, so back returns to home.
            // popBackStackImmediate runs the pop before the toolbar is hidden and the selection
            // cleared.
            Timber.d("removing fragment from backstack count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
            getSupportFragmentManager().popBackStackImmediate();
            currentFragmentPosition = mainFragment;
            toolbar.setVisibility(View.GONE);
            setNothingSelectedInDrawer();
        }
    }

    /**
     * Registers a local receiver for the "registrationComplete" and "pushNotification" actions,
     * and it stays registered until onDestroy. On registration completion it logs the token stored
     * under "regId".
     */
    private void registerfirebase() {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // checking for type intent filter
                if (intent.getAction().equals(
                        "registrationComplete")) {
                    displayFirebaseRegId();
                } else if (intent.getAction().equals(
                        "pushNotification")) {
                    // new push notification is received
                    String message = intent.getStringExtra("message");
                }
            }
        };
        IntentFilter filter = new IntentFilter("registrationComplete");
        filter.addAction("pushNotification");
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, filter);
        // Also logs immediately; until registration completes, the stored token reads as null.
        displayFirebaseRegId();
    }

    // Fetches reg id from shared preferences
    // and logs it
    private void displayFirebaseRegId() {
        String regId = getApplicationContext().getSharedPreferences("firebase", Context.MODE_PRIVATE).getString("regId", null);
        Log.e(TAG, "Firebase reg id: " + regId);
    }


    /**
     * Builds a new drawer toggle tied to the toolbar and sets it as the drawer's listener,
     * replacing any earlier one. setFragment calls this again each time it shows the toolbar.
     * Opening or closing the drawer hides the soft keyboard.
     */
    private void initDrawer() {


        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                hideKeyBoard();

            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                hideKeyBoard();
            }
        };

        drawerLayout.setDrawerListener(drawerToggle);

    }

    /**
     * Syncs the toggle's icon with the drawer's state after restoration. drawerToggle is set by
     * this point because onCreate calls initDrawer.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * Clears the selected flag on every drawer row and redraws the list. It is used whenever the
     * screen returns to home, which has no row of its own.
     */
    private void setNothingSelectedInDrawer() {
        for (int i = 0; i < drawerModels.size(); i++) {
            drawerModels.get(i).setSelected(false);
        }

        drawerListAdapter.notifyDataSetChanged();
    }

    /**
     * Uses the toolbar's window token; any failure is ignored.
     */
    private void hideKeyBoard() {
        try {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(toolbar.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }


    /**
     * sends the Firebase token to the API
     * data sent are cust id, device token id, country id
     */
    private void InsertRecord() {
        // Builds the token upload from CustId, "android_" followed by the stored regIds, and the
        // country id as text; a null regIds is sent as "android_null". Nothing is sent when
        // getApiClient returns null.
        UsApiInterface apiInterface = ApiClient.getApiClient(LandingActivity.this, true);
        if (apiInterface != null) {
            FirebaseModel.Request firebaseRequest = new FirebaseModel.Request();
            firebaseRequest.setCustID(CustId);
            firebaseRequest.setDeviceTokenId("android_"+regIds);
            firebaseRequest.setCountryId(""+c_code);

            firebasedata = apiInterface.insertFirebaseData(firebaseRequest);


            // Stored in the shared subscription field, replacing whichever request was stored
            // there before.
            subscription = firebasedata.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<FirebaseModel.Response>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                    try {
                        // Errors appear as a long toast; the catches cover a toast that cannot be
                        // shown.
                        Toast.makeText(LandingActivity.this, "error" + e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (NullPointerException ne) {
                        Timber.i("error while setting data not available  %s ", "" + ne.getMessage());
                    } catch (IllegalStateException e1) {
                        Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                    }
                }

                @Override
                public void onNext(ArrayList<FirebaseModel.Response> response) {

                    if (response == null) {
                        try {
                            Timber.d("region list response%s ", "empty.");
                        } catch (NullPointerException ne) {
                            ne.printStackTrace();
                        } catch (IllegalStateException e1) {

                        }
                    }
                }
            });
        }
    }

    /**
     * Sends the credentials with language id "1", the stored country id as text and login source
     * 1. The request is skipped when getApiClient returns null.
     */
    public void startLoginProcedure(final String mobileNumber, final String mobilePassword) {
        UsApiInterface apiInterface = ApiClient.getApiClient(this, true);
        if (apiInterface == null) {
            return;
        }
        DistributorLogin.Request loginRequest = new DistributorLogin.Request();
       loginRequest.setUserId(mobileNumber);
        loginRequest.setUserPassword(mobilePassword);
        loginRequest.setPrefLanguageId("1");
        loginRequest.setCountryId(""+c_code);
        loginRequest.setLoginSrc(1);

        loginResponseObservable = apiInterface.getDistLogin(loginRequest);

        subscription = loginResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<LoginResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ArrayList<LoginResponse> response) {
                // An empty response makes get(0) throw outside the try. RxJava's safe subscriber
                // then passes the exception to onError, which does nothing.
                Timber.i("user id is %s ", "" + response.get(0).getBirthDate());
                Timber.i("login id is %s ", "" + response.get(0).getCustNo());
                try {
                    // A customer id of -1 opens AuthorizedUserActivity and finishes this activity.
                    // finish() does not leave this method, so the "All" topic subscription and
                    // InsertRecord below still run.
                    if(response.get(0).getCustId()==-1){
                        Intent i = new Intent(LandingActivity.this, AuthorizedUserActivity.class);
                        startActivity(i);
                        finish();

                    }

                    FirebaseMessaging.getInstance().subscribeToTopic("All");
                    InsertRecord();
                } catch (Exception e) {
                    Timber.i("error while showing snack bar %s ", "" + e.getMessage());
                    Toast.makeText(LandingActivity.this, "error is" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Sets IsOnline to value on the stored login rows and in isOnline. It uses the static realm,
     * which may only be touched on the thread that opened it in onCreate.
     */
    public static void updateLoginTableval(String criteria, int value) {

        RealmResults<LoginResponse> loginDetail;
        loginDetail = realm.where(LoginResponse.class)
                .findAll();
        realm.beginTransaction();
        for (LoginResponse detail : loginDetail) {
            detail.setIsOnline(value);
        }

        realm.commitTransaction();
        isOnline = value;

    }

    /**
     * Creates the drawer adapter over this.drawerModels, which is the same list that getIds passes
     * in, along with the coreTypeId taken from the "Notify" row. It then fills the header with the
     * username and version, wires up row taps, and opens the first screen: the row named by the
     * intent's "position" extra, or else home.
     */
    private void initUi(final ArrayList<DrawerModel> drawerModels) {

        try {
            // A NullPointerException from the adapter constructor is swallowed, leaving
            // drawerListAdapter as it was.
            drawerListAdapter = new DrawerListAdapter(this, R.layout.layout_drawer_list, coreTypeId, this.drawerModels);
        } catch (NullPointerException n) {

        }
        PackageManager manager = this.getPackageManager();

        try {
            // The header reads "( vX )" for version name X. If this block fails, both header texts
            // are skipped.
            PackageInfo info1 = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info1.versionName;
            name_user.setText("" + Username);
            version_name.setText("( v" + versionName + " )");
        } catch (Exception e) {
        }
        listView.setAdapter(drawerListAdapter);
        // A tap selects only the tapped row, opens its screen through setFragment and closes the
        // drawer. onClickFragment reuses this listener for home tiles.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < LandingActivity.this.drawerModels.size(); i++) {
                    LandingActivity.this.drawerModels.get(i).setSelected(false);
                }
                LandingActivity.this.drawerModels.get(position).setSelected(true);
                drawerListAdapter.notifyDataSetChanged();
                setFragment(position, LandingActivity.this.drawerModels);
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        Intent intent = getIntent();
        // if I get the intent data
        if (intent != null) {
            // The default is mainFragment, now the row count, so an intent without "position"
            // opens home. Any other value must be a valid row index, because get(intExtra) runs
            // before setFragment.
            int intExtra = intent.getIntExtra("position", mainFragment);
            if (intExtra != mainFragment) {
                Timber.d("fragment position is %s ", "" + intExtra);
                for (int i = 0; i < this.drawerModels.size(); i++) {
                    this.drawerModels.get(i).setSelected(false);
                }
                this.drawerModels.get(intExtra).setSelected(true);
                drawerListAdapter.notifyDataSetChanged();
                setFragment(intExtra, this.drawerModels);
            } else {
                setFragment(mainFragment, this.drawerModels);
            }
        } else {
            Timber.d(" intent data is null ", " setting club netsurf fragment ");
            setFragment(mainFragment, this.drawerModels);
        }
    }

    public DrawerLayout getDrawerLayout() {
        return drawerLayout;
    }

    public ArrayList<CategorizedContactModel> getCategorizedContactModelArrayList() {
        return categorizedContactModelArrayList;
    }

    /**
     * Uses fixed position codes rather than drawer rows; the notification and invitation id are
     * passed as null.
     */
    public void setFragment(final int position, int ids) {
        setFragment(position, ids, null, null);
    }

    /**
     * Maps fixed codes to screens: 0, 2, 3, 5, 7, 8 and 10 each create a new fragment, 13 shows
     * the logout dialog and 14 returns at once. The toolbar is hidden for home and for codes 5, 7
     * and 14.
     */
    public void setFragment(final int position, int ids, NotificationModel noti, String invitationId) {

        // Computed before currentFragmentPosition changes, so the comparison is with the screen
        // that was showing.
        boolean isSameFragment = currentFragmentPosition == position ? true : false;

        if (position == 0) {
            myAccountFragment = new MyAccountFragment();
            currentFragment = myAccountFragment;
        } else if (position == 2) {
            cycleComparisonFragment = new CycleComparisonFragment();
            currentFragment = cycleComparisonFragment;
        } else if (position == 3) {
            addNewNboFragment = new AddNewNboFragment();
            currentFragment = addNewNboFragment;
        } else if (position == 5) {
            iboFragment = new IBOFragment();
            currentFragment = iboFragment;
        } else if (position == 7) {
            mediaLibraryFragment = new MediaLibraryFragment();
            currentFragment = mediaLibraryFragment;
        } else if (position == 8) {
            netsurfLiveFragment = new OrderDetailFragment();
            currentFragment = netsurfLiveFragment;
        } else if (position == 10) {
            customerSupportFragment = new CustomerSupportFragment();
            currentFragment = customerSupportFragment;
        } else if (position == 13) {
            try {
                showLogoutDialog();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else if (position == 14) {
            return;
        } else if (position != 1 && position != 4 && position != 6 && position != 9 && position != 11 && position != 12) {
            // positions 1, 4, 6, 9, 11 and 12 keep the current fragment
            homeFragment = new HomeFragment();
            currentFragment = homeFragment;
        }

        currentFragmentPosition = position;
        if (currentFragmentPosition != mainFragment && currentFragmentPosition != 14
                && currentFragmentPosition != 5 && currentFragmentPosition != 7) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            initDrawer();
            drawerToggle.syncState();
        } else {
            toolbar.setVisibility(View.GONE);
        }
        Timber.d("before setting fragment there are total %s fragments in backstack ", "" + getSupportFragmentManager().getBackStackEntryCount());
        // Non-home codes index titlesArrayList and colorIdsArrayList by the same number, so each
        // code must also be a valid drawer row.
        if (position != mainFragment) {
            if (!isSameFragment) {
                toolbar.setTitle("" + titlesArrayList.get(position));
                toolbar.setBackgroundColor(getResources().getColor(colorIdsArrayList.get(position)));
                // With one entry, home, the new screen is stacked on top. Otherwise the previous
                // screen's entry is popped first; popBackStack is queued and the add commit runs
                // after it. For example, home plus screen A gives 2 entries, and opening B pops A
                // and adds B, which leaves 2.
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    Timber.d("adding fragment in back stack ");
                    getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, String.valueOf(position)).addToBackStack(null).commit();
                } else {
                    Timber.d("replacing fragment in back stack ");
                    try {
                        getSupportFragmentManager().popBackStack();
                        getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, String.valueOf(position)).addToBackStack(null).commit();
                    } catch (Exception e) {

                    }
                }

            } else {
                Timber.d("same fragment detected for position %s ", "" + position);
            }
        } else {
            // Home is added on top of whatever is already stacked, with no check for a repeat.
            getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, String.valueOf(position)).addToBackStack(null).commit();
        }

        Timber.d("after setting fragment there are total %s fragments in backstack ", "" + getSupportFragmentManager().getBackStackEntryCount());
    }


    /**
     * Accept deletes the stored login rows, both contact tables and all notifications in one
     * transaction. If a username was loaded, it then clears it and starts SplashActivity in a new,
     * cleared task, which removes this activity as well. Any exception is swallowed and the dialog
     * stays open.
     */
    private void showLogoutDialog() {
        final NetsurfDialog dialog = new NetsurfDialog(LandingActivity.this, getResources().getString(R.string.logout_header),
                getResources().getString(R.string.logout_msg), getResources().getString(R.string.logout_ok),
                getResources().getString(R.string.cancel));
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    RealmResults<LoginResponse> RealmResultLogin = realm.where(LoginResponse.class).findAll();
                    RealmResults<UnCategorizedContactModel> realmResultUnCategorizedContactModels = realm.where(UnCategorizedContactModel.class).findAll();
                    RealmResults<CategorizedContactModel> realmResultCategorizedContactModels = realm.where(CategorizedContactModel.class).findAll();
                    RealmResults<NotificationModel> notiresult = realm.where(NotificationModel.class).findAll();
                    realm.beginTransaction();
                    RealmResultLogin.deleteAllFromRealm();
                    realmResultUnCategorizedContactModels.deleteAllFromRealm();
                    realmResultCategorizedContactModels.deleteAllFromRealm();
                    notiresult.deleteAllFromRealm();
                    realm.commitTransaction();

                    // With no username loaded the data is still deleted, but no new screen starts
                    // and the dialog simply closes.
                    if (Username != null) {
                        Username = null;

                        Intent intent = new Intent(LandingActivity.this, SplashActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    dialog.dismiss();
                } catch (Exception e) {

                }

            }
        });
        // Cancel moves the drawer selection back to the screen on show, or clears it at home,
        // because tapping the logout row had selected that row.
        dialog.setOnCancelButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (currentFragmentPosition == mainFragment) {
                    setNothingSelectedInDrawer();
                } else {
                    for (int i = 0; i < drawerModels.size(); i++) {
                        drawerModels.get(i).setSelected(false);
                    }

                    // When the dialog came from a drawer row, currentFragmentPosition still names
                    // the previous screen, because setFragment returns before updating it for menu
                    // codes 12 and 19.
                    drawerModels.get(currentFragmentPosition).setSelected(true);
                    drawerListAdapter.notifyDataSetChanged();
                }
            }
        });
        dialog.show();
    }


    /**
     * Home tiles call this with a drawer row index. A row view is built from the adapter and
     * performItemClick runs the drawer's item listener, so selection, setFragment and closing the
     * drawer behave as they do for a tap. A bad position or a missing adapter is only logged.
     */
    @Override
    public void onClickFragment(int position) {
        try {
            View rowView = listView.getAdapter().getView(position, null, null);
            listView.performItemClick(rowView, position, listView.getAdapter().getItemId(position));
        } catch (Exception e) {
            Timber.d("error while selecting fragment from onClickFragment() position was %s ", "" + position);
        }
    }

    /**
     * Posts the customer id, an empty string, the last geocoded address and the fix's coordinates.
     * iboLastAddress comes from the latest successful geocode, so it can be from an older fix or
     * null. Results are only logged.
     */
    private void updateIBOCurrentLocation(Location location) {
        UsApiInterface apiGeoService = ApiClient.getApiClient(this, false);
        if (apiGeoService != null) {
            IBOLocationUpdateRequest iboRequest = new IBOLocationUpdateRequest(CustId, "", iboLastAddress, location.getLatitude(), location.getLongitude());
            // Kept in localsubscription, so it does not replace the shared subscription field;
            // unsubscription happens on an io thread.
            localsubscription = apiGeoService.updateIBOCurrentLocation(iboRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ArrayList<IBOUpdateLocationResult>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Unable to update IBO current location " + e.getMessage());
                        }

                        @Override
                        public void onNext(ArrayList<IBOUpdateLocationResult> result) {
                            Timber.d("Updated the IBO current location" + iboLastAddress);
                            if (result != null) {
                                try {
                                    if (result.size() > 0) {
                                        Timber.e("Updated the IBO current location");
                                    }
                                } catch (NullPointerException ne) {
                                    ne.printStackTrace();
                                } catch (IllegalStateException e1) {
                                    Timber.e("Error in updating the status" + e1.getMessage());
                                    e1.printStackTrace();
                                }
                            }
                        }
                    });
        }

    }


    public Toolbar getToolbar() {
        return toolbar;
    }
    // getting application Menu
    private void getApplicationMenu() {
        // Asks the server for the "android" menu with dashboard 0. A non-empty response is split
        // into four row-indexed lists (names, menu ids, image names and menu orders) and handed to
        // getIds. A null or empty response leaves the drawer as it was, and errors are ignored.
        UsApiInterface usApiInterface = ApiClient.getApiClient(LandingActivity.this, true);

        ApplicationMenu.Request appmenuRequest = new ApplicationMenu.Request();
        appmenuRequest.setType("android");
        appmenuRequest.setDashboard(0);

        if (usApiInterface != null) {

            appmenuObserable = usApiInterface.getAppMenu(appmenuRequest);

            subscription = appmenuObserable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<ApplicationMenu.Response>>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ArrayList<ApplicationMenu.Response> resultantAppMenu) {
                    try {
                        if (resultantAppMenu != null && resultantAppMenu.size() > 0) {
                            drawerModelsitem.clear();
                            drawerModelsitem.addAll(resultantAppMenu);
                            list.clear();
                            list_menu_id.clear();
                            list_color_code.clear();
                            menu_orderid.clear();
                            for (int i = 0; i < drawerModelsitem.size(); i++) {
                                list.add(drawerModelsitem.get(i).getMenuName());
                                list_menu_id.add(drawerModelsitem.get(i).getAppMenuId() + "");
                                list_color_code.add(drawerModelsitem.get(i).getImageName());
                                menu_orderid.add(drawerModelsitem.get(i).getMenuOrder());

                            }

                            getIds(list, list_menu_id, list_color_code, menu_orderid);

                        } else {
                            Timber.d("region list response%s ", "empty.");
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IllegalStateException e1) {
                    }
                }
            });
        }
    }

    /**
     * Menu id of the "Notify" row, passed to DrawerListAdapter; it stays 1 until a menu containing
     * that row is processed.
     */
    private int coreTypeId = 1;
    /**
     * Turns the menu's image names into drawer data. Matching is case-insensitive, and each
     * matched name appends one icon, one colour and one title, so index i of these lists describes
     * row i. The rows are then rebuilt, mainFragment becomes the row count and initUi opens the
     * first screen. For example, image names Account, Shop and Logout give myaccountposition 0,
     * shoponlineposition 1, logoutposition 2 and mainFragment 3.
     */
    private void getIds(List<String> list, List<String> list_menu_ids, List<String> color_code, List<Integer> order_id) {
        // Cleared first so that a second menu response does not append to the first.
        imageIdsArrayList.clear();
        colorIdsArrayList.clear();
        titlesArrayList.clear();

        for (int i = 0; i < color_code.size(); i++) {

            // The image name selects the branch, not the menu name. The menu name becomes the
            // title except in the branches that set a fixed title.
            if (color_code.get(i).equalsIgnoreCase("Ibo")) {

                imageIdsArrayList.add(R.drawable.ic_add_user);
                colorIdsArrayList.add(R.color.cl_pink);
                String value = list.get(i);
                titlesArrayList.add(value);

                // An "Ibo" row is recorded in geoposition, which setFragment checks when deciding
                // whether to hide the toolbar.
                geoposition = i;

            }
            else if (color_code.get(i).equalsIgnoreCase("Everyday")) {

                imageIdsArrayList.add(R.drawable.ic_my_region);
                colorIdsArrayList.add(R.color.everday);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Live")) {

                imageIdsArrayList.add(R.drawable.video_cameras);
                colorIdsArrayList.add(R.color.video_stream);
                String value = list.get(i);
                titlesArrayList.add(value);

                liveposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Cycle")) {

                imageIdsArrayList.add(R.drawable.ic_cycle_comparision);
                colorIdsArrayList.add(R.color.cycle_comparison);
                String value = list.get(i);
                titlesArrayList.add(value);
                cycleposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Region")) {

                imageIdsArrayList.add(R.drawable.ic_my_region);
                colorIdsArrayList.add(R.color.my_region);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Product")) {

                imageIdsArrayList.add(R.drawable.drawer_prod);
                colorIdsArrayList.add(R.color.prod_info);
                // This branch, and the Setting, MyOrder and MyConsumer branches, use a fixed title
                // instead of the menu name.
                titlesArrayList.add("MANAGE NETWORK");
                prodinfoposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Distributor")) {

                imageIdsArrayList.add(R.drawable.ic_add_user);
                colorIdsArrayList.add(R.color.nbo);
                String value = list.get(i);
                titlesArrayList.add(value);
                nboposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Shop")) {

                imageIdsArrayList.add(R.drawable.drawer_shop);
                colorIdsArrayList.add(R.color.shop_online_new);
                String value = list.get(i);
                titlesArrayList.add(value);
                shoponlineposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Buisness")) {

                imageIdsArrayList.add(R.drawable.ic_business_ana);
                colorIdsArrayList.add(R.color.business_analytics);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Account")) {

                imageIdsArrayList.add(R.drawable.ic_my_account);
                colorIdsArrayList.add(R.color.my_account);
                String value = list.get(i);
                titlesArrayList.add(value);
                myaccountposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Notify")) {

                imageIdsArrayList.add(R.drawable.ic_action_reports);
                colorIdsArrayList.add(R.color.action_reports);
                String value = list.get(i);
                titlesArrayList.add(value);
                String core = list_menu_ids.get(i);
                // This row's menu id, parsed as an int, becomes coreTypeId for the adapter.
                coreTypeId = Integer.parseInt(core);

            } else if (color_code.get(i).equalsIgnoreCase("Guest")) {

                imageIdsArrayList.add(R.drawable.ic_prospector);
                colorIdsArrayList.add(R.color.prospector);
                String value = list.get(i);
                titlesArrayList.add(value);
            } else if (color_code.get(i).equalsIgnoreCase("Club")) {

                imageIdsArrayList.add(R.drawable.ic_club_netsurf);
                colorIdsArrayList.add(R.color.club_net_surf);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Pan")) {

                imageIdsArrayList.add(R.drawable.ic_my_region);
                colorIdsArrayList.add(R.color.pan_update);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Support")) {

                imageIdsArrayList.add(R.drawable.support_hdpi);
                colorIdsArrayList.add(R.color.customer_support);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Media")) {

                imageIdsArrayList.add(R.drawable.ic_media_library);
                colorIdsArrayList.add(R.color.media_library);
                String value = list.get(i);
                titlesArrayList.add(value);
                mediaposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Event")) {

                imageIdsArrayList.add(R.drawable.calendar_event);
                colorIdsArrayList.add(R.color.cl_redish);
                String value = list.get(i);
                titlesArrayList.add(value);
                evetnsposition = i;
            } else if (color_code.get(i).equalsIgnoreCase("Help")) {

                imageIdsArrayList.add(R.drawable.ic_help);
                colorIdsArrayList.add(R.color.help);
                String value = list.get(i);
                titlesArrayList.add(value);
                helpposition = i;
            } else if (color_code.get(i).equalsIgnoreCase("Sp")) {

                imageIdsArrayList.add(R.drawable.ic_my_region);
                colorIdsArrayList.add(R.color.locate_sp);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Calling")) {

                imageIdsArrayList.add(R.drawable.call_target);
                colorIdsArrayList.add(R.color.calling_target);
                String value = list.get(i);
                titlesArrayList.add(value);

            } else if (color_code.get(i).equalsIgnoreCase("Setting")) {

                imageIdsArrayList.add(R.drawable.ic_settings);
                colorIdsArrayList.add(R.color.settings);
                titlesArrayList.add("NOTIFICATIONS");
                settingposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Logout")) {

                imageIdsArrayList.add(R.drawable.ic_logout);
                colorIdsArrayList.add(android.R.color.black);
                String value = list.get(i);
                titlesArrayList.add(value);
                logoutposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("Invitaion")) {

                imageIdsArrayList.add(R.drawable.drawer_inviation);
                colorIdsArrayList.add(R.color.club_net_surf);
                String value = list.get(i);
                titlesArrayList.add(value);
                invitationposition = i;

            } else if (color_code.get(i).equalsIgnoreCase("MyOrder")) {

                imageIdsArrayList.add(R.drawable.drawer_order);
                colorIdsArrayList.add(R.color.myconsumer);
                titlesArrayList.add("MY ORDERS");
                orderposition = i;


            } else if (color_code.get(i).equalsIgnoreCase("AutoShip")) {

                imageIdsArrayList.add(R.drawable.drawer_autoship);
                colorIdsArrayList.add(R.color.autoship);
                titlesArrayList.add(list.get(i));
                autoshipposition = i;


            } else if (color_code.get(i).equalsIgnoreCase("MyConsumer")) {

                imageIdsArrayList.add(R.drawable.myconsumer_us);
                colorIdsArrayList.add(R.color.my_region);
                titlesArrayList.add("MY CONSUMERS");
                consumeposition = i;

            }
        }

        // Creates one DrawerModel per menu id, combining the icon, colour and title at that index
        // with the image name, menu order and numeric menu id.
        drawerModels.clear();
        for (int i = 0; i < list_menu_ids.size(); i++) {
            DrawerModel model = new DrawerModel();
            model.setColorId(colorIdsArrayList.get(i));
            model.setImageId(imageIdsArrayList.get(i));
            model.setTitle(titlesArrayList.get(i));
            model.setMenu_name(color_code.get(i));
            model.setMenu_name(color_code.get(i));
            // The menu order is what setFragment passes to availTab, so it decides which screen
            // the row opens.
            model.setMenuorder(order_id.get(i));
            model.setMenuid(Integer.parseInt(list_menu_ids.get(i)));
            model.setSelected(false);
            drawerModels.add(model);
        }

        // Set before initUi so that its default "position" and setFragment's home check both see
        // the new sentinel.
        mainFragment = drawerModels.size();

        initUi(drawerModels);


    }

    /**
     * Collects every listed permission that is not yet granted and asks for all of them together
     * under request code 1. It returns true only when nothing needed to be requested.
     */
    private boolean checkAndRequestPermissions() {
        int readSDCardPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeSDCardPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        int locationCoCoarsePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int locationFinePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int contactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int calenderPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
        int writeCalenderPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (readSDCardPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeSDCardPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (locationFinePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (locationCoCoarsePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        if (contactsPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
        }
        if (calenderPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_CALENDAR);
        }
        if (writeCalenderPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_CALENDAR);
        }


        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
            return false;
        }


        return true;
    }

    /**
     * Routes a notification type code, taken from the intent's param1, to availTab; param2 arrives
     * as relatedId. For example, type "4" with related id "7" opens InvitationStatusFragment with
     * "param" set to "7", and type "9" opens OrderDetailFragment through code 16. An unknown type
     * does nothing.
     */
    private void handleActivities(String notificationTypeId, String relatedId, NotificationModel notificationModel) {

        if (notificationTypeId.equalsIgnoreCase("1")) {
            availTab(10, relatedId, notificationModel);
        } else if (notificationTypeId.equalsIgnoreCase("2")) {
            availTab(2, null, null);
        } else if (notificationTypeId.equalsIgnoreCase("3")) {
            availTab(6, null, null);
        } else if (notificationTypeId.equalsIgnoreCase("4")) {
            availTab(4, relatedId, notificationModel);
        } else if (notificationTypeId.equalsIgnoreCase("5")) {
            availTab(1, null, null);
        } else if (notificationTypeId.equalsIgnoreCase("6")) {
            availTab(1, null, null);
        } else if (notificationTypeId.equalsIgnoreCase("7")) {
            try {
                // Type 7 shows the notification's title and alert in a one-button dialog; any
                // failure while building it is swallowed.
                final NetsurfDialog dialog = new NetsurfDialog(LandingActivity.this, notificationModel.getTitle(),
                        notificationModel.getAlert(), getResources().getString(R.string.ok), "");
                dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } catch (Exception e) {

            }

        } else if (notificationTypeId.equalsIgnoreCase("8")) {
            availTab(3, relatedId, notificationModel);
        } else if (notificationTypeId.equalsIgnoreCase("9")) {
            availTab(16, relatedId, notificationModel);
        } else if (notificationTypeId.equalsIgnoreCase("10")) {
            availTab(4, null, notificationModel);
        } else if (notificationTypeId.equalsIgnoreCase("11")) {
            availTab(4, null, notificationModel);
        }
    }


    /**
     * Dispatches like handleActivities but is keyed by the notification's action, with these
     * differences: action 9 opens CallingDataFragment (code 14), action 12 opens ConsumerFragment
     * (code 9), and an unknown action shows a "Feature not available" toast.
     */
    private void handleNotificationAction(final NotificationModel notificationModel) {

        if (notificationModel.getAction().equalsIgnoreCase("1")) {
            availTab(10, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("2")) {
            availTab(2, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("3")) {
            availTab(6, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("4")) {
            availTab(4, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("5")) {
            availTab(1, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("6")) {
            availTab(1, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("7")) {
            try {
                final NetsurfDialog dialog = new NetsurfDialog(LandingActivity.this, notificationModel.getTitle(),
                        notificationModel.getAlert(), getResources().getString(R.string.ok), "");
                dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } catch (Exception e) {

            }

        } else if (notificationModel.getAction().equalsIgnoreCase("8")) {
            availTab(3, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("9")) {
            availTab(14, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("10")) {
            availTab(4, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("11")) {
            availTab(4, null, notificationModel);
        } else if (notificationModel.getAction().equalsIgnoreCase("12")) {
            availTab(9, null, notificationModel);
        } else {
            Toast.makeText(getApplicationContext(), "Feature not available", Toast.LENGTH_SHORT).show();
        }

        // Whatever the action, every stored notification row with this NotificationId is deleted
        // afterwards.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<NotificationModel> result = realm.where(NotificationModel.class).equalTo("NotificationId", notificationModel.getNotificationId()).findAll();
                result.deleteAllFromRealm();
            }
        });

        Log.d("data push", notificationModel.getNotificationId());
    }

    /**
     * The position here is a menu order code (1..19), not a drawer row. Code 12 only shows a
     * dialog and code 19 only shows the logout dialog. Neither changes currentFragment.
     */
    public void availTab(int position, String param, NotificationModel notification) {

        // Only sets currentFragment and its arguments; the caller adds it to the container. Codes
        // outside 1 to 19 leave currentFragment unchanged.
        if (position == 1) {
            myAccountFragment = new MyAccountFragment();
            currentFragment = myAccountFragment;
        } else if (position == 2) {
            cycleComparisonFragment = new CycleComparisonFragment();
            currentFragment = cycleComparisonFragment;
        } else if (position == 3) {
            eventsFragment = new EventsFragment();
            Bundle bundle = new Bundle();
            // EventsFragment, InvitationStatusFragment, ConsumerFragment, MediaLibraryFragment and
            // OrderDetailFragment (the live list) receive the notification under "data". It may be null.
            bundle.putParcelable("data", notification);
            eventsFragment.setArguments(bundle);
            currentFragment = eventsFragment;
        } else if (position == 4) {
            invitationStatusFragment = new InvitationStatusFragment();
            Bundle bundle = new Bundle();
            // Invitations and media also receive the caller's param string, which may be null.
            bundle.putString("param", param);
            bundle.putParcelable("data", notification);
            invitationStatusFragment.setArguments(bundle);
            currentFragment = invitationStatusFragment;
        } else if (position == 5) {
            productInfoFragment = new ProductInfoFragment();
            currentFragment = productInfoFragment;
        } else if (position == 6) {
            orderFragment = new OrderFragment();
            Bundle bundle = new Bundle();
            // OrderFragment always receives "GEO" with the value "ORDER".
            bundle.putString("GEO", "ORDER");
            orderFragment.setArguments(bundle);
            currentFragment = orderFragment;
        } else if (position == 7) {
            addNewNboFragment = new AddNewNboFragment();
            currentFragment = addNewNboFragment;
        } else if (position == 8) {
            autoShipFragment = new AutoShipFragment();
            currentFragment = autoShipFragment;
        } else if (position == 9) {
            consumerFragment = new ConsumerFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", notification);
            consumerFragment.setArguments(bundle);
            currentFragment = consumerFragment;
        } else if (position == 10) {
            shopOnlineFragment = new ShopOnlineFragment();
            currentFragment = shopOnlineFragment;
        } else if (position == 11) {
            mediaLibraryFragment = new MediaLibraryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param", param);
            bundle.putParcelable("data", notification);
            mediaLibraryFragment.setArguments(bundle);
            currentFragment = mediaLibraryFragment;
        } else if (position == 12) {

            final NetsurfDialog dialog = new NetsurfDialog(LandingActivity.this, getResources().getString(R.string.alert),
                    "Coming soon..", getResources().getString(R.string.ok), "");
            dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else if (position == 13) {
            prospectorFragment = new ProspectorFragment();
            currentFragment = prospectorFragment;
        } else if (position == 14) {
            callingDataFragment = new CallingDataFragment();
            currentFragment = callingDataFragment;
        } else if (position == 15) {
            customerSupportFragment = new CustomerSupportFragment();
            currentFragment = customerSupportFragment;
        } else if (position == 16) {
            netsurfLiveFragment = new OrderDetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", notification);
            netsurfLiveFragment.setArguments(bundle);
            currentFragment = netsurfLiveFragment;
        } else if (position == 17) {
            helpFragment = new HelpFragment();
            currentFragment = helpFragment;
        } else if (position == 18) {
            actionReportsFragment = new ActionReportsFragment();
            currentFragment = actionReportsFragment;
        } else if (position == 19) {
            try {
                showLogoutDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Drawer-row overload used by taps, initUi and home tiles; the notification and invitation id
     * are passed as null.
     */
    public void setFragment(final int position, ArrayList<DrawerModel> drawerModels) {
        setFragment(position, drawerModels, null, null);
    }

    // set Fragment
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setFragment(final int position, ArrayList<DrawerModel> drawerModels, NotificationModel noti, String invitationId) {

        // Compared before the update below, so tapping the row already on show leaves the stack as
        // it is.
        boolean isSameFragment = currentFragmentPosition == position ? true : false;

        // Every row opens the fragment for that row's menu order through availTab. The home
        // sentinel (mainFragment, one past the last row) instead dispatches the pending
        // notification if there is one, and otherwise shows the home fragment, or in its place the
        // screen that the notification's param1 names.
        if (position != mainFragment) {
            // The row's menu order, not its index, chooses the fragment; for example, a row with
            // menu order 10 opens ShopOnlineFragment wherever it sits in the drawer.
            availTab(drawerModels.get(position).getMenuorder(), null, null);
            // Codes 12 and 19 only show a dialog: the screen and the drawer row showing it stay.
            if (drawerModels.get(position).getMenuorder() == 12 || drawerModels.get(position).getMenuorder() == 19) {
                return;
            }
        } else if (notification != null) {
            handleNotificationAction(notification);
        } else {
            homeFragment = new HomeFragment();
            currentFragment = homeFragment;
            if (param1 != null || param2 != null) {
                handleActivities(param1, param2, notification);
            }
        }

        // Rows that only show a dialog returned above, so in that case currentFragmentPosition
        // still names the visible screen.
        currentFragmentPosition = position;
        // The toolbar shows only for rows whose index matches none of the positions listed here;
        // home and every listed row hide it. Because an absent kind leaves its field at 0, row 0
        // hides the toolbar whenever any listed kind is missing from the menu. Showing it also
        // rebuilds the drawer toggle.
        if (currentFragmentPosition != mainFragment && currentFragmentPosition != logoutposition
                && currentFragmentPosition != prodinfoposition && currentFragmentPosition != consumeposition
                && currentFragmentPosition != mediaposition && currentFragmentPosition != invitationposition
                && currentFragmentPosition != orderposition && currentFragmentPosition != myaccountposition
                && currentFragmentPosition != cycleposition && currentFragmentPosition != nboposition
                && currentFragmentPosition != liveposition && currentFragmentPosition != evetnsposition
                && currentFragmentPosition != autoshipposition && currentFragmentPosition != shoponlineposition
                && currentFragmentPosition != helpposition && currentFragmentPosition != geoposition) {
            toolbar.setVisibility(View.VISIBLE);
            setSupportActionBar(toolbar);
            initDrawer();
            drawerToggle.syncState();
        } else {
            toolbar.setVisibility(View.GONE);
        }
        Timber.d("before setting fragment there are total %s fragments in backstack ", "" + getSupportFragmentManager().getBackStackEntryCount());
        if (position != mainFragment) {
            if (!isSameFragment) {
                try {
                    // The title and colour come from the same row index in the lists built by
                    // getIds. Any exception in this block, including one from a fragment
                    // transaction, is swallowed.
                    toolbar.setTitle("" + titlesArrayList.get(position));
                    toolbar.setBackgroundColor(getResources().getColor(colorIdsArrayList.get(position)));
                    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                        Timber.d("adding fragment in back stack ");
                        getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, String.valueOf(position)).addToBackStack(null).commit();
                    } else {
                        Timber.d("replacing fragment in back stack ");
                        // The previous screen's entry is popped (queued) before the new screen is
                        // added, so home plus one screen stays at two entries.
                        getSupportFragmentManager().popBackStack();
                        getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, String.valueOf(position)).addToBackStack(null).commit();
                    }

                } catch (Exception e) {

                }

            } else {
                Timber.d("same fragment detected for position %s ", "" + position);
            }
        } else {
            // Home, or the screen that a pending notification selected in its place, is added on
            // top of whatever is already stacked, without popping.
            getSupportFragmentManager().beginTransaction().add(R.id.container, currentFragment, String.valueOf(position)).addToBackStack(null).commit();
        }

        Timber.d("after setting fragment there are total %s fragments in backstack ", "" + getSupportFragmentManager().getBackStackEntryCount());
    }


}
