/*
 * Shows the customer's daily calling figures (achieved, remaining and target), fetched from the
 * API. getDailyTargets sends a request with LandingActivity.CustId, does the work on the io
 * scheduler and delivers the result on the main thread. There the first element of the reply fills
 * three text views. The Edit button opens CallingTargetActivity with request code 21000.
 * onActivityResult fetches again when the returned intent has refresh_data set to true, and
 * onResume fetches again too. The other lifecycle callbacks only log.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CallingTargetActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.GetUpdatedDailyCallingTarget;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CallingDataFragment extends BaseUsFragment {

    /**
     * TAG takes HomeFragment's class name, so this fragment's log lines carry that name.
     */
    private static final String TAG = HomeFragment.class.getName(),
            POSITION_TAG                = "position",
    DATA_NOT_AVAILABLE = "Data not available.",
    FETCHING_DATA_FROM_DB = "Fetching data from database.",
    DALMELIO_DOWNLOAD_TITLE = "Acme- updating application...",
    NETSURF = "Acme";

    @BindView(R.id.progress_wheel)
    ProgressBar progressWheel;
    @BindView(R.id.txt_achieved_calling_value)
    TextViewFont textViewAchievedCallingValue;
    @BindView(R.id.txt_remaining_calling_value)
    TextViewFont textViewRemainingCallingValue;
    @BindView(R.id.txt_home_calling_target)
    TextViewFont textViewCallingTarget;
    @BindView(R.id.calling_target)
    LinearLayout calling_target_data;
    @BindView(R.id.txt_data_not_available)
    TextViewFont textViewDataNotAvailable;
    @BindView(R.id.txt_home_edit_calling_target)
    Button textViewEditCallingTarget;
    Subscription subscription,subscriptionVersion,subscriptionData;
    Observable<ArrayList<GetUpdatedDailyCallingTarget.Response>> callResponseObservable;
    private View view               = null;
    private DownloadManager downloadManager;
    private long downloadReference;
    private int custId  = 0;

    private boolean mCheckForUpdate = false,
            mIsReceiverRegistered   = false,
            mIsFrommLogin           = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d(TAG + " %s", " onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Timber.d(TAG + " %s", " onCreateView() creating new view");
        // The bind below needs fragment_home to contain every id that the binding class looks up,
        // or binding throws.
        view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);

        textViewEditCallingTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getActivity(), CallingTargetActivity.class);
                startActivityForResult(intent,21000);
            }
        });

        // On first display both this call and the one in onResume run, so two requests go out and
        // whichever reply arrives last sets the figures.
        getDailyTargets();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Timber.d(TAG + " %s", " onActivityCreated()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Timber.d(TAG + " %s", " onDestroyView()");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Timber.d(TAG + " %s", " onAttach()");
    }

    @Override
    public void onPause() {
        super.onPause();

        Timber.d(TAG + " %s", " onPause()");
    }

    @Override
    public void onStart() {
        super.onStart();
        Timber.d(TAG + " %s", " onStart()");
    }
    @Override
    public void onResume() {
        super.onResume();
        Timber.d(TAG + " %s", " onResume()");
        getDailyTargets();
    }

    @Override
    public void onStop() {
        super.onStop();
        Timber.d(TAG + " %s", " onStop()");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Timber.d(TAG + " %s", " onDetach()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        Timber.d(TAG + " %s", "onActivity Result");

        final Activity activity = getActivity();
        // Only RESULT_OK is handled; a cancelled edit screen leaves the figures as they are.
        if(resultCode == activity.RESULT_OK)
        {
            // Request code 2015 is handled like 21000, but this fragment itself starts only 21000.
            if(requestCode == 2015)
            {
                if(data != null && data.getBooleanExtra("refresh_data", false)) {
                    getDailyTargets();
                }
            }
            else if(requestCode == 21000)
            {
                if(data != null && data.getBooleanExtra("refresh_data", false)) {
                    getDailyTargets();
                }
            }
        }
    }

    /**
     * Truncates a numeric string toward zero through BigDecimal: "12.75" gives "12" and "-3.9"
     * gives "-3". A non-numeric string throws NumberFormatException. Values outside int range wrap
     * to their low 32 bits.
     */
    private String validateNumber(String number)
    {
        Timber.d("Number is %s ", "" + number);
        final BigDecimal bigDecimal = new BigDecimal(number);
        final String n = ""+bigDecimal.intValue();
        Timber.d("number becomes %s ", "" + n);
        return n;
    }

    private void getDailyTargets()
    {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), true);
        // Offline there is no client, only the no-network dialog: the figures stay as they are.
        if (usApiInterface == null)
            return;
        // The wheel is shown only after a client exists, so the offline return above never leaves
        // it spinning.
        progressWheel.setVisibility(View.VISIBLE);

        GetUpdatedDailyCallingTarget.Request  request = new GetUpdatedDailyCallingTarget.Request();
        request.setCustID(LandingActivity.CustId);
        callResponseObservable = usApiInterface.getCallingTargets(request);
        subscription = callResponseObservable.
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<ArrayList<GetUpdatedDailyCallingTarget.Response>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the wheel is hidden; the last figures shown stay on
                        // screen.
                        try {
                            progressWheel.setVisibility(View.GONE);
                        } catch (Exception e1) {
                            Timber.i("error while showing snack bar %s ", "" + e1.getMessage());
                            Toast.makeText(getActivity(), "error is" + e1.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onNext(ArrayList<GetUpdatedDailyCallingTarget.Response> updatedDailyCallingTargetResponse) {
                        try {
                            progressWheel.setVisibility(View.GONE);

                            // A null list skips the update. An empty list reaches initializeView,
                            // where get(0) throws IndexOutOfBoundsException; that is caught below
                            // and shown as a toast.
                            if (updatedDailyCallingTargetResponse != null) {

                                initializeView(updatedDailyCallingTargetResponse);
                            }
                        }
                        catch (Exception e)
                        {
                            Timber.i("error while showing snack bar %s ", "" + e.getMessage());
                            Toast.makeText(getActivity(), "error is" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Only the first element is read and any further entries are ignored. Concatenating with ""
     * turns each value into its string form, e.g. 7 becomes "7".
     */
    private void initializeView(ArrayList<GetUpdatedDailyCallingTarget.Response> updatedDailyCallingTargetResponse)
    {
        progressWheel.setVisibility(View.GONE);
        textViewAchievedCallingValue.setText(updatedDailyCallingTargetResponse.get(0).getAchievedCalling() + "");
        textViewRemainingCallingValue.setText(updatedDailyCallingTargetResponse.get(0).getRemainingCalling() + "");
        textViewCallingTarget.setText(updatedDailyCallingTargetResponse.get(0).getDailyCallingTarget() + "");
    }
}
