/*
 * Shows a customer's new stock orders in a list, opens a detail screen for a tapped order, and
 * lets a row's button set that order to status 4 on the server. Each load asks for page 1 for the
 * customer id in LandingActivity.CustId. The reply replaces both the adapter data and
 * newOrderList, and the fragment then posts "NewOrderListUpdated" on the default EventBus. The
 * fragment also listens on that bus: "NewStockList" (which it posts itself after a status change)
 * and "NewOrderStatusUpdated" both start a reload, and network state events show or hide the
 * progress dialog. Registration happens in onCreate and is undone in onDestroy.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.NewOrderDetailActivity;
import dalmelio.netsurf_direct_us.adapter.NewOrderAdapter;
import dalmelio.netsurf_direct_us.models.IBOChangeOrderStatusResult;
import dalmelio.netsurf_direct_us.models.IBOChangeOrderStatusUpdateRequest;
import dalmelio.netsurf_direct_us.models.StockOrderItem;
import dalmelio.netsurf_direct_us.models.StockOrderRequest;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.NetworkStateChanged;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.LoadingDialog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Serves as both the adapter's row-click listener and its status-button listener, so both
 * callbacks use the adapter position as an index into newOrderList.
 */
public class NewOrderFragment extends Fragment implements AdapterView.OnItemClickListener,NewOrderAdapter.updateOrderStatusListener {

    /**
     * Set only when the host context implements OnFragmentInteractionListener, and cleared on
     * detach, so onButtonPressed does nothing while it is null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Handles for the list request and the status request; updateNewOrder releases both once a
     * list arrives.
     */
    private Subscription subscription, updateOrderStatusSubscription;
    @BindView(R.id.recycle_new_orders)
    RecyclerView recyclerView;
    private NewOrderAdapter newOrderAdapter;
    /**
     * After updateNewOrder this is the same list object the adapter shows, so an adapter position
     * indexes the row the user sees; it is empty until the first reply.
     */
    private ArrayList<StockOrderItem> newOrderList=new ArrayList<>();
    private LoadingDialog progressDialog;
    /**
     * Order to open on its own once the list loads; 0 means none, and it is reset to 0 after its
     * one use.
     */
    private long mOrderId;

    public NewOrderFragment() {
        // Required empty public constructor
    }

