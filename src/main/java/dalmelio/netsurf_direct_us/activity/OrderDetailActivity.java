/*
 * Shows one invoice. The header texts and the toolbar come straight from intent extras, and the
 * product lines come from one server request by invoice id. The recycler view always holds an
 * OrderDetailAdapter: first one built with no list and the flag true while loading, then either
 * one holding the reply, or one with no list and the flag false when the request fails, returns
 * nothing or cannot be sent. onDestroy cancels the request if it is still running.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.OrderDetailAdapter;
import dalmelio.netsurf_direct_us.models.GetOrderDetails;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One invoice: its date, addresses and totals from the String extras that OrderAdapter puts, and
 * its products from the server.
 */
public class OrderDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    RecyclerView recyclerView;
    OrderDetailAdapter orderDetailAdapter;
    /**
     * Parsed from the "IID" extra; it is the only value sent to the server.
     */
    private int invoiceId;
    private ArrayList<GetOrderDetails.Response> order_list = new ArrayList<>();
    private Observable<ArrayList<GetOrderDetails.Response>> proddataObservable;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        Intent intent = getIntent();
        // IID arrives as text: "20431" gives 20431, while a missing or non-numeric value makes
        // parseInt throw NumberFormatException, so the screen fails to open.
        invoiceId = Integer.parseInt(intent.getStringExtra("IID"));
        // POSITION only feeds the title and CONSUMER picks the toolbar colour. The header lines
        // below join the extras as they are, so a missing extra prints as "null".
        setUpToolBar(intent.getStringExtra("POSITION"), intent.getStringExtra("CONSUMER"));

        ((TextView) findViewById(R.id.txt_order_date)).setText("Invoice Date: " + intent.getStringExtra("INDATE"));
        ((TextView) findViewById(R.id.txt_ship_from)).setText("Ship From: " + intent.getStringExtra("ADDFROM"));
        ((TextView) findViewById(R.id.txt_ship_to)).setText("Ship To: " + intent.getStringExtra("ADDTO"));
        ((TextView) findViewById(R.id.txt_order_totals)).setText("Qty " + intent.getStringExtra("QTY")
                + "   Retail $ " + intent.getStringExtra("RETAIL")
                + "   Tax $" + intent.getStringExtra("TAX")
                + "   DP " + intent.getStringExtra("DP")
                + "   BP " + intent.getStringExtra("BP")
                + "   Sub Total $ " + intent.getStringExtra("SUBTOTAL"));

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Marks the recycler view's own size as independent of its contents, so changes to the
        // items do not make it measure itself again.
        recyclerView.setHasFixedSize(true);
        // The loading adapter is installed before the request, so the list has something to show
        // until the reply arrives.
        showProgressView();
        getOrdersDetails();
    }

    /**
     * OrderAdapter passes its host's title as CONSUMER: the consumer's purchase history or the
     * user's own orders.
     */
    private void setUpToolBar(String position, String consumer) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Calling equals on the literal keeps a null CONSUMER from throwing; any value other than
        // "PURCHASE HISTORY" gets the myconsumer colour.
        toolbar.setBackgroundColor(getResources().getColor("PURCHASE HISTORY".equals(consumer) ? R.color.my_region : R.color.myconsumer));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        // POSITION "3" gives the title "ORDER #3".
        toolbar.setTitle("ORDER #" + position);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getOrdersDetails() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // Without a client no request is made, and the list goes straight to the state that
        // setDataNotAvailable sets.
        if (apiService != null) {
            GetOrderDetails.Request request = new GetOrderDetails.Request();
            request.setInvoiceId(invoiceId);
            proddataObservable = apiService.getOrderDetails(request);
            subscription = proddataObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetOrderDetails.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i("error while getting order details %s ", "" + e.getMessage());
                            setDataNotAvailable();
                        }

                        @Override
                        public void onNext(ArrayList<GetOrderDetails.Response> response) {
                            // A null or empty reply is handled the same way as an error.
                            if (response != null && response.size() > 0) {
                                order_list.clear();
                                order_list.addAll(response);
                                // The final argument false ends the loading state, and the new
                                // adapter is given order_list itself.
                                orderDetailAdapter = new OrderDetailAdapter(OrderDetailActivity.this, R.layout.activity_order_detail_row, order_list, false);
                                recyclerView.setAdapter(orderDetailAdapter);
                            } else {
                                setDataNotAvailable();
                            }
                        }
                    });
        } else {
            setDataNotAvailable();
        }
    }

    private void setDataNotAvailable() {
        // A null list with the flag false is what every failure path installs, replacing the
        // loading adapter.
        orderDetailAdapter = new OrderDetailAdapter(this, R.layout.activity_order_detail_row, null, false);
        recyclerView.setAdapter(orderDetailAdapter);
    }

    private void showProgressView() {
        orderDetailAdapter = new OrderDetailAdapter(this, R.layout.activity_order_detail_row, null, true);
        recyclerView.setAdapter(orderDetailAdapter);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a late reply from replacing the adapter of a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
