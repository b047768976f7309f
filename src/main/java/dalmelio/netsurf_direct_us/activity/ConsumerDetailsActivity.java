/*
 * Shows one consumer's purchase history. onCreate reads the consumer id from the "IID" extra,
 * starts an order-list request through ApiClient and shows a progress adapter while the request
 * runs. Callbacks come back on the main thread: a non-empty result fills the RecyclerView and the
 * total label, and an empty result or an error swaps in an adapter with no list. Country, language
 * and introducer ids are read from static fields of LandingActivity. The month spinner is hidden
 * from the start; getMonths and setupMonthList fill it and record a 1-based month.
 */
package dalmelio.netsurf_direct_us.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.OrderAdapter;
import dalmelio.netsurf_direct_us.models.GetMonthList;
import dalmelio.netsurf_direct_us.models.GetOrderList;
import dalmelio.netsurf_direct_us.models.LiveEvent;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class ConsumerDetailsActivity extends AppCompatActivity {
    private static final String DATE_PICKER = "datePicker";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.total_orders)
    TextViewFont total_orders;
    @BindView(R.id.spinner_person)
    Spinner spinneritem;
    OrderAdapter orderAdapter;
    private String date = null;
    private View view = null;
    private ArrayList<LiveEvent.Response> dataregion = new ArrayList<>();
    private String region_name;
    /**
     * Holds the last non-empty order response. The same list instance is handed to OrderAdapter,
     * so clearing it changes what the adapter shows.
     */
    private ArrayList<GetOrderList.Response> prod_List = new ArrayList<>();
    private Observable<ArrayList<GetOrderList.Response>> prodObservable;
    /**
     * Month responses; mon_list below holds their labels in the same order.
     */
    private ArrayList<GetMonthList.Response> mont_list = new ArrayList<>();
    private ArrayList<GetOrderList.Response> mont_list_latest = new ArrayList<>();
    private ArrayList<String> mon_list = new ArrayList<>();
    private Observable<ArrayList<GetMonthList.Response>> monthObservable;
    /**
     * Both requests write to this one field, so each subscribe overwrites it and onDestroy
     * unsubscribes whichever was stored last.
     */
    private Subscription subscription;
    int consumer_record, total_ord;
    /**
     * Stays -1 until the user picks a month; after that it is a 1-based position.
     */
    private int selectedMonth = -1;
    private boolean mFirstTime = true;
    private String regionWise;
    private String regionName_ao_data;
    private String storid, mcm_id;
    int posn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_purchase_history);
        // bind has to run after setContentView, because the bindings look views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setUpToolBar();
        spinneritem.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Defaults to 0 when the extra is absent, and that 0 is then sent as the customer id.
        consumer_record = getIntent().getIntExtra("IID", 0);
        // Calling showProgressView after getOrders still puts the progress adapter in place first,
        // since results are delivered on the main thread and cannot run until onCreate returns.
        getOrders();
        showProgressView();

    }

    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.my_region));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        toolbar.setTitle("PURCHASE HISTORY");
        setSupportActionBar(toolbar);
        // These calls need setSupportActionBar above; before that call getSupportActionBar does
        // not refer to this toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up takes the same path as Back, so both end in finish.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Logs the fragment back stack count, then finishes without calling super, so Back closes
        // the activity whatever the back stack holds.
        Timber.d("trying to stop activity count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());
        finish();

    }

    private void getMonths() {

        // A null client means no request is made, and the empty state is shown at once.
        final UsApiInterface staticdatarequest = ApiClient.getApiClient(this, true);
        if (staticdatarequest != null) {
            GetMonthList.Request request = new GetMonthList.Request();
            request.setCountryId("" + LandingActivity.c_code);
            monthObservable = staticdatarequest.getMonthList(request);
            // The network call runs on an io thread; the callbacks are moved to the main thread
            // because they touch views.
            subscription = monthObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetMonthList.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                // Errors thrown while swapping the adapter are caught and logged,
                                // so the failure path does not crash the screen.
                                setDataNotAvailable();

                            } catch (NullPointerException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());

                            } catch (IllegalStateException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetMonthList.Response> response) {

                            try {
                                // A null or empty list is handled the same way as no data.
                                if (response != null && response.size() > 0) {

                                    // Clearing before addAll makes a repeated response replace the
                                    // list instead of appending to it.
                                    mont_list.clear();
                                    mont_list.addAll(response);
                                    setupMonthList(mont_list);

                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    Toast.makeText(ConsumerDetailsActivity.this, " data is  main ui now ", Toast.LENGTH_LONG).show();
                                    setDataNotAvailable();


                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();

                            } catch (IllegalStateException e) {
                            }


                        }
                    });
        } else {
            setDataNotAvailable();
        }
    }

    private void setupMonthList(ArrayList<GetMonthList.Response> response) {

        mon_list.clear();
        // Adds one label per response, in order, so spinner position i matches mont_list.get(i).
        for (int i = 0; i < response.size(); i++) {
            mon_list.add(response.get(i).getStrMonth().toString());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mon_list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinneritem.setAdapter(dataAdapter);

        spinneritem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the 0-based spinner position to a 1-based month: the first item gives 1
                // and the third gives 3. total_ord is reset to 0 on each selection.
                selectedMonth = position + 1;
                total_ord = 0;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void getOrders() {
        final UsApiInterface staticdatarequest = ApiClient.getApiClient(this, true);
        // With no client nothing is sent, and whatever adapter is current, normally the progress
        // one, stays in place.
        if (staticdatarequest != null) {
            GetOrderList.Request request = new GetOrderList.Request();
            request.setCustID(consumer_record);
            request.setCountryId(LandingActivity.c_code);
            request.setPrefLanguageId(LandingActivity.land_id);
            // The month name is sent as the literal text "Null", not as a null reference.
            request.setMonthName("Null");
            request.setIntroCustId(LandingActivity.introcustid + "");
            Log.d("Introid", LandingActivity.introcustid + "");
            Log.d("CustId", consumer_record + "");
            Log.d("land_id", LandingActivity.land_id + "");
            Log.d("c_code", LandingActivity.c_code + "");


            prodObservable = staticdatarequest.getConsumerSummery(request);
            subscription = prodObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetOrderList.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {

                                // The error message is shown as a toast before the empty state
                                // replaces the progress view.
                                Toast.makeText(ConsumerDetailsActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                                setDataNotAvailable();

                            } catch (NullPointerException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());

                            } catch (IllegalStateException e1) {
                                Timber.i("error while setting data not available  %s ", "" + e1.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ArrayList<GetOrderList.Response> response) {

                            try {
                                if (response != null && response.size() > 0) {
                                    Log.d("RESPONSE IS ", "" + response.toString());
                                    // Clear before addAll so a new response replaces the old rows.
                                    prod_List.clear();
                                    prod_List.addAll(response);
                                    applyRegionListDataToView(prod_List);

                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    setDataNotAvailable();


                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();

                            } catch (IllegalStateException e) {
                            }


                        }
                    });
        }
    }

    private void applyRegionListDataToView(ArrayList<GetOrderList.Response> prod_List) {
        // The count is the number of rows returned; for example, three orders show "Total Purchase
        // 3".
        total_ord = prod_List.size();
        total_orders.setText("Total Purchase " + total_ord);


        // A new adapter is installed each time instead of notifying the old one, and it replaces
        // the progress adapter.
        orderAdapter = new OrderAdapter(this, R.layout.row_orders, prod_List, "PURCHASE HISTORY", false);
        recyclerView.setAdapter(orderAdapter);
    }

    private void setDataAvailable() {

        recyclerView.setVisibility(View.VISIBLE);
    }

    private void setDataNotAvailable() {

        // A null list and null title with the flag false make up the empty state.
        orderAdapter = new OrderAdapter(this, R.layout.row_orders, null, null, false);
        recyclerView.setAdapter(orderAdapter);
    }

    private void showProgressView() {
        // Same arguments as the empty state except the final flag, true here, which is what makes
        // this the progress view.
        orderAdapter = new OrderAdapter(this, R.layout.row_orders, null, null, true);
        recyclerView.setAdapter(orderAdapter);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when neither request was subscribed, for example when ApiClient returned no client.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
