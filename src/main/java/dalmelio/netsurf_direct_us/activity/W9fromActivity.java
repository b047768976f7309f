/*
 * Collects a W9 tax form and sends it through a chain of server calls. On open, the customer's
 * stored address fills the address fields. Submit first checks the form locally, then asks the
 * server to validate the state and city, and inserts the form only when that check returns 1. Each
 * call is an RxJava observable run on the io scheduler with its results delivered on the main
 * thread. The latest subscription is kept in one field so onDestroy can unsubscribe it. While a
 * request is in flight the progress bar is visible and Submit is disabled; showStatus ends that
 * state with a message.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.GetCustomerMasterAddress;
import dalmelio.netsurf_direct_us.models.InsertW9Details;
import dalmelio.netsurf_direct_us.models.ValidateAddressReadonly;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The W9 (US tax) form of the signed-in distributor. The address is filled from the customer's
 * stored address; on submit the state and city are checked by the server, then the form is sent.
 * "Later" goes on to the main screen, a stored form to the W9 page (WebPageActivity).
 */
public class W9fromActivity extends AppCompatActivity {

    /**
     * These fields are bound by ButterKnife.bind in onCreate and must not be read before that
     * call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.radio_individual)
    RadioButton individual;
    @BindView(R.id.radi_firm)
    RadioButton firm;
    @BindView(R.id.edit_first_name)
    EditText edit_fname;
    @BindView(R.id.edit_middle)
    EditText edit_mname;
    @BindView(R.id.edit_last)
    EditText edit_lname;
    @BindView(R.id.edt_tin)
    EditText edit_tin;
    @BindView(R.id.edit_buissnessname)
    EditText edit_buisnessname;
    @BindView(R.id.edit_suffix)
    EditText edit_suffix;
    @BindView(R.id.edit_add1)
    EditText edit_add1;
    @BindView(R.id.edit_add2)
    EditText edit_add2;
    @BindView(R.id.edit_city)
    EditText edit_cityname;
    @BindView(R.id.edit_state)
    EditText edit_statename;
    @BindView(R.id.edit_zip)
    EditText edit_zipcode;
    @BindView(R.id.edit_country)
    EditText edit_countrys;
    @BindView(R.id.edit_pin)
    EditText edit_pin;
    @BindView(R.id.edit_email)
    EditText edit_email;
    @BindView(R.id.edit_nonemp)
    EditText edit_nonemployee;
    @BindView(R.id.edit_rents)
    EditText edit_rents;
    @BindView(R.id.edit_other)
    EditText edit_others;
    @BindView(R.id.edit_total)
    EditText edit_total;
    @BindView(R.id.edit_notes)
    EditText edit_notes;
    /**
     * A single line shows both the local validation errors and the server messages.
     */
    @BindView(R.id.tx_status)
    TextView sttausnote;
    @BindView(R.id.btnw9_submit)
    Button btn_submit;
    @BindView(R.id.btn_later)
    Button btn_later;
    @BindView(R.id.progress_bar)
    ProgressBar pb;
    private Observable<ArrayList<GetCustomerMasterAddress.Response>> addressObservable;
    private Observable<ArrayList<ValidateAddressReadonly.Response>> validateObservable;
    private Observable<ArrayList<InsertW9Details.Response>> insertObservable;
    /**
     * Holds the subscription of the most recent request; each new call overwrites it, and
     * onDestroy unsubscribes whatever it holds.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_w9_form);
        // Binding must come before setUpToolBar and the listeners below, because both use the
        // bound views.
        ButterKnife.bind(this);
        // Keeps the soft keyboard closed when the form first opens, even though it starts with
        // editable fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setUpToolBar();
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The local check runs before any network call; a non-null result is shown and no
                // request is made.
                String error = validateForm();
                if (error != null) {
                    sttausnote.setText(error);
                } else {
                    validateAddress();
                }
            }
        });
        btn_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLanding();
            }
        });
        // The address fetch starts on every create and can finish while the user is already
        // typing; it then overwrites the address fields.
        getStoredAddress();
    }

    private void setUpToolBar() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.primaryDark));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("W9 FORM");
        setSupportActionBar(toolbar);
    }

    private void openLanding() {
        startActivity(new Intent(W9fromActivity.this, LandingActivity.class));
        // Finishing removes the form from the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    private static String text(EditText editText) {
        // Trimming makes a field that holds only spaces count as empty in validateForm.
        return editText.getText().toString().trim();
    }

    /**
     * Returns what is missing, or null when the form can be sent. An individual gives a first and a
     * last name, a firm its business name.
     */
    private String validateForm() {
        // Checks run in order and the first failure is returned. For example, an individual with
        // first name "  " gets the name message even if the TIN is empty too. If neither radio
        // button is checked, no name check applies.
        if (individual.isChecked() && (text(edit_fname).isEmpty() || text(edit_lname).isEmpty())) {
            return "Please enter first and last name";
        }
        if (firm.isChecked() && text(edit_buisnessname).isEmpty()) {
            return "Please enter business name";
        }
        if (text(edit_tin).isEmpty()) {
            return "Please enter TIN";
        }
        if (text(edit_add1).isEmpty() || text(edit_cityname).isEmpty() || text(edit_statename).isEmpty()
                || text(edit_zipcode).isEmpty() || text(edit_countrys).isEmpty()) {
            return "Please enter the full address";
        }
        // An empty email fails here as well, because the empty string does not match
        // Patterns.EMAIL_ADDRESS.
        if (!Patterns.EMAIL_ADDRESS.matcher(text(edit_email)).matches()) {
            return "Please enter a valid email";
        }
        return null;
    }

