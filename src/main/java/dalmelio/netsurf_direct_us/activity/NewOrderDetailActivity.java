/*
 * Shows one IBO order and lets the user mark it complete. onCreate reads the parcelled order,
 * fills the header texts from it and starts fetchProducts, whose reply adds one table row per
 * product through addProductRow. The complete button runs updateOrderStatus; on success it shows
 * the server's message, posts the update and closes the screen. Both requests run on the io
 * scheduler with their callbacks on the main thread, and onDestroy cancels their subscriptions.
 */
package dalmelio.netsurf_direct_us.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.IBOChangeOrderStatusResult;
import dalmelio.netsurf_direct_us.models.IBOChangeOrderStatusUpdateRequest;
import dalmelio.netsurf_direct_us.models.OrderedProductDetailRequest;
import dalmelio.netsurf_direct_us.models.OrderedProductItem;
import dalmelio.netsurf_direct_us.models.StockOrderItem;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * One IBO order passed by NewOrderFragment as "New_Order_Item": the customer, the ordered products
 * from the server, and the button that marks the order complete (status 4, as the list's own
 * button does). After a status change it posts "NewOrderStatusUpdated", which makes
 * NewOrderFragment reload its list.
 */
public class NewOrderDetailActivity extends AppCompatActivity {

    Toolbar toolbar;
    TableLayout productTable;
    ProgressBar progressWheel;
    Button completeButton;
    /**
     * The order passed in; every later step reads from it, so it must be non-null once onCreate's
     * check has passed.
     */
    private StockOrderItem stockOrderItem;
    /**
     * One field per request, so that onDestroy can cancel each; a field stays null if its request
     * never started.
     */
    private Subscription subscription, updateOrderStatusSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_order_detail);
        setUpToolBar();
        stockOrderItem = getIntent().getParcelableExtra("New_Order_Item");
        // NewOrderFragment passes null when the order it was asked to open is not in its list.
        if (stockOrderItem == null) {
            Toast.makeText(this, "Order not found", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here keeps the view lookups and fetchProducts from running with a null
            // order; onDestroy still runs and finds both subscriptions null.
            return;
        }
        productTable = (TableLayout) findViewById(R.id.table_order_products);
        progressWheel = (ProgressBar) findViewById(R.id.progress_wheel);
        completeButton = (Button) findViewById(R.id.btn_order_complete);

        // %d needs getOrderID to return an integral value, or String.format throws; order 1057
        // gives "Order No : 1057". The texts below are copied from the order as they are, and the
        // amount goes through Float.toString, so 30 shows as "30.0".
        toolbar.setTitle(String.format("Order No : %d", stockOrderItem.getOrderID()));
        ((TextView) findViewById(R.id.txt_order_customer)).setText(stockOrderItem.getName());
        ((TextView) findViewById(R.id.txt_order_phone)).setText(stockOrderItem.getMobileNumber());
        ((TextView) findViewById(R.id.txt_order_address)).setText(stockOrderItem.getFullAddress());
        ((TextView) findViewById(R.id.txt_order_date)).setText(stockOrderItem.getOrderDate());
        ((TextView) findViewById(R.id.txt_order_status)).setText(stockOrderItem.getOrderStatus());
        ((TextView) findViewById(R.id.txt_order_amount)).setText(Float.toString(stockOrderItem.getTotalOrderAmount()));

        // Like NewOrderAdapter's status button: status 0 cannot be completed.
        completeButton.setEnabled(stockOrderItem.getOrderStatusID() != (long) 0);
        completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateOrderStatus();
            }
        });
        fetchProducts();
    }

    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.cl_pink));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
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

    private void fetchProducts() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        if (apiService != null) {
            // The wheel shows only when a request is sent; with a null client nothing is fetched,
            // and the table keeps only the rows the layout holds.
            progressWheel.setVisibility(View.VISIBLE);
            subscription = apiService.getIboOrderedProductDetail(new OrderedProductDetailRequest(stockOrderItem.getOrderID()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ArrayList<OrderedProductItem>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Unable to get the Ordered product details " + e.getMessage());
                            // On failure the wheel is hidden, no rows are added and there is no
                            // retry.
                            progressWheel.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(ArrayList<OrderedProductItem> orderedProductItems) {
                            progressWheel.setVisibility(View.GONE);
                            // A null list is treated like an empty one, so no rows are added.
                            if (orderedProductItems != null) {
                                for (OrderedProductItem productItem : orderedProductItems) {
                                    // The rate is formatted to two decimals in the default locale,
                                    // so 12.5 becomes "12.50"; the quantity is printed as a plain
                                    // integer.
                                    addProductRow(productItem.getProductName(), Integer.toString(productItem.getQtySold()), String.format("%.2f", productItem.getRate()));
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Appends one row of three text cells after any rows already in the table. The first cell, the
     * product name, is aligned to the start and the other two are centred; setPadding takes
     * pixels.
     */
    private void addProductRow(String productName, String qtySold, String rate) {
        TableRow tableRow = new TableRow(this);
        String[] cells = {productName, qtySold, rate};
        for (int i = 0; i < cells.length; i++) {
            TextView cell = new TextView(this);
            cell.setPadding(6, 6, 6, 6);
            cell.setGravity(i == 0 ? Gravity.START : Gravity.CENTER);
            cell.setText(cells[i]);
            tableRow.addView(cell);
        }
        productTable.addView(tableRow);
    }

    private void updateOrderStatus() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        if (apiService != null) {
            // The button is disabled before sending, so a second tap cannot send the same update
            // while the first is still in flight.
            completeButton.setEnabled(false);
            // Sends the signed-in customer id from LandingActivity together with this order's id
            // and status 4; with a null client nothing is sent and the button stays enabled.
            updateOrderStatusSubscription = apiService.updateNewOrderStatus(new IBOChangeOrderStatusUpdateRequest(LandingActivity.CustId, stockOrderItem.getOrderID(), 4))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ArrayList<IBOChangeOrderStatusResult>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Error in updating the status" + e.getMessage());
                            // Re-enabled on failure so the user can try again.
                            completeButton.setEnabled(true);
                        }

                        @Override
                        public void onNext(ArrayList<IBOChangeOrderStatusResult> response) {
                            if (response != null && response.size() > 0) {
                                // Only the first result's message is shown, however many results
                                // come back.
                                Toast.makeText(NewOrderDetailActivity.this, response.get(0).getRetu_message(), Toast.LENGTH_SHORT).show();
                                // The event is a plain String, so only EventBus subscribers that
                                // take a String receive it.
                                EventBus.getDefault().post("NewOrderStatusUpdated");
                                finish();
                            } else {
                                // An empty or null reply closes nothing and allows another
                                // attempt.
                                completeButton.setEnabled(true);
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a late reply from touching the views or finishing a destroyed activity.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        if (updateOrderStatusSubscription != null) {
            updateOrderStatusSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
