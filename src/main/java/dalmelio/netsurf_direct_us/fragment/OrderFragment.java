/*
 * Shows the customer's orders in a RecyclerView. On creation it puts a loading adapter in place.
 * If the "GEO" argument is given, it hides the toolbar and both total bars and loads orders at
 * once with the month name "Null". Otherwise it sets up the toolbar, fetches the country's month
 * list, fills the spinner from it and loads orders for each month picked. Each order answer swaps
 * a new OrderAdapter into the recycler and sets the total label, while errors and empty answers
 * swap in an adapter with no list.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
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

public class OrderFragment extends BaseUsFragment {
    /**
     * Taken from the "GEO" argument; it stays null when the fragment has no arguments, and
     * equalsIgnoreCase then returns false, so the month spinner path is taken.
     */
    String name_toolbar;
    private final static String DATE_PICKER = "datePicker";
    private String regionWise;
    /**
     * Reset to 0 on every spinner pick, then set to the size of the order answer that is shown.
     */
    int total_ord;
    private String storid;
    private String mcm_id;
    private String region_name;
    private String regionName_ao_data;
    private String date = null;

    private View view = null;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.total_orders)
    TextViewFont total_orders;
    OrderAdapter orderAdapter;
    @BindView(R.id.tool_one)
    LinearLayout total_tab_two;
    @BindView(R.id.tool_two)
    RelativeLayout total_orders_tab;

    /**
     * prod_List is cleared and refilled on each non-empty order answer, and that same list object
     * is handed to the adapter.
     */
    private ArrayList<LiveEvent.Response> dataregion = new ArrayList<>();
    private ArrayList<GetOrderList.Response> prod_List = new ArrayList<>();
    private ArrayList<GetMonthList.Response> mont_list = new ArrayList<>();
    private ArrayList<GetOrderList.Response> mont_list_latest = new ArrayList<>();
    /**
     * Labels shown in the spinner, built index for index from mont_list, so a spinner position
     * maps straight to a month response.
     */
    private ArrayList<String> mon_list = new ArrayList<>();
    int posn;
    @BindView(R.id.spinner_person)
    Spinner spinneritem;
    /**
     * Shared by the month request and the order requests; getOrders unsubscribes whatever it holds
     * before starting a new one.
     */
    private Subscription subscription;
    private Observable<ArrayList<GetOrderList.Response>> prodObservable;
    private Observable<ArrayList<GetMonthList.Response>> monthObservable;

    private int selectedVideoType = -1;
    private boolean mFirstTime = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here; the returned view is what the
        // fragment shows.
        view = inflater.inflate(R.layout.fragment_prod_order, null);
        // Fills every @BindView field; it must run before any of them is used below.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);

        // The loading adapter stays until the first answer or failure replaces it.
        showProgressView();

        if (getArguments() != null) {
            name_toolbar = getArguments().getString("GEO");
        }


        // Case is ignored, so "geo" and "GEO" both take this branch. Without the "GEO" argument
        // the screen lists the user's own orders.
        if ("geo".equalsIgnoreCase(name_toolbar))
        {
            toolbar.setVisibility(View.GONE);
            total_orders_tab.setVisibility(View.GONE);
            total_tab_two.setVisibility(View.GONE);
            // The literal string "Null" is sent as the month name, not a null reference.
            getOrders("Null");
        } else {
            setToolbar();
            getMonths();
        }
        return view;
    }

    private void setToolbar() {
        TextViewFont toolbar_title = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText("MY ORDERS");
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.myconsumer));
        View navView = toolbar.findViewById(R.id.img_nav_drawer);
        navView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If getActivity() returns null or the drawer layout is null, the
                // NullPointerException is logged and the click does nothing; the cast expects the
                // host to be LandingActivity.
                try {
                    LandingActivity activity = (LandingActivity) getActivity();
                    activity.getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    private void getMonths() {

        // A null client means no request is made and the empty-list adapter is shown instead.
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), true);
        if (apiService != null) {
            GetMonthList.Request regionListRequest = new GetMonthList.Request();
            regionListRequest.setCountryId("" + LandingActivity.c_code);

            monthObservable = apiService.getMonthList(regionListRequest);
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // they may touch views.
            subscription = monthObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<GetMonthList.Response>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    // setDataNotAvailable uses getActivity() and the recycler; a
                    // NullPointerException or IllegalStateException from it is logged rather than
                    // rethrown.
                    try {
                        setDataNotAvailable();
                    } catch (NullPointerException ne) {
                        Timber.i("error while setting data not available  %s ", "" + ne.getMessage());
                    } catch (IllegalStateException ie) {
                        Timber.i("error while setting data not available  %s ", "" + ie.getMessage());
                    }
                }

                @Override
                public void onNext(final ArrayList<GetMonthList.Response> response) {
                    try {
                        // A null or empty answer shows a toast and the empty-list adapter and
                        // leaves the spinner unfilled, so no orders are requested.
                        if (response != null && response.size() > 0) {
                            mont_list.clear();
                            mont_list.addAll(response);
                            setupMonthList(mont_list);
                        } else {
                            Timber.d("region list response size is %s ", "empty.");

                            Toast.makeText(getActivity(), " data is  main ui now ", Toast.LENGTH_LONG).show();
                            setDataNotAvailable();
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IllegalStateException ie) {
                    }
                }
            });
        } else {
            setDataNotAvailable();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void setupMonthList(final ArrayList<GetMonthList.Response> getMonthLi) {
        mon_list.clear();
        for (int j = 0; j < getMonthLi.size(); j++) {
            // If any month has a null name this throws, and the catch in onNext swallows it before
            // the spinner is set up.
            mon_list.add(getMonthLi.get(j).getStrMonth().toString());
        }
        ArrayAdapter<String> categorySpinnerAdapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_spinner_item, mon_list);

        categorySpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Setting the adapter selects position 0, and the spinner reports that selection to the
        // listener below once it is laid out, so the first month's orders load without a tap.
        spinneritem.setAdapter(categorySpinnerAdapter);

        spinneritem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // One-based copy of the pick: the third item, at position 2, gives 3.
                selectedVideoType = position + 1;
                total_ord = 0;
                try {
                    if ("GEO".equalsIgnoreCase(name_toolbar))
                    {
                        getOrders("Null");
                    } else {
                        // getMonthLi is mont_list, the list the labels were built from, so
                        // position selects the month that was shown.
                        getOrders(getMonthLi.get(position).getStrMonth());
                    }
                } catch (Exception e)
                {
                    setDataNotAvailable();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the orders for one month name. Only the latest request is kept in subscription; the
     * one before is dropped, so its late answer cannot replace this month's list.
     */
    private void getOrders(final String monthId) {
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), true);
        if (apiService != null) {
            if (subscription != null) {
                subscription.unsubscribe();
            }

            GetOrderList.Request regionListRequest = new GetOrderList.Request();
            // Customer, country and language come from static fields on LandingActivity, read at
            // the time of each request.
            regionListRequest.setCustID(LandingActivity.CustId);
            regionListRequest.setCountryId(LandingActivity.c_code);
            regionListRequest.setPrefLanguageId(LandingActivity.land_id);
            regionListRequest.setMonthName(monthId);
            prodObservable = apiService.getOrder(regionListRequest);
            subscription = prodObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<GetOrderList.Response>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    try {
                        setDataNotAvailable();
                        // The "" prefix turns a null error message into the text "null" instead of
                        // failing.
                        Toast.makeText(getActivity(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
                    } catch (NullPointerException ne) {
                        Timber.i("error while setting data not available  %s ", "" + ne.getMessage());
                    } catch (IllegalStateException ie) {
                        Timber.i("error while setting data not available  %s ", "" + ie.getMessage());
                    }
                }

                @Override
                public void onNext(final ArrayList<GetOrderList.Response> response) {
                    try {
                        // A non-empty answer goes to the view; a null or empty one shows no rows
                        // and "Total Orders 0".
                        if (response != null && response.size() > 0) {
                            prod_List.clear();
                            prod_List.addAll(response);

                            applyRegionListDataToView(prod_List);
                        } else {
                            Timber.d("region list response size is %s ", "empty.");
                            setDataNotAvailable();
                            total_orders.setText("Total Orders " + 0);
                        }
                    } catch (NullPointerException ne) {
                        ne.printStackTrace();
                    } catch (IllegalStateException ie) {
                    }
                }
            });
        } else {
            setDataNotAvailable();
        }
    }

    private void applyRegionListDataToView(final ArrayList<GetOrderList.Response> response) {

        // For example, 12 responses give the label "Total Orders 12".
        total_ord = response.size();
        total_orders.setText("Total Orders " + total_ord);

        // A new adapter is built for every answer rather than updating the old one.
        orderAdapter = new OrderAdapter(getActivity(), R.layout.row_orders, response, "MY ORDERS", false);
        recyclerView.setAdapter(orderAdapter);


    }


    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);

    }

    private void setDataNotAvailable() {

        // Same adapter setup as the loading state except for the final false flag; no list and no
        // label are passed.
        orderAdapter = new OrderAdapter(getActivity(), R.layout.row_orders, null, null, false);


        recyclerView.setAdapter(orderAdapter);
    }

    private void showProgressView() {

        // The final true is the only argument that differs from setDataNotAvailable's adapter.
        orderAdapter = new OrderAdapter(getActivity(), R.layout.row_orders, null, null, true);


        recyclerView.setAdapter(orderAdapter);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
