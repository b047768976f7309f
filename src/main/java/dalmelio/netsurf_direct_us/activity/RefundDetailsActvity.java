/*
 * Shows the line items of one invoice so the user can pick items and quantities for a refund, then
 * sends them as one refund request. onCreate reads the invoice id and refund reason from the
 * intent, installs a progress adapter and calls getOrdersDetails. The reply to that call replaces
 * the progress adapter with one built over order_list. Selection state lives in the static
 * RefundDetailsAdapter.refundselected_list, which the submit button reads directly. A submit
 * copies the selected entries into new items, passes them to setRefundRequest, and finishes the
 * activity once a non-empty reply arrives.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Locale;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.RefundDetailsAdapter;
import dalmelio.netsurf_direct_us.models.GetMonthList;
import dalmelio.netsurf_direct_us.models.GetOrderDetails;
import dalmelio.netsurf_direct_us.models.GetOrderList;
import dalmelio.netsurf_direct_us.models.items;
import dalmelio.netsurf_direct_us.models.validateInsertInvoiceRefundRequst;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RefundDetailsActvity extends AppCompatActivity {

    Realm realm;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.action_button)
    FloatingTextButton submit_refund;

    private Handler handler;
    String tax_sum;
    String price_sum;
    String subt_sum;
    String dp_sum;
    String bp_sum;
    String date_invoice;
    String prod_qty_sum;
    String pos_order;
    String in_id;
    RefundDetailsAdapter refundDetailsAdapter;
    String addto;
    String addfrom;
    GoogleMap googleMap;
    double latitude;
    double longitude;
    double latitudefrom;
    double longitudefrom;

    private Geocoder geocoder = null;
    private String contactsAddress = null;
    private String city = "";


    private String cityName;
    private String mLatitudeConsumer;
    private String mLongitudeConsumer;


    private Observable<ArrayList<GetMonthList.Response>> monthObservable;
    private Subscription subscription;
    String ConsumerActive;

    private Observable<ArrayList<validateInsertInvoiceRefundRequst.Response>> proddataObservablerefund;

    private String reasontxt="";

    private ArrayList<GetOrderList.Response> prod_List = new ArrayList<>();

    private Observable<ArrayList<GetOrderList.Response>> prodObservable;
    private Observable<ArrayList<GetOrderDetails.Response>> proddataObservable;
    /**
     * Filled only from a non-empty reply. The adapter built over data gets this same list object,
     * which is cleared and refilled before a new adapter replaces the old one.
     */
    private ArrayList<GetOrderDetails.Response> order_list = new ArrayList<>();
    private ArrayList<String> mon_list = new ArrayList<>();

    int invice_id;
    private int selectedVideoType = -1;
    private boolean mFirstTime = true;
    private MapFragment mapFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details_actvity);

        geocoder = new Geocoder(this, Locale.getDefault());
        // Binding must run before recyclerView and submit_refund are used below, because those
        // fields stay null until ButterKnife fills them.
        ButterKnife.bind(this);

        // setting up recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        Intent i = getIntent();

        in_id = i.getStringExtra("IID");
        reasontxt = i.getStringExtra("REASON");
        // IID must hold a decimal integer, and a missing or non-numeric extra makes parseInt throw
        // NumberFormatException out of onCreate. For example, "1042" gives invice_id 1042, which
        // getOrdersDetails sends as the invoice id.
        invice_id = Integer.parseInt(in_id);

        realm = Realm.getDefaultInstance();

        setUpToolBar();  // setting up tool bar

        // The progress adapter goes in before the request starts. A non-empty response replaces
        // it and an error shows the empty state, so an empty reply or a null API client leaves it
        // showing.
        showProgressView();

        getOrdersDetails();

        submit_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reads the adapter class's static list rather than anything this activity
                    // holds, so it reflects whatever the adapter last stored there.
                    ArrayList<items> selected_list = RefundDetailsAdapter.refundselected_list;
                    ArrayList<items> selected_listnew = new ArrayList<>();

                    if (selected_list.size() == 0){
                        Toast.makeText(RefundDetailsActvity.this, "Product not found", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    for (int k = 0; k < selected_list.size(); k++) {
                        // Every entry in the list must be selected. The first unselected one
                        // aborts the whole submit with a toast and discards entries already
                        // copied, so with entries selected, selected and not selected, nothing is
                        // sent.
                        if (selected_list.get(k).getSelected()) {

                            try {
                                Log.d("Quanity is " , k + " "+ selected_list.get(k).getRefundReqQty());
                                // An empty quantity aborts the submit. A null one throws here
                                // instead, and the inner catch shows the same toast but lets the
                                // loop continue, so that entry is left out of the request.
                                if (selected_list.get(k).getRefundReqQty().isEmpty()){
                                    Toast.makeText(RefundDetailsActvity.this, "Enter Quantity", Toast.LENGTH_SHORT).show();
                                    return;
                                }

                                items order = new items();
                                // Concatenating with "" turns a missing REASON extra into the text
                                // "null" rather than a null remark.
                                order.setCustRemark(""+reasontxt);
                                order.setFinYearId(0);
                                order.setInvoiceDate(selected_list.get(k).getInvoiceDate());
                                order.setInvoiceQty(selected_list.get(k).getInvoiceQty());
                                order.setInvoiceId(selected_list.get(k).getInvoiceId());
                                order.setProdId(selected_list.get(k).getProdId());
                                order.setReceiptTypeId(selected_list.get(k).getReceiptTypeId());
                                order.setRefundReqQty(selected_list.get(k).getRefundReqQty());
                                // Every request item gets ReqType "2" and FinYearId 0 whatever the
                                // row held, while the other fields are copied from the selected
                                // entry.
                                order.setReqType("2");
                                order.setSelected(true);
                                selected_listnew.add(order);
                            } catch (Exception r) {
                                Toast.makeText(RefundDetailsActvity.this, "Enter Quantity", Toast.LENGTH_SHORT).show();

                            }

                        } else {
                            Toast.makeText(RefundDetailsActvity.this, "Please Select Product", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }

                    // Runs synchronously inside the outer try, so anything setRefundRequest throws
                    // before subscribing is caught there and no request is made.
                    setRefundRequest(selected_listnew);

                }catch (Exception e){

                }
            }
        });

    }

    private void setUpToolBar() {
        // setSupportActionBar must run before getSupportActionBar is used below, as the toolbar
        // only becomes the action bar then.
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.black_text));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("Refund Order Details");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //Get Order Details
    private void getOrdersDetails() {

        UsApiInterface apiService = ApiClient.getApiClient(this, true);

        if (apiService != null) {

            GetOrderDetails.Request request = new GetOrderDetails.Request();
            request.setInvoiceId(invice_id);

            proddataObservable = apiService.getOrderDetails(request);

            // The request runs on the io scheduler and its callbacks arrive on the main thread,
            // which lets them swap the RecyclerView adapter directly. Each call overwrites the
            // single subscription field shared with setRefundRequest.
            subscription = proddataObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetOrderDetails.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request swaps in an adapter with a null list and a false
                            // flag, which is the empty state.
                            setDataNotAvailable();
                        }

                        @Override
                        public void onNext(ArrayList<GetOrderDetails.Response> response) {
                            try {
                                if (response != null && response.size() > 0) {
                                    order_list.clear();
                                    order_list.addAll(response);
                                    // A new adapter over order_list replaces the progress one,
                                    // which was built over a null list.
                                    applyRegionListDataToView();
                                }else {
                                    Timber.d("region list response size is %s ", "empty.");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }catch (IllegalStateException e){
                            }
                        }
                    });
        }

    }

    /**
     * Sends the items as one refund request and reports the server's reply. The debug logs below
     * read element 0, so the list must hold at least one item. If it is empty, the
     * IndexOutOfBoundsException propagates to the click handler's catch and no request is sent.
     */
    private void setRefundRequest(ArrayList<items> selected_listnew) {


        UsApiInterface apiService = ApiClient.getApiClient(this, true);

        if (apiService != null) {

            validateInsertInvoiceRefundRequst.Request request = new validateInsertInvoiceRefundRequst.Request();

            request.setItems(selected_listnew);

            Log.d("1 " , "" + request.toString());
            Log.d("2 " , "" + selected_listnew.get(0).getCustRemark());
            Log.d("3 " , "" + selected_listnew.get(0).getInvoiceDate());
            Log.d("4 " , "" + selected_listnew.get(0).getReqType());
            Log.d("5 " , "" + selected_listnew.get(0).getFinYearId());
            Log.d("6 " , "" + selected_listnew.get(0).getInvoiceId());
            Log.d("7 " , "" + selected_listnew.get(0).getInvoiceQty());
            Log.d("8 " , "" + selected_listnew.get(0).getProdId());
            Log.d("9 " , "" + selected_listnew.get(0).getReceiptTypeId());
            Log.d("10 " , "" + selected_listnew.get(0).getRefundReqQty());


            proddataObservablerefund = apiService.setRefund(request);

            subscription = proddataObservablerefund.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<validateInsertInvoiceRefundRequst.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request shows the error's message, or "null" when it has
                            // none, and keeps the activity open.
                            Toast.makeText(RefundDetailsActvity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(ArrayList<validateInsertInvoiceRefundRequst.Response> response) {

                            try {
                                if (response != null && response.size() > 0) {
                                    // Whether or not the return value is "1", the server's message
                                    // is shown and the activity finishes. A null return value
                                    // throws NullPointerException, which is caught below, so the
                                    // activity then stays open.
                                    if (response.get(0).getRetuValue().equalsIgnoreCase("1")){
                                        Toast.makeText(RefundDetailsActvity.this, "" + response.get(0).getRetuMessage(), Toast.LENGTH_SHORT).show();

                                    }else {
                                        Toast.makeText(RefundDetailsActvity.this, "" + response.get(0).getRetuMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                        finish();
                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                            }

                        }
                    });

        }

    }

    /*
     * Back Press
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow enabled in setUpToolBar routes through onBackPressed, so both exits behave
        // alike.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Timber.d("trying to stop activity count is %s ", getSupportFragmentManager().getBackStackEntryCount() + "");
        // Finishes outright instead of popping the fragment back stack, and the log only records
        // how many entries that stack held.
        finish();
    }

    /*
     *
     * Application of Region list
     * */
    private void applyRegionListDataToView() {
            // The three adapter builders differ only in list and final flag: data with false here,
            // null with false for the empty state, and null with true for progress.
            refundDetailsAdapter = new RefundDetailsAdapter(this, R.layout.row_refunddetails, order_list,reasontxt,false);
            recyclerView.setAdapter(refundDetailsAdapter);
    }


    /*
     *
     * data available
     * */
    private void setDataAvailable() {
        recyclerView.setVisibility(View.VISIBLE);
    }

    /*
     *
     * data not found
     * */
    private void setDataNotAvailable() {
        refundDetailsAdapter = new RefundDetailsAdapter(this, R.layout.row_refunddetails, null,reasontxt,false);
        recyclerView.setAdapter(refundDetailsAdapter);
    }

    private void showProgressView() {
        refundDetailsAdapter = new RefundDetailsAdapter(this, R.layout.row_refunddetails, null,reasontxt,true);
        recyclerView.setAdapter(refundDetailsAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