    /**
     * Example: newInstance(1234) stores 1234 under "OrderId", so after the first list load the
     * detail screen is started for order 1234.
     */
    public static NewOrderFragment newInstance(long orderId) {
        NewOrderFragment fragment = new NewOrderFragment();
        Bundle args = new Bundle();
        args.putLong("OrderId",orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mOrderId stays 0 and no detail screen opens on its own.
        if (getArguments() != null) {
            mOrderId =  getArguments().getLong("OrderId");
        }
        // The adapter is built once per fragment instance, before any view exists, so
        // initRecycleView attaches the same adapter each time the view is created.
        newOrderAdapter=new NewOrderAdapter(R.layout.ibo_new_order_item);
        newOrderAdapter.setOnItemClickListener(this);
        newOrderAdapter.setOnUpdateOrderStatusListener(this);

        // Register the event bus
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_new_order, container, false);
        // Binding has to come before initRecycleView, which uses the bound recyclerView.
        ButterKnife.bind(this,view);
        progressDialog= Utils.getProgressDialog();
        initRecycleView();

        // The dialog stays up until the list request reaches onNext or onError.
        Utils.showProgressDialog(getActivity(),true);
        // Only page 1 is ever requested here, both on first load and on every reload.
        fetchData(1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initRecycleView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(newOrderAdapter);
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The whole item is sent to the detail screen as the "New_Order_Item" extra; this works
        // because the adapter's positions match newOrderList.
        StockOrderItem stockOrderItem = newOrderList.get(position);
        Intent intent=new Intent(view.getContext(), NewOrderDetailActivity.class);
        intent.putExtra("New_Order_Item",stockOrderItem);
        startActivity(intent);
    }

    @Override
    public void onUpdateOrderStatus(View v, int position, long id) {
        // The local item is changed before the request. The request sends 4 no matter what, and
        // its reply reloads the list only when it holds at least one result.
        StockOrderItem stockOrderItem = newOrderList.get(position);
        stockOrderItem.setOrderStatusID(4);
        updateOrderStatus(stockOrderItem);
    }


    @Override
    public void onDestroy() {
        // Unregister the event bus
        EventBus.getDefault().unregister(this);
        // Unsubscribing keeps a pending list reply from reaching onNext after teardown.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * EventBus calls this for every posted String; names that do not match a branch are ignored.
     */
    public void onEvent(String eventName) {
        if(eventName.equals("NewOrderStatusUpdated")){
            // Reloads without showing the progress dialog, unlike the "NewStockList" branch.
            fetchData(1);
        }
        else if (eventName.equals("NewOrderListUpdated")){
            // This branch runs after every list load, because updateNewOrder posts the event
            // itself. Setting mOrderId to 0 before starting the activity makes the automatic open
            // happen once. If no loaded item has that id, the extra put is null.
            if(mOrderId != 0){
                StockOrderItem stockOrderItem = getStockItemFromOrderId(mOrderId);
                mOrderId = 0;
                Intent intent=new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra("New_Order_Item",stockOrderItem);
                startActivity(intent);
            }
        }
        else if(eventName.equals("NewStockList")){
            // updateOrderStatus posts this after a non-empty reply, so the list reloads with the
            // dialog showing.
            Utils.showProgressDialog(getActivity(),true);
            fetchData(1);
        }
    }

    public void onEvent(NetworkStateChanged networkStateChanged) {
        // The dialog covers the screen while offline and is hidden on reconnect, including a
        // dialog that a load had shown.
        if (!networkStateChanged.isInternetConnected()) {
            Utils.showProgressDialog(getActivity(),true);
        } else {
            Utils.hideProgressDialog();
        }
    }


    /**
     * Implemented by activities that contain this fragment to receive
     * interactions from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Linear search of the current list by order id; returns the first match, or null when nothing
     * matches or the list is empty.
     */
    private StockOrderItem getStockItemFromOrderId(long orderId) {
        for (Iterator<StockOrderItem> iterator = newOrderList.iterator(); iterator.hasNext(); ) {
            StockOrderItem stockOrderItem =iterator.next();
            if(stockOrderItem.getOrderID()==orderId){
                return stockOrderItem;
            }
        }
        return null;
    }

    private void fetchData(final int pageNo) {

        // With no client, no request is made and neither callback runs.
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(),false);
        int c_id= LandingActivity.CustId;
        if(apiService!=null) {
            Observable<ArrayList<StockOrderItem>> stockListObservable = apiService.getIboNewOrders(new StockOrderRequest(c_id,pageNo));
            // Network work runs on the io scheduler and callbacks run on the main thread, so
            // updateNewOrder can change the adapter directly.
            subscription = stockListObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ArrayList<StockOrderItem>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the list keeps its earlier contents and only the dialog
                            // is hidden.
                            Timber.e("Unable to get the IBO new stock " + e.getMessage());
                            Utils.hideProgressDialog();
                        }

                        @Override
                        public void onNext(ArrayList<StockOrderItem> response) {
                            Timber.e("Got the IBO new stocks for you");
                            Utils.hideProgressDialog();
                            // A null reply hides the dialog but leaves the list unchanged.
                            if (response != null) {
                                try {
                                    // An empty response empties the shown list: no order is new.
                                    updateNewOrder(response);
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (IllegalStateException ex) {
                                    Timber.e("Error in getting IBO new stocks" + ex.getMessage());
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Order matters here. newOrderList is replaced before the post, so the "NewOrderListUpdated"
     * handler searches the new items. The adapter and newOrderList get the same object, so
     * positions match.
     */
    private void updateNewOrder(ArrayList<StockOrderItem> response) {

        // The reply has already arrived, so this ends the list subscription. A status request
        // still open is also released, and its reply is dropped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (updateOrderStatusSubscription != null && !updateOrderStatusSubscription.isUnsubscribed()) {
            updateOrderStatusSubscription.unsubscribe();
        }
        newOrderAdapter.updateAdapter(response);
        newOrderList= response;
        // Notify the fragment activity
        EventBus.getDefault().post("NewOrderListUpdated");

    }

    /**
     * Sends status 4 for this order and customer. On a non-empty reply it shows the first result's
     * message and posts "NewStockList", which reloads the list through onEvent.
     */
    public void updateOrderStatus(StockOrderItem stockOrderItem){

        int c_id = LandingActivity.CustId;
        long so_id = stockOrderItem.getOrderID();
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(),false);
        if(apiService != null){
            Observable<ArrayList<IBOChangeOrderStatusResult>> iboChangeOrderStatusResultObservable = apiService.updateNewOrderStatus(new IBOChangeOrderStatusUpdateRequest(c_id, so_id, 4));
            updateOrderStatusSubscription = iboChangeOrderStatusResultObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ArrayList<IBOChangeOrderStatusResult>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Error in updating the status"+e.getMessage());
                        }

                        @Override
                        public void onNext(ArrayList<IBOChangeOrderStatusResult> response) {
                            Timber.e("Error in updating the status");
                            if(response!=null){
                                try {
                                    if(response.size()>0) {
                                        // Only the first result's message is shown; an empty reply
                                        // shows nothing and causes no reload.
                                        Toast.makeText(getActivity(),response.get(0).getRetu_message(),Toast.LENGTH_SHORT).show();
                                        // notify the activity
                                        EventBus.getDefault().post("NewStockList");
                                    }
                                }catch (NullPointerException e){
                                    e.printStackTrace();

                                }catch (IllegalStateException ex){
                                    Timber.e("Error in updating the status"+ex.getMessage());
                                    ex.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

}
