/*
 * Prepares a group text message: the "position" extra picks a hot, warm or cold category and a
 * sub-category flag, the matching categorized contacts are loaded, and their phone numbers are
 * kept in numbercat. When the send button is tapped with a non-blank message, sendMessage joins
 * those numbers with commas into an smsto: URI and hands it, with the text, to whatever SMS app
 * resolves the intent. Sent and delivered broadcast receivers set up in registerBroadcastReceiver
 * tally results in the static counters and write a status line. The index field i is shared by the
 * loading loop, the sending loop and the sent receiver's completion check.
 */
package dalmelio.netsurf_direct_us.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

/**
 * this class is used to send the bulk messages to customers.
 */
public class BroadcastMessageActivity extends AppCompatActivity {

    private static final String TAG = BroadcastMessageActivity.class.getSimpleName();
    /**
     * These counters and category numbers are static, so their values carry over between instances
     * of this screen.
     */
    private static int totalSuccess;
    private static int totalFailed;
    private static int categoryType;
    private static int subCategoryType;

    @BindView(R.id.edt_group_type)
    EditText mEditTextGroupType;

    @BindView(R.id.edt_message)
    EditText mEditTextMessage;

    @BindView(R.id.progress_wheel)
    ProgressBar mProgressWheel;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.txt_broadcast_mesg_status)
    TextViewFont mTextViewFontMessageStatus;

    @BindView(R.id.txt_warning_broadcast_mesg)
    TextViewFont mTextViewFontWarningMessage;

    private ArrayList<CategorizedContactModel> mCategorizedContactModels = null;
    private String categoryText = null;
    private String subCategoryText = null;
    private String condition = null;
    /**
     * A field rather than a local loop index; the sent receiver compares it with the list size to
     * decide when to show the totals.
     */
    private int i = 0;
    private ArrayList<String> numbercat = new ArrayList<String>();

    StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before ButterKnife.bind, so the bound views exist when binding runs.
        setContentView(R.layout.activity_broadcast_message);
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard closed when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        ButterKnife.bind(this);

        // One builder reused by sendMessage, which clears it before each join.
        sb = new StringBuilder();

        if (getIntent() != null) {
            initializeToolBar();
            // A missing extra gives 0, which findOutCategory treats as cold and
            // initCategoryForCold as home care.
            subCategoryType = getIntent().getIntExtra("position", 0);
            findOutCategory();

        } else {
            finish();
            Timber.d(TAG + "  closing activity %s ", " intent can't be null.");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * initialize the toolbar
     */
    private void initializeToolBar() {
        toolbar.findViewById(R.id.img_nav_drawer).setVisibility(View.GONE);
        TextViewFont txtToolBar = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);
        txtToolBar.setText(getResources().getString(R.string.prospector));
        toolbar.setBackgroundColor(getResources().getColor(R.color.prospector));
    }

    /**
     * find out the category whether it is hot/warm/cold.
     */
    private void findOutCategory() {
        Timber.d(" sub category is %s ", subCategoryType + "");
        // Positions 1 to 4 map to hot (1), 5 to 8 to warm (2), and everything else, including 0
        // and values above 8, to cold (3).
        if ((subCategoryType >= 1) && (subCategoryType <= 4)) {
            // it is hot category
            categoryType = 1;
            initCategoryForHot();
        } else if ((subCategoryType >= 5) && (subCategoryType <= 8)) {
            categoryType = 2;
            initCategoryForWarm();
        } else {
            categoryType = 3;
            initCategoryForCold();
        }

        if (categoryText!=null)
            mEditTextGroupType.setText(categoryText);

        // Loads contacts for the numeric category and the sub-category flag string chosen above,
        // for example category 2 with "isPC" for position 6.
        mCategorizedContactModels = (ArrayList<CategorizedContactModel>) CategorizedContactModel.getAllCategorizedContactsFor(categoryType, subCategoryText);
        Timber.d(" There are total %s  records in broad cast list", mCategorizedContactModels.size() + "");
        // Cleared first so a repeat call does not append the numbers twice.
        numbercat.clear();
        for (i = 0; i < mCategorizedContactModels.size(); i++) {
            // Concatenating with an empty string turns a null phone number into the text "null"
            // rather than failing.
            numbercat.add(mCategorizedContactModels.get(i).getPhoneNumber() + "");
        }
        for (int j = 0; j < mCategorizedContactModels.size(); j++) {
        }
    }

    /**
     * initialize the sub category , for hot
     */
    private void initCategoryForHot() {
        // Position 3 falls to the final branch, giving home care; the flag strings isHC, isPC,
        // isBZ and isHO are what the contact query receives.
        if (subCategoryType == 1) {
            categoryText = "TO: HOT HEALTH CARE";
            subCategoryText = "isHC";
        } else if (subCategoryType == 2) {
            categoryText = "TO: HOT PERSONAL CARE";
            subCategoryText = "isPC";
        } else if (subCategoryType == 4) {
            categoryText = "TO: HOT BUSINESS";
            subCategoryText = "isBZ";
        } else {
            categoryText = "TO: HOT HOME CARE";
            subCategoryText = "isHO";
        }
    }

    /**
     * initialize the sub category , for warm
     */
    private void initCategoryForWarm() {
        // Same layout as the hot table shifted by four: 5, 6 and 8 pick health, personal and
        // business, and 7 falls through to home care.
        if (subCategoryType == 5) {
            categoryText = "TO: WARM HEALTH CARE";
            subCategoryText = "isHC";
        } else if (subCategoryType == 6) {
            categoryText = "TO: WARM PERSONAL CARE";
            subCategoryText = "isPC";
        } else if (subCategoryType == 8) {
            categoryText = "TO: WARM BUSINESS";
            subCategoryText = "isBZ";
        } else {
            categoryText = "TO: WARM HOME CARE";
            subCategoryText = "isHO";
        }
    }

    /**
     * initialize the sub category , For cold
     */
    private void initCategoryForCold() {
        // Here 9, 10 and 12 pick health, personal and business; 11 and any value outside 1 to 12
        // land on home care.
        if (subCategoryType == 9) {
            categoryText = "TO: COLD HEALTH CARE";
            subCategoryText = "isHC";
        } else if (subCategoryType == 10) {
            categoryText = "TO: COLD PERSONAL CARE";
            subCategoryText = "isPC";
        } else if (subCategoryType == 12) {
            categoryText = "TO: COLD BUSINESS";
            subCategoryText = "isBZ";
        } else {
            categoryText = "TO: COLD HOME CARE";
            subCategoryText = "isHO";
        }
    }

    /**
     * when clicked on send sms button
     */
    @OnClick(R.id.btn_send_message)
    public void onClickSendMessage(View v) {
        String message = mEditTextMessage.getText().toString();

        // Whitespace-only input counts as empty and shows a toast; the untrimmed text is what gets
        // sent.
        if (message.trim().length() > 0) {
            Timber.d("message %s ", message);
            sendMessage(message);
        } else {
            Toast.makeText(getApplicationContext(), "Message is empty.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * opens the sms app with all numbers of the list and the message.
     */
    private void sendMessage(String message) {
        SmsManager smsManager = SmsManager.getDefault();

        for (i = 0; i < mCategorizedContactModels.size(); i++) {
            String SENT = "sent" + mCategorizedContactModels.get(i).getPhoneNumber();
            String DELIVERED = "deliverd" + mCategorizedContactModels.get(i).getPhoneNumber();
            String phnNo = mCategorizedContactModels.get(i).getPhoneNumber();
        }
        // Resets the shared builder so numbers from an earlier tap are not joined again.
        sb.setLength(0);
        String sep = "";
        // The separator starts empty and becomes a comma after the first number, so numbers 555
        // and 777 join as "555,777" with no leading or trailing comma.
        for (String s : numbercat) {
            sb.append(sep);
            sep = ",";
            sb.append(s);
        }

        String no = sb.toString();

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // With no contacts the URI is just "smsto:" and the SMS app opens with no recipients.
        intent.setData(Uri.parse("smsto:" + no));
        intent.putExtra("sms_body", message);
        // If no app handles SENDTO the intent is dropped without any message to the user.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    private void showProgress() {
        mTextViewFontMessageStatus.setVisibility(View.VISIBLE);
        mProgressWheel.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the status text and hides the progress wheel; message + "" makes a null message appear
     * as "null".
     */
    private void hideProgressWithMessage(String message) {
        mTextViewFontMessageStatus.setVisibility(View.VISIBLE);
        mTextViewFontMessageStatus.setText(message + "");
        mProgressWheel.setVisibility(View.GONE);
    }

    /**
     * SMS SENT AND DELIVERED BROAD CAST RECEIVERS.
     */
    private void registerBroadcastReceiver(String deliverSMSAction, String sentSMSAction) {
        //---when the SMS has been delivered---
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Delivery reports: RESULT_OK turns the status green, RESULT_CANCELED red; any
                // other result code leaves the screen unchanged.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        Toast.makeText(getBaseContext(), "SMS delivered",
                                Toast.LENGTH_SHORT).show();

                        if (mTextViewFontMessageStatus != null)
                            try {
                                hideProgressWithMessage("SMS delivered");
                                mTextViewFontMessageStatus.setText("SMS delivered");
                                mTextViewFontMessageStatus.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
                                mTextViewFontMessageStatus.setVisibility(View.VISIBLE);
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        break;
                    case Activity.RESULT_CANCELED:
                        try {
                            hideProgressWithMessage("SMS not delivered");
                            mTextViewFontMessageStatus.setText("SMS not delivered");
                            mTextViewFontMessageStatus.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
                            mTextViewFontMessageStatus.setVisibility(View.VISIBLE);
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }, new IntentFilter(deliverSMSAction));

        //---when the SMS has been sent or failed---
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context arg0, Intent arg1) {
                // Sent reports: RESULT_OK counts a success, the four listed SmsManager errors
                // count a failure, and other codes are not counted.
                switch (getResultCode()) {
                    case Activity.RESULT_OK:
                        totalSuccess++;
                        break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                        totalFailed++;
                        break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                        totalFailed++;
                        break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                        totalFailed++;
                        break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                        totalFailed++;
                        break;
                }

                // When the shared index equals the last list position the totals are shown, e.g. 3
                // successes and 1 radio-off failure give "Successfully sent 3" and "Failed to send
                // 1" on two lines.
                if (i == mCategorizedContactModels.size() - 1) {
                    //showing the result after total SMS is sent and failed;
                    try {
                        String resultMessage = "Successfully sent " + totalSuccess + " \nFailed to send " + totalFailed;
                        hideProgressWithMessage(resultMessage);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new IntentFilter(sentSMSAction));
    }
}
