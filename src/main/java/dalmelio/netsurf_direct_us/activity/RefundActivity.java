/*
 * Refund screen for one invoice. onCreate reads the invoice id from the "IID" extra, then
 * getOrdersDetails loads that invoice's lines into the static refundselected_list, each item set
 * to its full quantity. Initiate refund writes the typed reason into every item and posts the
 * whole list through setRefundRequest, showing the server's message. Partial refund instead passes
 * the invoice id and reason to RefundDetailsActvity. Both buttons need a non-empty reason, and a
 * link shows or hides the refund policy text.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.GetMonthList;
import dalmelio.netsurf_direct_us.models.GetMyPageURL;
import dalmelio.netsurf_direct_us.models.GetOrderDetails;
import dalmelio.netsurf_direct_us.models.GetOrderList;
import dalmelio.netsurf_direct_us.models.items;
import dalmelio.netsurf_direct_us.models.validateInsertInvoiceRefundRequst;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class RefundActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.note_refund_click)
    TextViewFont policy_clcik;
    /**
     * True means the next tap on the policy link shows the text; false means the next tap hides
     * it.
     */
    boolean clickbtn=true;
    @BindView(R.id.txt_policy_word)
    TextViewFont policy_words;
    @BindView(R.id.btn_partial_refund)
    Button btn_partial_refund;
    @BindView(R.id.btn_initiate_refund)
    Button btn_ini_refund;
    /**
     * Numeric form of invice_id, sent as the invoice id of the details request.
     */
    int inid=0;
    @BindView(R.id.edit_refund_reason)
    EditText edit_reason;
    String invice_id;
    String prod_qty_sum;
    String price_sum;
    String dp_sum,subt_sum,tax_sum;
    String bp_sum;
    String pos_order;
    String date_invoice;
    String ConsumerActive;
    String addfrom;
    String addto;
    private String textToShare_link;
    private Observable<ArrayList<GetMonthList.Response>> monthObservable;
    private Observable<ArrayList<GetMyPageURL.Response>> pageObservable;
    private Observable<ArrayList<GetMyPageURL.Response>> pagedataObservable;
    Subscription subscription;
    private Observable<ArrayList<GetOrderList.Response>> prodObservable;
    private Observable<ArrayList<GetOrderDetails.Response>> proddataObservable;
    private Observable<ArrayList<validateInsertInvoiceRefundRequst.Response>> proddataObservablerefund;
    /**
     * Public and static, so the list lives beyond any single instance of this activity.
     */
    public  static  ArrayList<items> refundselected_list=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
        ButterKnife.bind(this);

        // Keeps the keyboard hidden when the screen opens, even though it has a text field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setUpToolBar();
        Intent intent=getIntent();
         invice_id=intent.getStringExtra("IID");
        prod_qty_sum=intent.getStringExtra("QTY");
        price_sum=intent.getStringExtra("RETAIL");
        dp_sum=intent.getStringExtra("DP");
        bp_sum=intent.getStringExtra("BP");
        tax_sum=intent.getStringExtra("TAX");
        subt_sum=intent.getStringExtra("SUBTOTAL");
        pos_order=intent.getStringExtra("POSITION");
        date_invoice=intent.getStringExtra("INDATE");
        ConsumerActive=intent.getStringExtra("CONSUMER");
        addfrom=intent.getStringExtra("ADDFROM");
        addto=intent.getStringExtra("ADDTO");
        // The "IID" extra must be a decimal integer string; null or other text makes parseInt
        // throw and onCreate fails before any request is made.
        inid=Integer.parseInt(invice_id);
        // Depends on inid being set on the line above.
        getOrdersDetails();
        policy_clcik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips clickbtn and the visibility together, so the two stay in step.
                if(clickbtn)
                {
                    clickbtn=false;
                    policy_words.setVisibility(View.VISIBLE);
                }else
                {
                    clickbtn=true;
                    policy_words.setVisibility(View.GONE);
                }
            }
        });
        btn_partial_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 // Only an exactly empty string is rejected; a reason made only of spaces passes.
                 if(edit_reason.getText().toString().equals(""))
                {
                    Toast.makeText(RefundActivity.this, "Please enter your reason", Toast.LENGTH_SHORT).show();
                }else {

                     Intent intent_refund_details=new Intent(RefundActivity.this, RefundDetailsActvity.class);
                     // The "" + prefix turns a null id into the text "null" instead of a null
                     // extra.
                     intent_refund_details.putExtra("IID",""+invice_id);
                     intent_refund_details.putExtra("REASON",""+edit_reason.getText().toString());
                     startActivity(intent_refund_details);
                }
            }
        });
        btn_ini_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(edit_reason.getText().toString().equals(""))
                {
                    Toast.makeText(RefundActivity.this, "Please enter your reason", Toast.LENGTH_SHORT).show();
                }else {
                    // The items were built before the reason was typed, so attach the current reason now.
                    for (items item_selected : refundselected_list) {
                        item_selected.setCustRemark(""+edit_reason.getText().toString());
                    }
                    // Sends the list as it stands; it holds items only after getOrdersDetails'
                    // onNext has run.
                    setRefundRequest(refundselected_list);
                }
            }
        });
    }

    private void getOrdersDetails() {
        // The list is static: the previous invoice's items go before this invoice's load.
        refundselected_list.clear();
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // If no service comes back, no request is made and the list stays empty.
        if (apiService != null) {

            GetOrderDetails.Request regRequest = new GetOrderDetails.Request();
            regRequest.setInvoiceId(inid);

            proddataObservable = apiService.getOrderDetails(regRequest);


            subscription = proddataObservable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetOrderDetails.Response>>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onError(Throwable e) {
                            // The "" + prefix shows the text "null" when the exception has no
                            // message.
                            Toast.makeText(RefundActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(ArrayList<GetOrderDetails.Response> routeList) {

                            try {

                                if (routeList != null && routeList.size() > 0) {
                                    // Adds one refund item per returned line; a line with quantity
                                    // 3 gives an item whose requested refund quantity is "3", the
                                    // whole amount.
                                    for (int i=0;i<routeList.size();i++)
                                    {
                                        items item_new=new items();
                                        item_new.setInvoiceQty(routeList.get(i).getQuantity());
                                        item_new.setCustRemark(""+edit_reason.getText().toString());
                                        item_new.setFinYearId(0);
                                        item_new.setInvoiceDate( routeList.get(i).getInvoiceDate());
                                        item_new.setInvoiceId(routeList.get(i).getInvoiceId());
                                        item_new.setProdId(routeList.get(i).getProdId());
                                        item_new.setRefundReqQty(""+routeList.get(i).getQuantity());
                                        item_new.setReceiptTypeId(routeList.get(i).getReceiptTypeID());
                                        item_new.setReqType("1");
                                        refundselected_list.add(item_new);
                                    }
                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }catch (IllegalStateException e)
                            {

                            }
                        }
                    });
        }

    }
    /**
     * Posts all given items as one request; if no service comes back, nothing is sent.
     */
    private void setRefundRequest(ArrayList<items> list) {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        if (apiService != null) {

            validateInsertInvoiceRefundRequst.Request regRequest = new validateInsertInvoiceRefundRequst.Request();
            regRequest.setItems(list);

            proddataObservablerefund = apiService.setRefund(regRequest);


            subscription = proddataObservablerefund.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<validateInsertInvoiceRefundRequst.Response>>() {
                        @Override
                        public void onCompleted() {


                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(RefundActivity.this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onNext(ArrayList<validateInsertInvoiceRefundRequst.Response> routeList) {

                            try {

                                if (routeList != null && routeList.size() > 0) {

                                    // Only the first entry is read, and both branches show its
                                    // message, so the toast looks the same either way. A null
                                    // return value throws a NullPointerException, which is caught
                                    // below and printed.
                                    if (routeList.get(0).getRetuValue().equalsIgnoreCase("1")) {
                                        Toast.makeText(RefundActivity.this, "" + routeList.get(0).getRetuMessage(), Toast.LENGTH_SHORT).show();

                                    } else
                                    {
                                        Toast.makeText(RefundActivity.this, "" + routeList.get(0).getRetuMessage(), Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }catch (IllegalStateException e)
                            {

                            }
                        }
                    });
        }

    }

    @Override
    public  boolean  onOptionsItemSelected(MenuItem item)
    {

        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            onBackPressed();
            return  true;
        } else {

            return super.onOptionsItemSelected(item);
        }

    }
    @Override
    public void onBackPressed() {

        // The fragment back stack count is only logged, and the activity finishes whatever is on
        // it.
        Timber.d("trying to stop activity count is %s ",""+getSupportFragmentManager().getBackStackEntryCount());
        RefundActivity.this.finish();
    }
    private void setUpToolBar() {
        // Looks the toolbar up again by id, so it holds the same view the binding already set.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.primaryDark));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("REFUND");
        this.setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }
}
