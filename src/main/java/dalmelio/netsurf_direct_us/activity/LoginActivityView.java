/*
 * Runs the login screen. On create it hides the keyboard, opens the default Realm, builds a
 * LoginUser presenter around this activity and requests any of eight runtime permissions not yet
 * granted. A login tap starts a background contact import when none are stored, then passes the
 * typed credentials to the presenter. The loginSuccess callback hands them to startLoginProcedure,
 * which calls the distributor login endpoint on an io thread and, back on the main thread, saves
 * the first response with the credentials into Realm before opening the landing screen. The nested
 * SentInvitationActivity is a separate screen that closes on back or up.
 */
package dalmelio.netsurf_direct_us.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.model.LoginUser;
import dalmelio.netsurf_direct_us.models.DistributorLogin;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.presenter.LoginActivityPresenter;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.ContactExtractor;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.view.LoginView;
import dalmelio.netsurf_direct_us.widgets.NetsurfForgotPassword;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class LoginActivityView extends AppCompatActivity implements LoginView {

    /**
     * Created in onCreate with this activity as its view, and given the login request on every tap
     * of the login button.
     */
    LoginActivityPresenter loginActivityPresenter;

    @BindView(R.id.username_et)
    EditText editTextUserName;
    @BindView(R.id.password_et)
    EditText editTextPassword;
    @BindView(R.id.progress_wheel)
    ProgressBar progressBar;
    /**
     * Request code sent with the single permission prompt raised by checkAndRequestPermissions.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 1;
    @BindView(R.id.login_bt)
    Button buttonLogin;
    @BindView(R.id.forgot_bt)
    TextViewFont buttonForgotPassword;
    /**
     * Overwritten from the text fields on each login tap, before the request is built.
     */
    private String username, password;
    private LoginActivityPresenter presenter;
    private boolean isLoadingFinished = true;
    /**
     * Default Realm opened on the main thread in onCreate. Both the login result and the contact
     * import write through it from main-thread callbacks, which Realm requires, since an instance
     * may only be used on the thread that opened it.
     */
    Realm realm;
    Observable<ArrayList<LoginResponse>> loginResponseObservable;
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Realm.init has to come before getDefaultInstance on the next line.
        Realm.init(this);
        realm = Realm.getDefaultInstance();
        loginActivityPresenter = new LoginUser(LoginActivityView.this);
        // The permission prompt is asynchronous and its result is not waited for, so setup
        // continues at once.
        checkAndRequestPermissions();
        buttonForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog with Submit and Cancel buttons is built and shown on every tap.
                final NetsurfForgotPassword forgotPassword = new NetsurfForgotPassword(LoginActivityView.this, "", "", "Submit", "Cancel");
                forgotPassword.setOnAcceptButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                forgotPassword.setOnCancelButtonClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                forgotPassword.show();
            }
        });
        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                //do login here
                List<UnCategorizedContactModel> contactModel = UnCategorizedContactModel.getAllContacts();
                // The contact import runs only when no stored contacts come back, either null or
                // an empty list, and it runs alongside the login call rather than before it.
                if (contactModel==null || contactModel.size()==0) {
                    new LoadContactsFromDevide(getApplicationContext()).execute();
                }
                username = editTextUserName.getText().toString();
                password = editTextPassword.getText().toString();
                // The username goes into setDashboard and the password into setMyType, the two
                // fields of the request the presenter receives.
                LoginUser.Request request = new LoginUser.Request();
                request.setDashboard(username);
                request.setMyType(password);
                loginActivityPresenter.performLoginButton(request);
            }
        });

    }

    /**
     * Takes the password first and the user name second, the same order loginSuccess passes them.
     * The progress bar shown here is hidden again in either onNext or onError.
     */
    public void startLoginProcedure(final String password, final String userName) {
        UsApiInterface usApiInterface = ApiClient.getApiClient(this, true);
        progressBar.setVisibility(View.VISIBLE);
        DistributorLogin.Request request = new DistributorLogin.Request();
        request.setUserId(userName);
        request.setUserPassword(password);
        // Language, country and login source are sent as 1 on every login.
        request.setPrefLanguageId("1");
        request.setCountryId("1");
        request.setLoginSrc(1);
        loginResponseObservable = usApiInterface.getDistLogin(request);
        // The call runs on an io thread and its callbacks on the main thread, so they can update
        // views and use the main-thread Realm.
        subscription = loginResponseObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ArrayList<LoginResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call ends here: the spinner is hidden and a failure toast
                        // shown, and the inner catch reports any error raised while doing so.
                        try {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(LoginActivityView.this, "Login Failed", Toast.LENGTH_LONG).show();
                        } catch (Exception exception) {
                            Timber.i("error while showing snack bar %s ", "" + exception.getMessage());
                            Toast.makeText(LoginActivityView.this, "error is" + exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onNext(ArrayList<LoginResponse> loginResponseArrayList) {
                        // Only the first element of the response list is read, here and throughout
                        // this method.
                        Timber.i("user id is %s ", "" + loginResponseArrayList.get(0).getCustId());
                        Timber.i("login id is %s ", "" + loginResponseArrayList.get(0).getCustNo());
                        try {
                            progressBar.setVisibility(View.GONE);
                            // A customer id of -1 marks a rejected login and only gets a toast;
                            // any other value, 0 included, counts as success.
                            if (loginResponseArrayList.get(0).getCustId() != -1) {
                                Timber.i("user id is %s ", "" + loginResponseArrayList.get(0).getCustId());
                                // Each successful login adds one new LoginResponse inside a single
                                // transaction, copying each field of the first server element and
                                // then the user id and password that were typed.
                                realm.beginTransaction();
                                LoginResponse loginResponse = realm.createObject(LoginResponse.class);
                                loginResponse.setCustId(loginResponseArrayList.get(0).getCustId());
                                loginResponse.setCustNo(loginResponseArrayList.get(0).getCustNo());
                                loginResponse.setBirthDate(loginResponseArrayList.get(0).getBirthDate());
                                loginResponse.setEmailId(loginResponseArrayList.get(0).getEmailId());
                                loginResponse.setCustomerName(loginResponseArrayList.get(0).getCustomerName());
                                loginResponse.setClubName(loginResponseArrayList.get(0).getClubName());
                                loginResponse.setJoinDate(loginResponseArrayList.get(0).getJoinDate());
                                loginResponse.setMobileNumber(loginResponseArrayList.get(0).getMobileNumber());
                                loginResponse.setIntroducerId(loginResponseArrayList.get(0).getIntroducerId());
                                loginResponse.setIsActive(loginResponseArrayList.get(0).getIsActive());
                                loginResponse.setIsPaid(loginResponseArrayList.get(0).getIsPaid());
                                loginResponse.setParentId(loginResponseArrayList.get(0).getParentId());
                                loginResponse.setRetu_Message(loginResponseArrayList.get(0).getRetu_Message());
                                loginResponse.setStatusId(loginResponseArrayList.get(0).getStatusId());
                                loginResponse.setBuyerTypeId(loginResponseArrayList.get(0).getBuyerTypeId());
                                loginResponse.setAddedOnDate(loginResponseArrayList.get(0).getAddedOnDate());
                                loginResponse.setLastMonthIncome(loginResponseArrayList.get(0).getLastMonthIncome());
                                loginResponse.setTotalIncome(loginResponseArrayList.get(0).getTotalIncome());
                                loginResponse.setCountryId(loginResponseArrayList.get(0).getCountryId());
                                loginResponse.setClubId(loginResponseArrayList.get(0).getClubId());
                                loginResponse.setFirstName(loginResponseArrayList.get(0).getFirstName());
                                loginResponse.setMiddleName(loginResponseArrayList.get(0).getMiddleName());
                                loginResponse.setLastName(loginResponseArrayList.get(0).getLastName());
                                loginResponse.setIsGeo(loginResponseArrayList.get(0).getIsGeo());
                                loginResponse.setIsOnline(loginResponseArrayList.get(0).getIsOnline());
                                loginResponse.setLoginTokenNo(loginResponseArrayList.get(0).getLoginTokenNo());
                                loginResponse.setReceiptDiscnt(loginResponseArrayList.get(0).getReceiptDiscnt());
                                loginResponse.setW9Status1(loginResponseArrayList.get(0).getW9Status1());
                                loginResponse.setUserId(userName);
                                loginResponse.setUserPassword(password);
                                // The commit comes before the next screens start, so the saved
                                // record is already in Realm when they open.
                                realm.commitTransaction();

                                Intent intent = new Intent(LoginActivityView.this, LandingActivity.class);
                                startActivity(intent);
                                // The W9 form is started after the landing screen, so it sits on
                                // top and back from it returns to landing; finish then removes the
                                // login screen from the stack.
                                if (!loginResponse.getW9Status1()) {
                                    startActivity(new Intent(LoginActivityView.this, W9fromActivity.class));
                                }
                                finish();
                            } else {
                                Toast.makeText(LoginActivityView.this, "Login Failed", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception exception) {
                            Timber.i("error while showing snack bar %s ", "" + exception.getMessage());
                            Toast.makeText(LoginActivityView.this, "error is" + exception.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void initProgressBar() {

    }

    /**
     * LoginView callback showing the same failure text that the network error path in
     * startLoginProcedure shows.
     */
    @Override
    public void loginError() {
        Toast.makeText(this, "Login Failed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void loginvalidation() {
        Toast.makeText(this, "Please add all fields", Toast.LENGTH_LONG).show();
    }

    /**
     * LoginView callback that starts the network login with the credentials it is handed, passing
     * the password first.
     */
    @Override
    public void loginSuccess(String password, String username) {
        startLoginProcedure(password, username);
    }

    /**
     * Checks storage, calendar and contacts permissions for both read and write, plus fine and
     * coarse location, collects every one not granted and asks for them in one prompt. Returns
     * false when a prompt was raised and true when all eight were already granted.
     */
    private boolean checkAndRequestPermissions() {
        int readExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeExternalStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int accessCoarseLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        int accessFineLocationPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int readContacts = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        int readCalendar = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALENDAR);
        int writeCalendar = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        int writeContact = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (readExternalStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (writeExternalStorage != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (accessFineLocationPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        if (accessCoarseLocationPermission != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (readContacts != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
        if (readCalendar != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.READ_CALENDAR);
        if (writeCalendar != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_CALENDAR);
        if (writeContact != PackageManager.PERMISSION_GRANTED)
            listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);

        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    /**
     * Reads the device contacts off the main thread, then in onPostExecute on the main thread
     * keeps one contact per name and saves those with a valid mobile number into Realm in one
     * transaction. Example: contacts Ann n1, Bob x, Ann n2 leave Ann n2 and Bob x in the map; if
     * the list comes out as Ann then Bob and Bob's number fails validation, only Ann is saved,
     * with id 0.
     */
    private class LoadContactsFromDevide extends AsyncTask<Void, Void, ArrayList<UnCategorizedContactModel>> {
        private Context mContext;

        public LoadContactsFromDevide(Context context) {
            isLoadingFinished = false;
            this.mContext = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.d("start", "----");
            Timber.d(SplashActivity.class.getSimpleName() + " data saved in database ");
        }

        @Override
        protected ArrayList<UnCategorizedContactModel> doInBackground(Void... params) {
            Log.d("end---", "4");
            // Runs on the AsyncTask background thread and returns the full contact list for
            // onPostExecute.
            return ContactExtractor.fetchAllContactDetails(mContext);
        }

        @Override
        protected void onPostExecute(ArrayList<UnCategorizedContactModel> unCategorizedContactModels) {
            try {
                HashMap<String, UnCategorizedContactModel> hashMap = new HashMap<String, UnCategorizedContactModel>();
                // A null list from the extractor throws here and ends in the catch below.
                for (int i = 0; i < unCategorizedContactModels.size(); i++) {
                    // Putting by name keeps only the last contact seen for each name; a later
                    // duplicate replaces an earlier one.
                    hashMap.put(unCategorizedContactModels.get(i).getName(), unCategorizedContactModels.get(i));
                }
                ArrayList<UnCategorizedContactModel> unCategorizedModelArrayList = new ArrayList<>();
                UnCategorizedContactModel unCategorizedModel;
                Log.d("end---", "0 " + unCategorizedModelArrayList.size());
                // HashMap iteration order is unspecified, so which contact gets which id can
                // differ between runs.
                for (Map.Entry<String, UnCategorizedContactModel> e : hashMap.entrySet()) {
                    unCategorizedModelArrayList.add(e.getValue());
                }
                Log.d("end---", "1");
                // One transaction covers all inserts and is committed once after the loop.
                realm.beginTransaction();
                Log.d("end---", "2");
                for (int i = 0; i < unCategorizedModelArrayList.size(); i++) {
                    if (Utils.validateMobileNumber(unCategorizedModelArrayList.get(i).getPhoneNumber())) {
                        unCategorizedModel = new UnCategorizedContactModel();
                        unCategorizedModel = realm.createObject(UnCategorizedContactModel.class);
                        // The id is the position in the deduplicated list, so contacts skipped for
                        // an invalid number leave gaps, as in 0, 2, 3.
                        unCategorizedModel.setId(i);
                        // Concatenating with "" stores a null name or number as the text null.
                        unCategorizedModel.setName("" + unCategorizedModelArrayList.get(i).getName());
                        unCategorizedModel.setPhoneNumber("" + unCategorizedModelArrayList.get(i).getPhoneNumber());
                    }
                }
                Timber.d(SplashActivity.class.getSimpleName() + " data saved in database " + unCategorizedModelArrayList.size());
                realm.commitTransaction();
                Log.d("end---", "3");

            } catch (Exception e) {
                // Any failure during the import, including a null list, is shown only as a toast
                // with the exception message.
                Toast.makeText(LoginActivityView.this, " " + e.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Static nested screen showing the invitation-sent layout under a dark gray toolbar titled ADD
     * NEW NBO; both the toolbar's up arrow and the back key close it.
     */
    public static class SentInvitationActivity extends AppCompatActivity {

        @BindView(R.id.btn_okay)
        Button okay;
        @BindView(R.id.toolbar)
        Toolbar toolbar;
        @BindView(R.id.text_click_link)
        TextViewFont text_url;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.layout_invitation_sent);
            setUpToolBar();
        }

        private void setUpToolBar() {
            // The toolbar is fetched here by id before it is styled and installed.
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setBackgroundColor(getResources().getColor(R.color.dark_gray));
            toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
            toolbar.setTitle("ADD NEW NBO");
            // getSupportActionBar on the next lines returns the toolbar installed here.
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // android.R.id.home is the up arrow enabled in setUpToolBar; it is routed through
            // onBackPressed so both paths close the screen the same way.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public void onBackPressed() {
            // super is not called, so fragments on the back stack are not popped first; the
            // activity finishes whatever the logged count is.
            Timber.d("trying to stop activity count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
            finish();
        }
    }

}
