/*
 * Compares the current cycle with the previous one: a header with a live countdown, totals for
 * both cycles and a two-line chart per day. On first creation a header request runs; its first
 * result starts a one-second countdown timer and asks for the comparison details. Each details
 * result fills the totals and then asks for the chart data. The first details result also starts a
 * 15-second timer that repeats the details and header requests. Shared flags and timerCountDown
 * decide which of these steps run again, onDestroy stops the timers and the latest subscriptions,
 * and a connectivity callback retries when the no-data message is showing.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.CurrentCycleDetails;
import dalmelio.netsurf_direct_us.models.CycleCompareChart;
import dalmelio.netsurf_direct_us.models.CycleCompareChartRequest;
import dalmelio.netsurf_direct_us.models.CycleCompareToDetail;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CycleComparisonFragment extends BaseUsFragment implements LandingActivity.ConnectivityStatusListener {

    @BindView(R.id.rel_progress_wheel)
    RelativeLayout progressWheelLayout;
    @BindView(R.id.cycle_compare_chart)
    LineChart cycleCompareChart;
    @BindView(R.id.hours_tv)
    TextViewFont hoursTv;
    @BindView(R.id.seconds_tv)
    TextViewFont secondsTv;
    @BindView(R.id.minutes_tv)
    TextViewFont minutesTv;
    @BindView(R.id.days_tv)
    TextViewFont daysTv;
    @BindView(R.id.rrt_current_tv)
    TextViewFont rrtCurrentTv;
    @BindView(R.id.rrt_last_tv)
    TextViewFont rrtLastTv;
    /**
     * Field names and view ids do not pair up by name here (rrcLastTv is bound to trc_current_tv;
     * trcCurrentTv, trcLastTv and trtLastTv to current, totalvalue and tocyclevalue);
     * populateReceiptValues writes by field, so these ids decide where each value appears.
     */
    @BindView(R.id.trc_current_tv)
    TextViewFont rrcLastTv;
    @BindView(R.id.rrc_current_tv)
    TextViewFont rrcCurrentTv;
    @BindView(R.id.current)
    TextViewFont trcCurrentTv;
    @BindView(R.id.totalvalue)
    TextViewFont trcLastTv;
    @BindView(R.id.tocyclevalue)
    TextViewFont trtLastTv;
    @BindView(R.id.current_cycle_tv)
    TextViewFont currentCycleTv;
    @BindView(R.id.last_updated_tv)
    TextViewFont lastUpdatedTv;
    @BindView(R.id.rel_cycle_comparison_data_available)
    RelativeLayout mRelativeLayoutDataAvailable;

    @BindView(R.id.txt_data_not_available)
    TextViewFont mTextViewFontDataNotAvailable;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Latest responses from the three requests; only element 0 of the header and details lists is
     * read, while the chart list is used in full.
     */
    private ArrayList<CycleCompareToDetail.Response> cycleCompareToDetail;
    private ArrayList<CycleCompareChart> cycleCompareCharts;
    private ArrayList<CurrentCycleDetails> currentCycleDetails;
    private View view = null;
    /**
     * A null timerCountDown means no header result has been handled yet; getCurrentCycle starts
     * the countdown and the details request only in that state, and the connectivity retry also
     * checks it.
     */
    private Timer timerCountDown, timerAutoRefresh;
    /**
     * isCurrentCycleApi true makes the next timer update take its time from the server data and
     * start the countdown. isCycleComparisionFirstTime lets only the first successful details
     * result start the auto-refresh timer.
     */
    private boolean isCurrentCycleApi = false, isCycleComparisionFirstTime = true;
    private final int NOT_SELECTED_POSITION = -1;
    ArrayList<Map.Entry> entries = new ArrayList<>();
    private Observable<ArrayList<CycleCompareChart>> cycleCompareChartObservable;
    private Observable<ArrayList<CycleCompareToDetail.Response>> cycleCompareToDetailObservable;
    private Observable<ArrayList<CurrentCycleDetails>> currentCycleDetailsObservable;
    /**
     * Each new request overwrites its subscription field, so onDestroy can only unsubscribe the
     * most recent one of each kind.
     */
    private Subscription cycleComaparisionSubscription;
    private Subscription currentCycleSubscription;
    private Subscription cycleCompareChartsubscriber;

    public CycleComparisonFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in a field, so when the view is created again the same view is
        // reused and only rebound, and the first-load requests do not run a second time.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_cycle_comparison, null);
            ButterKnife.bind(this, view);

            // A null client goes straight to the no-data state; otherwise the wheel shows and the
            // first-load chain starts from the header.
            UsApiInterface netsurfApiInterface = ApiClient.getApiClient(getActivity(), true);
            setToolbar();
            if (netsurfApiInterface != null) {
                showProgressWheel();
                // Set before the request, so the first header result reads the remaining time from
                // the server data instead of advancing the local clock.
                isCurrentCycleApi = true;
                mRelativeLayoutDataAvailable.setVisibility(View.GONE);
                progressWheelLayout.setVisibility(View.VISIBLE);
                getCurrentCycle(netsurfApiInterface);
            } else {
                setDataNotAvailable();
            }
        } else {
            ButterKnife.bind(this, view);
        }

        // Chart setup runs on both paths because the chart object is the same when the view is
        // reused. setScaleMinima(3f, 1f) opens the x axis zoomed three times, so about a third of
        // the days are visible; vertical scaling is off, so only horizontal drag and zoom apply.
        cycleCompareChart.setDrawGridBackground(true);
        cycleCompareChart.setDescription("");
        cycleCompareChart.setHighlightEnabled(true);

        cycleCompareChart.getAxisRight().setEnabled(false);
        cycleCompareChart.setTouchEnabled(true);
        cycleCompareChart.setDragEnabled(true);
        cycleCompareChart.setScaleYEnabled(false);
        cycleCompareChart.setPinchZoom(false);

        cycleCompareChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        cycleCompareChart.getXAxis().setAvoidFirstLastClipping(true);
        cycleCompareChart.setScaleMinima(3f, 1f);

        return view;
    }

    private void setToolbar() {
        TextViewFont textView = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);
        textView.setText("MONTH COMPARISION");

        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.cycle_comparison));
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached; the resulting
                // NullPointerException is logged rather than crashing the click.
                try {
                    DrawerLayout drawer = ((LandingActivity) getActivity()).getDrawerLayout();
                    // Open drawer
                    drawer.openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    private void getCurrentCycle(final UsApiInterface netsurfApiInterface) {

        currentCycleDetailsObservable = netsurfApiInterface.getCycleCompHeader();

        // The request runs on the io scheduler and its callbacks arrive on the main thread, so the
        // views can be touched directly in them.
        currentCycleSubscription = currentCycleDetailsObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<CurrentCycleDetails>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // The views may be gone by the time the error arrives; failures while showing the
                // no-data state are only logged.
                try {
                    setDataNotAvailable();
                } catch (NullPointerException e1) {
                    Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                } catch (IllegalStateException e1) {
                    Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                }
            }

            @Override
            public void onNext(final ArrayList<CurrentCycleDetails> currentCycleDetailsValue) {

                try {
                    // Only the first element of the header list is used.
                    currentCycleTv.setText(getActivity().getString(R.string.current_cycle) + " " + currentCycleDetailsValue.get(0).getCurrentCycle());
                    if (currentCycleDetailsValue != null) {
                        Timber.i(getActivity().getString(R.string.last_updated_on) + " " + currentCycleDetailsValue.get(0).getSystemDate());

                        // Called from the main thread here, so runOnUiThread runs the block
                        // immediately rather than queueing it.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                lastUpdatedTv.setText(getActivity().getString(R.string.last_updated_on) + " " + currentCycleDetailsValue.get(0).getSystemDate());
                                // Later header results, such as those from auto-refresh, only
                                // update the last-updated text: the countdown keeps its own clock,
                                // and the details are requested by the refresh timer itself.
                                if (timerCountDown == null) {
                                    currentCycleDetails = currentCycleDetailsValue;
                                    populateCurrentCycleTimerValue();

                                    getCycleComaparisonDetails(netsurfApiInterface);
                                }
                            }
                        });


                    } else {
                        daysTv.setText(getActivity().getString(R.string.na));
                        hoursTv.setText(getActivity().getString(R.string.na));
                        minutesTv.setText(getActivity().getString(R.string.na));
                        secondsTv.setText(getActivity().getString(R.string.na));
                        setDataNotAvailable();

                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The first call after a fresh header reads the remaining time from the server data, clears
     * the flag and starts the timer. Every later call adds 1000 ms to systemDataTime and
     * recomputes from it; for example, after 5 ticks the value passed is 5000 higher than the
     * server's.
     */
    private void populateCurrentCycleTimerValue() {
        long day[];

        if (isCurrentCycleApi) {
            day = currentCycleDetails.get(0).getRemainingFormatedTime();
            // The flag is cleared before the timer starts, so the timer's first tick, which runs
            // immediately with delay 0, takes the advancing branch.
            isCurrentCycleApi = false;
            setTimerCountDown();
        } else {
            currentCycleDetails.get(0).systemDataTime = currentCycleDetails.get(0).systemDataTime + 1000;
            day = currentCycleDetails.get(0).getRemainingFormatedTime(currentCycleDetails.get(0).systemDataTime);
        }

        try {

            // The array holds days, hours, minutes and seconds at indices 0 to 3.
            daysTv.setText("" + day[0]);
            hoursTv.setText("" + day[1]);
            minutesTv.setText("" + day[2]);
            secondsTv.setText("" + day[3]);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    private void setTimerCountDown() {
        // Only one countdown timer is ever created; the check stops a repeated first-load path
        // from starting a second one.
        if (timerCountDown == null) {
            timerCountDown = new Timer();
            timerCountDown.scheduleAtFixedRate(new TimerTask() {

                @Override
                public void run() {
                    // TimerTask runs on the Timer's own thread, so the view update is posted to
                    // the main thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            populateCurrentCycleTimerValue();
                        }
                    });
                }
            }, 0, 1000);
        }
    }

    private void setAutoRefreshTimer() {
        // The first run has delay 0, so details and header are requested again right away, then
        // every 15000 ms. A null client skips that round only.
        timerAutoRefresh = new Timer();
        timerAutoRefresh.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                UsApiInterface netsurfApiInterface = ApiClient.getApiClient(getActivity(), false);
                if (netsurfApiInterface != null) {
                    getCycleComaparisonDetails(netsurfApiInterface);
                    getCurrentCycle(netsurfApiInterface);
                }
            }
        }, 0, 15000);
    }

    /**
     * The request carries the static customer id from LandingActivity. On success it shows the
     * data, caches element 0's totals, fills the views (which also requests the chart) and, the
     * first time only, starts auto-refresh.
     */
    private void getCycleComaparisonDetails(final UsApiInterface netsurfApiInterface) {
        CycleCompareToDetail.Request request = new CycleCompareToDetail.Request();
        request.setCustID(LandingActivity.CustId);
        cycleCompareToDetailObservable = netsurfApiInterface.getCycleCompairToDetail(request);
        cycleComaparisionSubscription = cycleCompareToDetailObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<CycleCompareToDetail.Response>>() {
            @Override
            public void onCompleted() {
                // On completion the wheel is hidden, since a result may already have hidden it in
                // onNext.
                hideProgressWheel();
            }

            @Override
            public void onError(Throwable e) {
                try {
                    e.printStackTrace();
                    hideProgressWheel();
                    setDataNotAvailable();
                } catch (NullPointerException e1) {
                    Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                } catch (IllegalStateException e1) {
                    Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                }
            }

            @Override
            public void onNext(ArrayList<CycleCompareToDetail.Response> cycleCompareToDetails) {
                try {
                    hideProgressWheel();
                    cycleCompareToDetail = cycleCompareToDetails;
                    setDataAvailable();
                    // The log line has its own try block, so a failure while building it does not
                    // stop the values from being filled.
                    try {
                        Timber.i("CycleCompareToDetail:" + cycleCompareToDetail.get(0).getString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    populateReceiptValues();
                    // The flag is cleared only after the timer starts, so a single refresh timer
                    // exists for the fragment's life.
                    if (isCycleComparisionFirstTime) {
                        setAutoRefreshTimer();

                        isCycleComparisionFirstTime = false;
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                } catch (IllegalStateException ex) {
                }
            }
        });
    }

    /**
     * Needs a details result: the last and current cycle ids from its first element form the chart
     * request. Because populateReceiptValues calls this on every details result, each refresh also
     * reloads the chart. An error leaves the chart showing its previous data.
     */
    private void getCycleCompareChart() {
        if (cycleCompareToDetail != null) {
            CycleCompareChartRequest request = new CycleCompareChartRequest
                    (cycleCompareToDetail.get(0).getLastCycleId(),
                            cycleCompareToDetail.get(0).getCurrentCycleId());

            UsApiInterface netsurfApiInterface = ApiClient.getApiClient(getActivity(), false);
            cycleCompareChartObservable = netsurfApiInterface.getCycleCompChart(request);
            cycleCompareChartsubscriber = cycleCompareChartObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<CycleCompareChart>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(ArrayList<CycleCompareChart> cycleCompareCharts1) {
                    try {
                        cycleCompareCharts = cycleCompareCharts1;
                        populateChart();
                    } catch (NullPointerException e) {
                        e.printStackTrace();

                    } catch (IllegalStateException e1) {

                    }
                }
            });

        }

    }

    /**
     * X labels are the day numbers in response order. Pass j=0 builds the current-cycle line,
     * leaving out every day whose amount is not above zero; pass j=1 builds the previous-cycle
     * line with all days. i becomes the index of the first day whose current amount is 0 and, once
     * set, does not change in the second pass. Example: current amounts [5, 7, 0, 0] give i = 2,
     * current points at x 0 and 1, and four previous points.
     */
    private void populateChart() {

        ArrayList<String> xEntry = new ArrayList<>();


        for (CycleCompareChart chart : cycleCompareCharts) {
            xEntry.add(chart.getDaynumber());
            Timber.i(" days asre  %s ", "" + chart.getDaynumber());
        }
        ArrayList<LineDataSet> lineDataSets = new ArrayList<LineDataSet>();
        int i = -1;
        for (int j = 0; j < 2; j++) {
            ArrayList<Entry> yEntry = new ArrayList<>();
            int index = 0;
            for (CycleCompareChart chart : cycleCompareCharts) {

                // first day without a current amount marks today
                if (chart.getCurrentCycleammount() == 0 && i == -1) {
                    i = index;
                }

                if (j == 0) {
                    Timber.i(" to  %s ", "" + i);
                    if (chart.getCurrentCycleammount() > 0)
                        yEntry.add(new Entry((float) chart.getCurrentCycleammount(), index));
                } else {
                    yEntry.add(new Entry((float) chart.getPrevCycleammount(), index));
                }
                index++;
            }

            LineDataSet lineDataSet;
            if (j == 0) {
                Timber.i(" toar1  %s ", "" + j);
                lineDataSet = new LineDataSet(yEntry, getActivity().getString(R.string.current_cycle));
                lineDataSet.setColor(getActivity().getResources().getColor(R.color.cycle_comparison));
                lineDataSet.setCircleColor(getActivity().getResources().getColor(R.color.cycle_comparison));
            } else {
                Timber.i(" toare2  %s ", "" + j);
                lineDataSet = new LineDataSet(yEntry, getActivity().getString(R.string.previous_cycle));
                lineDataSet.setColor(getActivity().getResources().getColor(R.color.customer_support));
                lineDataSet.setCircleColor(getActivity().getResources().getColor(R.color.customer_support));
            }
            lineDataSet.setLineWidth(3F);

            lineDataSet.setCircleSize(4F);
            lineDataSet.setValueTextSize(8);
            lineDataSets.add(lineDataSet);
        }
        // Both data sets share the one label list, and entries refer to it by their x index.
        LineData data = new LineData(xEntry, lineDataSets);

        cycleCompareChart.setData(data);
        cycleCompareChart.invalidate();
        Timber.i(" total x items are  %s ", "" + data.getXValCount());
        Timber.i(" position of today in data set is  %s ", "" + i);
        // The view is scrolled to start two days before today; the check keeps the target at or
        // above 0, and i stays -1 when no day has a zero amount, so the view is not moved.
        if (i > 1)
            cycleCompareChart.moveViewToX(i - 2);
    }

    /**
     * Fills the count and turnover views from the first details element, then requests the chart.
     * The DecimalFormat pattern "0" with up to 340 fraction digits prints a double without
     * grouping or exponent, e.g. 1234.5 as "1234.5" and 1.0E7 as "10000000".
     */
    private void populateReceiptValues() {
        Timber.i("populateReceiptValue");
        if (cycleCompareToDetail != null) {
            DecimalFormat df = new DecimalFormat("0");
            df.setMaximumFractionDigits(340);
            rrcLastTv.setText(" " + String.format(df.format(cycleCompareToDetail.get(0).getCurrentCycleTotalCount())));
            rrtLastTv.setText("$ " + String.format(df.format(cycleCompareToDetail.get(0).getCurrentCycleTotalTurnover())));
            rrcCurrentTv.setText("" + String.format(df.format(cycleCompareToDetail.get(0).getLastCycleTotalCount())));


            // Totals are plain sums of both cycles; e.g. counts 12 and 30 give " 42" in trcLastTv.
            double totalCount = cycleCompareToDetail.get(0).getCurrentCycleTotalCount() + cycleCompareToDetail.get(0).getLastCycleTotalCount();

            double totalTurnover = cycleCompareToDetail.get(0).getCurrentCycleTotalTurnover() + cycleCompareToDetail.get(0).getLastCycleTotalTurnover();

            trtLastTv.setText("$ " + String.format(df.format(totalTurnover)));
            rrtCurrentTv.setText("$ " + String.format(df.format(cycleCompareToDetail.get(0).getLastCycleTotalTurnover())));


            trcLastTv.setText(" " + String.format(df.format(totalCount)));

            getCycleCompareChart();

        }
    }

    /**
     * These helpers ignore the NullPointerException raised when the wheel view is not bound.
     */
    private void showProgressWheel() {
        try {
            progressWheelLayout.setVisibility(View.VISIBLE);
        } catch (NullPointerException ex) {
        }
    }

    private void hideProgressWheel() {
        try {
            progressWheelLayout.setVisibility(View.GONE);
        } catch (NullPointerException ex) {
        }
    }

    @Override
    public void onDestroy() {
        // Stops the latest subscription of each kind and both timers; the timers are stopped only
        // here.
        super.onDestroy();
        if (cycleComaparisionSubscription != null)
            cycleComaparisionSubscription.unsubscribe();
        if (currentCycleSubscription != null)
            currentCycleSubscription.unsubscribe();
        if (cycleCompareChartsubscriber != null)
            cycleCompareChartsubscriber.unsubscribe();
        if (timerCountDown != null)
            timerCountDown.cancel();
        if (timerAutoRefresh != null)
            timerAutoRefresh.cancel();
    }

    /**
     * Unlike the wheel helpers these are not guarded, so callers wrap them in try blocks.
     */
    private void setDataNotAvailable() {
        mRelativeLayoutDataAvailable.setVisibility(View.GONE);
        progressWheelLayout.setVisibility(View.GONE);
        mTextViewFontDataNotAvailable.setVisibility(View.VISIBLE);
    }

    private void setDataAvailable() {
        mRelativeLayoutDataAvailable.setVisibility(View.VISIBLE);
        progressWheelLayout.setVisibility(View.GONE);
        mTextViewFontDataNotAvailable.setVisibility(View.GONE);
    }

    @Override
    public void onConnectivityStatusChange(boolean connected) {
        Timber.d(CycleComparisonFragment.class.getName() + " connectivity status is %s ", "" + connected);
        // Retries only with an activity, a connection and the no-data message showing. The retry
        // restarts from the header request, like the first load. Once the countdown runs, the
        // header keeps its time and no longer asks for the details, so they are asked for here.
        if (getActivity() != null && connected && mTextViewFontDataNotAvailable != null &&
                mTextViewFontDataNotAvailable.getVisibility() == View.VISIBLE) {
            UsApiInterface netsurfApiInterface = ApiClient.getApiClient(getActivity(), false);
            if (netsurfApiInterface != null) {
                // Without a countdown, the flag makes the header result start it as on first load;
                // with one running, the flag stays false and the ticks keep advancing the local
                // clock.
                isCurrentCycleApi = timerCountDown == null;
                mTextViewFontDataNotAvailable.setVisibility(View.GONE);
                mRelativeLayoutDataAvailable.setVisibility(View.GONE);
                progressWheelLayout.setVisibility(View.VISIBLE);
                getCurrentCycle(netsurfApiInterface);
                if (timerCountDown != null)
                    getCycleComaparisonDetails(netsurfApiInterface);
            }

        }
    }
}
