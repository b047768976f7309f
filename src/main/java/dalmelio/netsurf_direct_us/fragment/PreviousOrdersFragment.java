/*
 * Loads the signed-in customer's previous orders once, when the view is created, and hands them to
 * PrevOrderAdapter. onCreateView builds the list and shows a progress dialog, then fetchData sends
 * the request with PREVIOUS_ORDERS. A reply, an error or a missing client each hide that dialog.
 * The request runs on an io thread and its result arrives on the main thread; onDestroy cancels it
 * if it is still pending.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.PrevOrderAdapter;
import dalmelio.netsurf_direct_us.models.StockOrderItem;
import dalmelio.netsurf_direct_us.models.StockOrderRequest;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Lists the geo seller's previous (handled) orders. Each row's detail table is loaded by
 * PrevOrderAdapter when it is first opened.
 */
public class PreviousOrdersFragment extends BaseUsFragment {

    /**
     * The OrderType of GetIBOOrders for previous orders; NewOrderFragment asks for 1, the new ones.
     */
    private static final int PREVIOUS_ORDERS = 2;

    RecyclerView recyclerView;
    private PrevOrderAdapter prevOrderAdapter;
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the new-orders layout and its list id; only the row layout passed to the adapter
        // differs.
        View view = inflater.inflate(R.layout.fragment_new_order, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_new_orders);
        prevOrderAdapter = new PrevOrderAdapter(R.layout.fragment_previous_orders_item, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(prevOrderAdapter);

        // The dialog is hidden again in fetchData's onNext or onError.
        Utils.showProgressDialog(getActivity(), true);
        fetchData();
        return view;
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void fetchData() {
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), false);
        if (apiService != null) {
            Observable<ArrayList<StockOrderItem>> prevOrderObservable = apiService.getIboNewOrders(new StockOrderRequest(LandingActivity.CustId, PREVIOUS_ORDERS));
            // unsubscribeOn moves the cancellation triggered from onDestroy onto an io thread.
            subscription = prevOrderObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ArrayList<StockOrderItem>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Unable to get the IBO previous orders " + e.getMessage());
                            Utils.hideProgressDialog();
                        }

                        @Override
                        public void onNext(ArrayList<StockOrderItem> response) {
                            Utils.hideProgressDialog();
                            // A null reply leaves the list as it was; otherwise the adapter
                            // receives the whole list.
                            if (response != null) {
                                prevOrderAdapter.updateAdapter(response);
                            }
                        }
                    });
        } else {
            // No request goes out without a client, so the dialog shown in onCreateView is hidden
            // here instead.
            Utils.hideProgressDialog();
        }
    }
}