    /**
     * Fills the address fields from the customer's stored address, when the server has one.
     */
    private void getStoredAddress() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // When getApiClient returns null, no request is made, the progress bar stays hidden, and
        // the address fields stay empty.
        if (apiService != null) {
            GetCustomerMasterAddress.Request request = new GetCustomerMasterAddress.Request();
            // Concatenating with "" turns CustId into a String whatever its declared type.
            request.setCustID("" + LandingActivity.CustId);
            request.setAddressTypeId("1");
            request.setCountryId(LandingActivity.c_code);
            pb.setVisibility(View.VISIBLE);
            addressObservable = apiService.existsformW9form(request);
            subscription = addressObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetCustomerMasterAddress.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            pb.setVisibility(View.GONE);
                            // A failure is only logged, and the user fills the address by hand.
                            Timber.i("error while getting address %s ", "" + e.getMessage());
                        }

                        @Override
                        public void onNext(ArrayList<GetCustomerMasterAddress.Response> response) {
                            pb.setVisibility(View.GONE);
                            // Only the first returned address is used; a null or empty list leaves
                            // the fields as they are.
                            if (response != null && response.size() > 0) {
                                GetCustomerMasterAddress.Response address = response.get(0);
                                edit_add1.setText(address.getAddressLine1());
                                edit_add2.setText(address.getAddressLine2());
                                edit_cityname.setText(address.getCityName());
                                // The state field receives the abbreviation, which is the same
                                // value validateAddress later sends as StateAbbr.
                                edit_statename.setText(address.getStateAbbr());
                                edit_zipcode.setText(address.getZipCode());
                                edit_countrys.setText(address.getCountryName());
                            }
                        }
                    });
        }
    }

    /**
     * Checks that the state and city are known to the server before the form is sent.
     */
    private void validateAddress() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // When getApiClient returns null, the click ends with no request and no message.
        if (apiService != null) {
            ValidateAddressReadonly.Request request = new ValidateAddressReadonly.Request();
            request.setCountryId(LandingActivity.c_code);
            request.setStateAbbr(text(edit_statename));
            request.setCity(text(edit_cityname));
            pb.setVisibility(View.VISIBLE);
            // Submit stays disabled until showStatus re-enables it or the activity moves on, so a
            // second tap cannot start another request while one is running.
            btn_submit.setEnabled(false);
            validateObservable = apiService.setAddress(request);
            subscription = validateObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<ValidateAddressReadonly.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // If the exception has no message, string concatenation shows the text
                            // "null".
                            showStatus("" + e.getMessage());
                        }

                        @Override
                        public void onNext(ArrayList<ValidateAddressReadonly.Response> response) {
                            // Only a first row whose Retu_Value is 1 lets the form go on. The
                            // insert then starts while the progress bar is still visible and
                            // Submit is still disabled.
                            if (response != null && response.size() > 0 && response.get(0).getRetu_Value() == 1) {
                                insertW9Details();
                            } else {
                                // On failure the first row's message is shown, or "Invalid
                                // address" when the list is null or empty.
                                showStatus(response != null && response.size() > 0 ? response.get(0).getRetu_message() : "Invalid address");
                            }
                        }
                    });
        }
    }

    private void insertW9Details() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        if (apiService == null) {
            // The empty message clears the status line, but the main reason for this call is to
            // re-enable Submit and hide the progress bar that validateAddress left active.
            showStatus("");
            return;
        }
        InsertW9Details.Request request = new InsertW9Details.Request();
        request.setCustId("" + LandingActivity.CustId);
        // Any state other than "individual" checked, including neither button being checked, is
        // sent as type "2".
        request.setCustTypeId(individual.isChecked() ? "1" : "2");
        // An individual's TIN is the social security number, a firm's the employer number.
        if (individual.isChecked()) {
            // The single TIN field fills either TIN or EIN, and the other one is left unset on the
            // request.
            request.setTIN(text(edit_tin));
        } else {
            request.setEIN(text(edit_tin));
        }
        // Every field is sent whatever the customer type; fields left empty are sent as "".
        request.setFirstName(text(edit_fname));
        request.setMiddleName(text(edit_mname));
        request.setLastName(text(edit_lname));
        request.setSuffix(text(edit_suffix));
        request.setBusinessName(text(edit_buisnessname));
        request.setAddressLine1(text(edit_add1));
        request.setAddressLine2(text(edit_add2));
        request.setCityName(text(edit_cityname));
        request.setStateAbbr(text(edit_statename));
        request.setZipCode(text(edit_zipcode));
        request.setCountry(text(edit_countrys));
        request.setAccNumber(text(edit_pin));
        request.setEmailId(text(edit_email));
        request.setNonEmpCompnsation(text(edit_nonemployee));
        request.setRentsDtls(text(edit_rents));
        request.setOtherDtls(text(edit_others));
        request.setTotal1099(text(edit_total));
        request.setRemarks(text(edit_notes));
        insertObservable = apiService.insertW9form(request);
        subscription = insertObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<InsertW9Details.Response>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showStatus("" + e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<InsertW9Details.Response> response) {
                        if (response != null && response.size() > 0 && response.get(0).getRetu_Value() == 1) {
                            // The server's own message is shown as a toast before the next screen
                            // opens.
                            Toast.makeText(W9fromActivity.this, "" + response.get(0).getRetu_Message(), Toast.LENGTH_LONG).show();
                            // The W9 page re-checks the status by signing in again before the main screen.
                            Intent intent = new Intent(W9fromActivity.this, WebPageActivity.class);
                            // The page address comes from a string resource formatted with CustId.
                            intent.putExtra("WEB", getString(R.string.w9_page_url, LandingActivity.CustId));
                            intent.putExtra("W9", "yes");
                            startActivity(intent);
                            // Finishing here means Back from the W9 page does not return to a form
                            // that has already been sent.
                            finish();
                        } else {
                            // On failure the first row's message is shown, or "W9 form not saved"
                            // when the list is null or empty.
                            showStatus(response != null && response.size() > 0 ? response.get(0).getRetu_Message() : "W9 form not saved");
                        }
                    }
                });
    }

    /**
     * Ends the in-flight state used by the submit chain: it hides the progress bar, re-enables
     * Submit and shows the message.
     */
    private void showStatus(String message) {
        pb.setVisibility(View.GONE);
        btn_submit.setEnabled(true);
        sttausnote.setText(message);
    }

    @Override
    public void onDestroy() {
        // The subscription is null when getApiClient returned null before any request.
        // Unsubscribing stops later callbacks from touching views after the activity is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
