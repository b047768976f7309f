/*
 * Records a single call against a contact and submits it to the server. onCreate starts two jobs
 * at once: an AsyncTask that reads the device contacts into an autocomplete list, and an Rx
 * request that fetches the call types for a spinner. The two flags mIsLoadingContact and
 * mIsFetchingCallingTypes keep the progress wheel up and the submit button disabled until both
 * jobs report back. The user fills in the name, number, date, type and status. The date comes from
 * a picker dialog, and each spinner stays hidden until its label text view is tapped. On submit,
 * isValidDetails runs its checks in order, then insertCallingDetails posts the request. A response
 * sets the refresh flag, which onBackPressed returns to the calling screen.
 */
package dalmelio.netsurf_direct_us.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.AutoCompleteNameAdapter;
import dalmelio.netsurf_direct_us.models.CallingDetails;
import dalmelio.netsurf_direct_us.models.CallingType;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.ContactExtractor;
import dalmelio.netsurf_direct_us.utilies.CustomAutoCompleteTextChangedDetector;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.CustomAutoCompleteTextView;
import dalmelio.netsurf_direct_us.widgets.NetsurfSpinner;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Acts as the date picker's callback through onDateSet and as the name field's text watcher target
 * through onTextChanged.
 */
public class CallingTargetActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener,
        CustomAutoCompleteTextChangedDetector.TextChangeListener {


    /**
     * Fragment tag used when the date picker dialog is shown.
     */
    private static final String DATE_PICKER = "datePicker";
    private static final String TAG = "CallingTargetActivity";


    @BindView(R.id.pw_calling_target)
    protected ProgressBar progressWheel;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;

    @BindView(R.id.spinner_calling_types)
    protected NetsurfSpinner spinnerCallingTypes;
    @BindView(R.id.spinner_calling_status)
    protected NetsurfSpinner spinnerCallingStatus;
    @BindView(R.id.btn_calling_target_submit)
    protected Button buttonSubmit;

    @BindView(R.id.edt_calling_target_name)
    protected CustomAutoCompleteTextView mAutoCompleteTextViewName;
    @BindView(R.id.edt_calling_target_mobile_no)
    protected EditText editTextMobileNo;

    @BindView(R.id.txt_calling_status)
    protected TextViewFont textViewFontstatus;

    @BindView(R.id.txt_calling_target_date)
    protected TextView textViewFontDate;
    @BindView(R.id.txt_calling_target_call_type)
    protected TextViewFont textViewFontCallType;
    @BindView(R.id.txt_calling_target_call_status)
    protected TextViewFont textViewFontCallStatus;

    /**
     * Full, de-duplicated and sorted contact list, filled once by LoadContacts. getNewData filters
     * this list and never changes it.
     */
    public ArrayList<UnCategorizedContactModel> mUnCategorizedContactModelArrayList = new ArrayList<UnCategorizedContactModel>();
    private Observable<ArrayList<CallingType>> observableCallingType = null;
    private Observable<ArrayList<CallingDetails.Response>> observableCallingDetails = null;

    /**
     * Holds only the most recent request. getCallingTypes and insertCallingDetails both assign it,
     * so onDestroy unsubscribes whichever request was started last.
     */
    private Subscription subscription = null;
    /**
     * Kept parallel with callingTypeArrayListString: spinner position i shows the call type of
     * element i here.
     */
    private ArrayList<CallingType> callingTypeArrayList = new ArrayList<CallingType>();
    private ArrayList<String> callingTypeArrayListString = new ArrayList<String>();

    /**
     * Picked date as month-day-year text. It stays null until onDateSet runs, and validation
     * refuses to submit while it is null.
     */
    private String date = null;

    /**
     * -1 means no call type has been chosen yet. Otherwise it is the spinner position plus one, so
     * the third entry gives 3, and that number is sent as the call type id.
     */
    private int selectedCallingType = -1;
    /**
     * -1 until the user picks a status. Success gives 1 and UnSuccess gives 2. Only validation
     * reads it; the server receives callStatus.
     */
    private int selectedCallingStatus = -1;
    /**
     * Value sent to the server: 1 when "Success" (position 0) is selected, 0 otherwise.
     */
    private int callStatus = 0;

    /**
     * Lets the status spinner's first onItemSelected callback, which comes from the initial
     * selection and not from the user, pass without filling the label or marking a status as
     * chosen.
     */
    private boolean mFirstTime = true;
    /**
     * Same first-callback skip as mFirstTime, for the call type spinner.
     */
    private boolean typeFirstTime = true;

    /**
     * Becomes true once an insert returns any non-empty response. It is handed back as the
     * "refresh_data" extra.
     */
    private boolean mIsNeedToRefresh = false;

    /**
     * True from LoadContacts construction until onPostExecute. While set, hideProgressWheel leaves
     * the wheel showing.
     */
    private boolean mIsLoadingContact = false;
    private boolean mIsFetchingCallingTypes = false;

    private AutoCompleteNameAdapter adapter = null;

    /**
     * setToolBar performs the ButterKnife binding, so it must run before anything touches a bound
     * view. getCallingTypes reads progressWheel and setUpSpinnerStatus uses the spinner. The
     * LoadContacts constructor sets its loading flag before the type request starts, so whichever
     * job finishes first cannot hide the wheel early.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_calling_target);
        super.onCreate(savedInstanceState);
        setToolBar();
        new LoadContacts(getApplicationContext()).execute();
        getCallingTypes();
        setUpSpinnerStatus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Every way back goes through here, including a successful insert, so the caller always gets
     * RESULT_OK with the refresh flag.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("refresh_data", mIsNeedToRefresh);
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based. Java adds the two ints first because addition runs left to
        // right before any string is involved, so month index 0 and day 5 start the text as
        // "1-5-".
        date = monthOfYear + 1 + "-" + dayOfMonth + "-" + year;
        textViewFontDate.setText("" + date);
        textViewFontDate.setTextColor(getResources().getColor(android.R.color.black));
    }

    private void setToolBar() {
        ButterKnife.bind(this);
        toolbar.setTitle(getResources().getString(R.string.daily_calling_target));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setBackgroundColor(getResources().getColor(R.color.customer_support));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    /**
     * Runs once, after the contacts finish loading. A threshold of 1 means suggestions appear
     * after the first typed character.
     */
    private void setUpNameAdapter() {
        adapter = new AutoCompleteNameAdapter(CallingTargetActivity.this, R.layout.row_contact_model, mUnCategorizedContactModelArrayList);
        if (mAutoCompleteTextViewName != null) {
            mAutoCompleteTextViewName.setThreshold(1);
            mAutoCompleteTextViewName.setAdapter(adapter);
            mAutoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Reads the chosen name and number straight from the row view. This depends on
                    // row_contact_model having a LinearLayout as child 0, holding the name at
                    // index 0 and the number at index 1. Any change to that layout breaks these
                    // casts.
                    LinearLayout layout = (LinearLayout) view;
                    LinearLayout layoutNumber = (LinearLayout) layout.getChildAt(0);
                    TextViewFont textViewFontName = (TextViewFont) layoutNumber.getChildAt(0);
                    TextViewFont textViewFontNumber = (TextViewFont) layoutNumber.getChildAt(1);
                    mAutoCompleteTextViewName.setText("" + textViewFontName.getText().toString());
                    editTextMobileNo.setText("" + textViewFontNumber.getText().toString());
                }
            });
            // Routes each text change to onTextChanged, which swaps in a filtered adapter.
            mAutoCompleteTextViewName.addTextChangedListener(new CustomAutoCompleteTextChangedDetector(CallingTargetActivity.this));
        }
    }


    /**
     * Nothing is sent unless every field passes validation.
     */
    @OnClick(R.id.btn_calling_target_submit)
    public void onClickSubmit(View view) {
        hideKeyBoard();
        if (isValidDetails())
            insertCallingDetails();
    }

    @OnClick(R.id.txt_calling_target_call_type)
    public void selectCallType(View view) {
        hideKeyBoard();
        // The spinner is kept invisible and the text label stands in for it. Tapping the label
        // shows the spinner and opens its dropdown, and tapping again hides it.
        if (spinnerCallingTypes.getVisibility() == View.INVISIBLE) {
            spinnerCallingTypes.setVisibility(View.VISIBLE);
            spinnerCallingTypes.performClick();
        } else {
            spinnerCallingTypes.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R.id.txt_calling_status)
    public void selectStatusType(View view) {
        hideKeyBoard();
        // Same show-and-open or hide toggle as selectCallType, for the status spinner.
        if (spinnerCallingStatus.getVisibility() == View.INVISIBLE) {
            spinnerCallingStatus.setVisibility(View.VISIBLE);
            spinnerCallingStatus.performClick();
        } else {
            spinnerCallingStatus.setVisibility(View.INVISIBLE);
        }

    }

    @OnClick(R.id.txt_calling_target_date)
    public void onClickDate(View view) {
        hideKeyBoard();
        // The picker opens on today's date, and onDateSet receives the result.
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );

        // show throws IllegalStateException if the activity state has already been saved. That
        // case is swallowed, so the tap simply opens no dialog.
        try {
            datePickerDialog.show(getFragmentManager(), DATE_PICKER);
        } catch (IllegalStateException e) {

        }


    }

    /**
     * The flag is raised before the guard below. If the request is not started, the flag stays set
     * and hideProgressWheel keeps waiting on it.
     */
    private void getCallingTypes() {
        mIsFetchingCallingTypes = true;
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // The request goes out only when an API client is available and no other request is
        // showing the wheel.
        if (apiService != null && progressWheel.getVisibility() != View.VISIBLE) {
            showProgressWheel();
            observableCallingType = apiService.getCallingType();
            // The network call runs on the io scheduler, and its results arrive on the main thread
            // where views are touched.
            subscription =
                    observableCallingType
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ArrayList<CallingType>>() {
                                @Override
                                public void onCompleted() {
                                    try {
                                        // The flag is cleared in onCompleted, onError and onNext,
                                        // so the wheel can hide however the request ends.
                                        mIsFetchingCallingTypes = false;
                                        hideProgressWheel();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    try {
                                        mIsFetchingCallingTypes = false;
                                        hideProgressWheel();
                                    } catch (NullPointerException e1) {
                                        e1.printStackTrace();
                                    } catch (IllegalStateException e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNext(ArrayList<CallingType> responses) {
                                    try {
                                        mIsFetchingCallingTypes = false;
                                        // An empty or null list leaves the spinner without an
                                        // adapter, so the call type can never be chosen.
                                        if (responses != null && responses.size() > 0) {
                                            callingTypeArrayList.clear();
                                            callingTypeArrayList.addAll(responses);
                                            setUpSpinners();
                                        } else {
                                            Timber.i("calling type invalid data  %s ", " null");
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
        }
    }


    /**
     * Checks run in a fixed order: name and number not blank, date picked, number valid, call type
     * chosen, status chosen. Only the first failing check shows its toast, and the method returns
     * true only when all five pass.
     */
    private boolean isValidDetails() {
        boolean flag = false;
        boolean name = false;
        boolean mobileNo = false;
        boolean date = false;

        boolean statusType = false;
        boolean status = false;

        if (!editTextMobileNo.getText().toString().trim().isEmpty() && !mAutoCompleteTextViewName.getText().toString().trim().isEmpty()) {
            name = true;

            // The local booleans shadow the field names, so this.date is used to reach the picked
            // date string.
            if (this.date != null) {
                date = true;
                String phoneNoForValidation = "" + editTextMobileNo.getText().toString().trim();
                // Spaces are removed only for validation. The request still sends the trimmed text
                // with any inner spaces.
                phoneNoForValidation = phoneNoForValidation.replace(" ", "");
                if (Utils.validateContactNumber(phoneNoForValidation)) {
                    mobileNo = true;
                    if (selectedCallingType != -1) {
                        statusType = true;
                        if (selectedCallingStatus != -1) {
                            status = true;
                        } else {
                            Toast.makeText(this, "" + getResources().getString(R.string.error_select_calling_Status), Toast.LENGTH_LONG).show();
                            status = false;
                        }
                    } else {
                        statusType = false;
                        Toast.makeText(this, getResources().getString(R.string.error_select_calling_type), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(this, "" + getResources().getString(R.string.error_invalid_mobile_no), Toast.LENGTH_LONG).show();
                    mobileNo = false;
                }
            } else {
                date = false;
                Toast.makeText(this, "" + getResources().getString(R.string.error_please_select_date), Toast.LENGTH_LONG).show();
            }
        } else {
            name = false;
            mobileNo = false;
            date = false;
            statusType = false;
            status = false;
            Toast.makeText(this, "" + getResources().getString(R.string.error_fill_up_all_details), Toast.LENGTH_LONG).show();
        }

        if (name && mobileNo && date && statusType && status)
            flag = true;
        return flag;
    }

    /**
     * The customer id comes from a static field on LandingActivity, so it must already be set when
     * this runs.
     */
    private void insertCallingDetails() {
        CallingDetails.Request callingDetails = new CallingDetails.Request();
        callingDetails.setCalledDate(date);
        callingDetails.setCalledPersonName(mAutoCompleteTextViewName.getText().toString().trim());
        callingDetails.setMobileNumber(editTextMobileNo.getText().toString().trim());
        callingDetails.setCallTypeId(selectedCallingType);
        callingDetails.setCustID(LandingActivity.CustId);
        callingDetails.setCallStatus(callStatus);
        Timber.d("date", "" + date);
        Timber.d("name", "" + mAutoCompleteTextViewName.getText().toString().trim());
        Timber.d("mobile no", "" + editTextMobileNo.getText().toString().trim());
        Timber.d("Calling Type", "" + selectedCallingType);
        Timber.d("CallSatus", "" + callStatus);

        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // While the wheel is showing, for example because contacts are still loading, the submit
        // does nothing and no message appears.
        if (apiService != null && progressWheel.getVisibility() != View.VISIBLE) {
            showProgressWheel();
            observableCallingDetails = apiService.insertCallingDetails(callingDetails);
            subscription =
                    observableCallingDetails
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<ArrayList<CallingDetails.Response>>() {
                                @Override
                                public void onCompleted() {
                                    try {
                                        hideProgressWheel();
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    try {
                                        hideProgressWheel();
                                        showInsertErrorMessage();
                                    } catch (NullPointerException e1) {
                                        e1.printStackTrace();
                                    } catch (IllegalStateException e1) {
                                        e1.printStackTrace();
                                    }
                                }

                                @Override
                                public void onNext(ArrayList<CallingDetails.Response> responses) {
                                    try {
                                        // Only the first response element is read.
                                        if (responses != null && responses.size() > 0) {
                                            // Set for any non-empty response, valid or not, so the
                                            // caller refreshes even after a rejected insert.
                                            mIsNeedToRefresh = true;
                                            // An isValid value of 1 closes the screen through
                                            // onBackPressed. Any other value keeps the screen open
                                            // and shows the server's message in the status text.
                                            if (responses.get(0).getIsValid() == 1) {
                                                textViewFontCallStatus.setText(responses.get(0).getInfoMessage());
                                                onBackPressed();
                                                textViewFontCallStatus.setVisibility(View.VISIBLE);
                                            } else {
                                                textViewFontCallStatus.setText(responses.get(0).getInfoMessage());
                                                textViewFontCallStatus.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            Timber.i("insert calling details invalid data  %s ", " null");
                                            showInsertErrorMessage();
                                        }
                                    } catch (NullPointerException e) {
                                        e.printStackTrace();
                                    } catch (IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
        }
    }

    /**
     * Blocks the call type spinner and the submit button so that no second request starts, and
     * clears the previous server message.
     */
    private void showProgressWheel() {
        try {
            progressWheel.setVisibility(View.VISIBLE);
            spinnerCallingTypes.setClickable(false);
            buttonSubmit.setClickable(false);
            textViewFontCallStatus.setVisibility(View.GONE);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void hideProgressWheel() {
        try {
            // Only hides the wheel once both the contacts and the call types are done. Each
            // finishing job calls this, and only the last one to finish has an effect.
            if (!mIsLoadingContact && !mIsFetchingCallingTypes) {
                progressWheel.setVisibility(View.GONE);
                spinnerCallingTypes.setClickable(true);
                buttonSubmit.setClickable(true);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void showInsertErrorMessage() {
        Toast.makeText(this, "failed to insert calling data", Toast.LENGTH_LONG).show();
    }


    /**
     * Status labels are fixed here. Their order decides both callStatus and selectedCallingStatus.
     */
    private void setUpSpinnerStatus() {
        final ArrayList<String> callstatus = new ArrayList<String>();
        callstatus.add("Success");
        callstatus.add("UnSuccess");
        ArrayAdapter<String> callStatusArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, callstatus);
        callStatusArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCallingStatus.setAdapter(callStatusArrayAdapter);
        spinnerCallingStatus.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.d("selected calling type position is %s", "" + position);

                // This runs even on the skipped first callback, so callStatus is already 1 before
                // the user picks anything.
                if (position == 0) {
                    callStatus = 1;
                } else {
                    callStatus = 0;
                }

                if (!mFirstTime) {
                    // Success gives 1 and UnSuccess gives 2. Choosing a status also hides the
                    // spinner and copies the label into the text view.
                    selectedCallingStatus = position + 1;
                    spinnerCallingStatus.setVisibility(View.INVISIBLE);
                    textViewFontstatus.setText(callstatus.get(position));
                } else {
                    mFirstTime = false;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerCallingStatus.setVisibility(View.INVISIBLE);
                Timber.d("selected calling type position is %s", "onNothingSelected.");
                // A status is defaulted to the first entry only when none has been chosen yet.
                if (selectedCallingStatus == -1) {
                    selectedCallingStatus = 1;
                    textViewFontstatus.setText(callstatus.get(0));
                }

            }
        });
        spinnerCallingStatus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Hides the spinner when it loses focus, so the text label shows again.
                if (!hasFocus) {
                    spinnerCallingStatus.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Selects position 0, which triggers the first onItemSelected that mFirstTime skips.
        spinnerCallingStatus.setSelection(0);

    }

    /**
     * Rebuilds the label list from the fetched types. It is called only after a non-empty
     * response, so index 0 exists for the onNothingSelected default.
     */
    private void setUpSpinners() {
        callingTypeArrayListString.clear();
        for (int i = 0; i < callingTypeArrayList.size(); i++)
            callingTypeArrayListString.add(callingTypeArrayList.get(i).getCallType());
        ArrayAdapter<String> callingTypeArrayAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, callingTypeArrayListString);
        callingTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerCallingTypes.setAdapter(callingTypeArrayAdapter);
        spinnerCallingTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Timber.d("selected calling type position is %s", "" + position);
                Timber.d("selected calling type name is %s", "" + callingTypeArrayListString.get(position));
                if (!typeFirstTime) {
                    // Position 0 maps to 1, and so on. typeFirstTime keeps the initial automatic
                    // selection from counting as a user choice.
                    selectedCallingType = position + 1;
                    spinnerCallingTypes.setVisibility(View.INVISIBLE);
                    textViewFontCallType.setText(callingTypeArrayListString.get(position));
                } else {
                    typeFirstTime = false;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                spinnerCallingTypes.setVisibility(View.INVISIBLE);
                Timber.d("selected calling type position is %s", "onNothingSelected.");
                if (selectedCallingType == -1) {
                    selectedCallingType = 1;
                    textViewFontCallType.setText(callingTypeArrayListString.get(0));
                }

            }
        });
        spinnerCallingTypes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    spinnerCallingTypes.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Triggers the first callback, which typeFirstTime swallows.
        spinnerCallingTypes.setSelection(0);
    }


    /**
     * Any failure, such as a missing service, is ignored, because hiding the keyboard is only
     * cosmetic.
     */
    private void hideKeyBoard() {
        try {
            InputMethodManager inputManager = (InputMethodManager) CallingTargetActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(mAutoCompleteTextViewName.getWindowToken(), 0);
        } catch (Exception e) {

        }

    }

    /**
     * Reads the device contacts off the main thread. The results are then de-duplicated by name,
     * sorted, appended to mUnCategorizedContactModelArrayList, and finally used to build the
     * autocomplete adapter.
     */
    private class LoadContacts extends AsyncTask<Void, Void, ArrayList<UnCategorizedContactModel>> {
        private Context mContext;

        /**
         * The flag is raised here, on the main thread and before execute, so hideProgressWheel
         * sees it as soon as the call type request starts.
         */
        public LoadContacts(Context context) {
            mIsLoadingContact = true;
            this.mContext = context;
        }

        @Override
        protected ArrayList<UnCategorizedContactModel> doInBackground(Void... voids) {
            return ContactExtractor.fetchAllContactDetails(mContext);
        }


        @Override
        protected void onPostExecute(ArrayList<UnCategorizedContactModel> unCategorizedContactModels) {
            // Clearing the flag first lets hideProgressWheel hide the wheel if the call types have
            // already arrived.
            mIsLoadingContact = false;
            hideProgressWheel();

            // one entry per contact name
            Map<String, UnCategorizedContactModel> unCategorizedContactModelMap = new HashMap<String, UnCategorizedContactModel>();
            // The name is the key, so contacts that share a name collapse to whichever one comes
            // last in the fetched list.
            for (int i = 0; i < unCategorizedContactModels.size(); i++)
                unCategorizedContactModelMap.put(unCategorizedContactModels.get(i).getName(), unCategorizedContactModels.get(i));

            ArrayList<UnCategorizedContactModel> mContactModels = new ArrayList<UnCategorizedContactModel>();
            for (Map.Entry<String, UnCategorizedContactModel> entry : unCategorizedContactModelMap.entrySet()) {
                mContactModels.add(entry.getValue());
            }

            // HashMap iteration order is unspecified, so sorting with the model's comparator gives
            // the suggestions a stable order.
            Collections.sort(mContactModels, UnCategorizedContactModel.contactComparator);

            // Appends rather than replaces, so the list holds exactly one load's worth of contacts
            // only because LoadContacts runs once per activity.
            mUnCategorizedContactModelArrayList.addAll(mContactModels);
            setUpNameAdapter();
        }
    }


    /**
     * Matches case-insensitively anywhere in the name, so typing "AN" keeps every name containing
     * "an" at any position. An empty input matches all contacts.
     */
    private ArrayList<UnCategorizedContactModel> getNewData(String userInput) {
        ArrayList<UnCategorizedContactModel> mNewContactList = new ArrayList<UnCategorizedContactModel>();

        for (int i = 0; i < mUnCategorizedContactModelArrayList.size(); i++) {
            if (mUnCategorizedContactModelArrayList.get(i).getName().toLowerCase().contains("" + userInput.toLowerCase())) {
                mNewContactList.add(mUnCategorizedContactModelArrayList.get(i));
            }
        }
        Timber.d("main contact list size is %s ", "" + mUnCategorizedContactModelArrayList.size());
        Timber.d("filtered contact list size is %s ", "" + mNewContactList.size());
        return mNewContactList;
    }

    /**
     * On every keystroke a fresh adapter is built over the filtered list and set on the field. The
     * full list stays untouched, so deleting characters widens the matches again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            Timber.d(TAG + " User input: %s ", "" + s);
            adapter.notifyDataSetChanged();
            ArrayList<UnCategorizedContactModel> mNewContactList = getNewData(s.toString());
            adapter = new AutoCompleteNameAdapter(CallingTargetActivity.this, R.layout.row_contact_model, mNewContactList);
            mAutoCompleteTextViewName.setAdapter(adapter);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
