/*
 * Shows a customer's current stock for one of two sections, health care (id 2) or personal care
 * (id 3), and sends the user's edits to the server. Tapping a section label sets
 * personal_care_section_active, highlights that label and fetches the section's list into the
 * single UpdateStockAdapter. The EventBus string "UpdateStock" makes submitStockUpdate send each
 * pending edit from the adapter as its own request. A negative reply value posts
 * "UpdateStockList", which refetches whichever section is active. NetworkStateChanged events show
 * or hide the Utils progress dialog, and the one subscription field holds only the most recent
 * request.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.UpdateStockAdapter;
import dalmelio.netsurf_direct_us.models.IBOCurrentStock;
import dalmelio.netsurf_direct_us.models.IBOStockRequest;
import dalmelio.netsurf_direct_us.models.UpdateIBOStockRequest;
import dalmelio.netsurf_direct_us.models.UpdateIBOStockStatus;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.NetworkStateChanged;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.LoadingDialog;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * A {@link Fragment} subclass.
 * Use the {@link UpdateYourStockFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class UpdateYourStockFragment extends Fragment {


    /**
     * Filled by ButterKnife.bind in onCreateView; the two section labels are also the click
     * targets that switch section.
     */
    @BindView(R.id.recycle_update_stock)
    RecyclerView recyclerView;
    @BindView(R.id.health_care_section)
    TextView health_care_section;
    @BindView(R.id.personal_care_section)
    TextView personal_care_section;


    /**
     * Overwritten by every fetchData and updateBackEnd call, so onDestroy can cancel only the
     * request stored last.
     */
    private Subscription subscription;

    private OnFragmentInteractionListener mListener;

    private UpdateStockAdapter updateStockAdapter;
    /**
     * Each section keeps its own list object; UpdateStockList refills the active one and hands
     * that object to the adapter.
     */
    private List<IBOCurrentStock> iboCurrentHealthCareStockList = new ArrayList<>();
    /**
     * Set to the adapter's pending edits at submit time, then iterated to build one request per
     * edit.
     */
    private List<IBOCurrentStock> iboHealthCareStocksToBeUpdatedList = new ArrayList<>();
    private List<IBOCurrentStock>iboPersonalCareStocksToBeUpdatedList = new ArrayList<>();
    private List<IBOCurrentStock> iboCurrentPersonalCareStockList = new ArrayList<>();
    /**
     * Starts false, so the health care section loads first. It also picks the section in
     * submitStockUpdate and UpdateStockList and filters late responses in fetchData.
     */
    private boolean personal_care_section_active;
    /**
     * Copied from LandingActivity.CustId when the view is created, and sent with every update
     * request.
     */
    private int custid;

    private LoadingDialog progressDialog;

    public UpdateYourStockFragment() {
        // Required empty public constructor
    }

    /**
     * The argument bundle is empty; nothing is read back from it.
     */
    public static UpdateYourStockFragment newInstance() {
        UpdateYourStockFragment fragment = new UpdateYourStockFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Pan mode on the host window pans the content to keep the focused field visible when the
        // soft keyboard opens, instead of resizing the layout.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        getArguments();
        // Needed for both onEvent handlers to receive posts; onDestroy undoes it, keeping the two
        // calls paired over the fragment's life.
        EventBus.getDefault().register(this);
        // Created in onCreate rather than onCreateView, so a recreated view is bound to the same
        // adapter and the same pending edits.
        updateStockAdapter = new UpdateStockAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_your_stock_floating, container, false);
        ButterKnife.bind(this, view);
        custid = LandingActivity.CustId;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(updateStockAdapter);
        progressDialog = Utils.getProgressDialog();
        // If personal care was active when the view is recreated, no fetch starts and the retained
        // adapter keeps showing its list.
        if (!personal_care_section_active) {
            health_care_section_activated();

        }
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called by the label's click binding and also directly by onCreateView and onEvent. The flag
     * is cleared before the request starts, so the check in fetchData accepts the id 2 response
     * when it arrives.
     */
    @OnClick(R.id.health_care_section)
    public void health_care_section_activated() {
        Utils.showProgressDialog(getActivity(), true);
        personal_care_section_active = false;
        fetchData(2);
        health_care_section.setBackgroundColor(getResources().getColor(R.color.cl_grey_300));
        personal_care_section.setBackgroundColor(getResources().getColor(R.color.cl_white));

    }

    /**
     * Mirror of health_care_section_activated: the flag is set before fetching id 3, and the
     * highlight swaps to this label.
     */
    @OnClick(R.id.personal_care_section)
    public void personal_care_section_activated() {
        Utils.showProgressDialog(getActivity(), true);
        personal_care_section_active = true;
        fetchData(3);
        personal_care_section.setBackgroundColor(getResources().getColor(R.color.cl_grey_300));
        health_care_section.setBackgroundColor(getResources().getColor(R.color.cl_white));
    }

    /**
     * Runs on the "UpdateStock" event. Reads the adapter's pending edits for the active section
     * and turns each into an UpdateIBOStockRequest carrying custid. Each request is sent by its
     * own updateBackEnd call, so replies can come back in any order.
     */
    public void submitStockUpdate() {

        if (personal_care_section_active) {
            iboPersonalCareStocksToBeUpdatedList = updateStockAdapter.getIboStocksTobeUpdatedList();
            for (IBOCurrentStock iboCurrentStock : iboPersonalCareStocksToBeUpdatedList) {
                UpdateIBOStockRequest updateIBOStockRequest = new UpdateIBOStockRequest();
                updateIBOStockRequest.setCategoryID(iboCurrentStock.getCategoryID());
                updateIBOStockRequest.setCustID(custid);
                updateIBOStockRequest.setDiscountByIBO(iboCurrentStock.getDiscountByIBO());
                updateIBOStockRequest.setQtyInHand(iboCurrentStock.getQtyInHand());
                updateIBOStockRequest.setSubProdId(iboCurrentStock.getSubProdId());
                updateBackEnd(updateIBOStockRequest);
            }
        } else {
            iboHealthCareStocksToBeUpdatedList = updateStockAdapter.getIboStocksTobeUpdatedList();
            for (IBOCurrentStock iboCurrentStock : iboHealthCareStocksToBeUpdatedList) {
                UpdateIBOStockRequest updateIBOStockRequest = new UpdateIBOStockRequest();
                updateIBOStockRequest.setCategoryID(iboCurrentStock.getCategoryID());
                updateIBOStockRequest.setCustID(custid);
                updateIBOStockRequest.setDiscountByIBO(iboCurrentStock.getDiscountByIBO());
                updateIBOStockRequest.setQtyInHand(iboCurrentStock.getQtyInHand());
                updateIBOStockRequest.setSubProdId(iboCurrentStock.getSubProdId());
                updateBackEnd(updateIBOStockRequest);
            }
        }
        // Pending edits are cleared as soon as the requests start, not when they return, so a
        // failed edit is not resent; updateBackEnd's onError tells the user with a toast instead.
        updateStockAdapter.clearStockTobeUpdated();

    }

    /**
     * Does nothing when no listener is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves mListener null, so onButtonPressed
        // becomes a no-op.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped here so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);

        // The isUnsubscribed check avoids unsubscribing twice; only the last stored request is
        // cancelled.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Optional callback through which the host activity receives
     * interaction events from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Requests the stock list for the given section id on the io scheduler and delivers it on the
     * main thread. Callers pass 2 for health care and 3 for personal care, and they show the
     * progress dialog before calling.
     */
    private void fetchData(final int id) {


        // Reads LandingActivity.CustId afresh instead of using the field.
        int custid = LandingActivity.CustId;


        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), false);
        // With no client available, no request is made.
        if (apiService != null) {
            subscription = apiService.getIBOCurrentStock(new IBOStockRequest(custid, id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ArrayList<IBOCurrentStock>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the dialog is hidden and the adapter keeps its previous
                            // list.
                            Timber.e("Unable to get the IBO current stock " + e.getMessage());
                            Utils.hideProgressDialog();
                        }

                        @Override
                        public void onNext(ArrayList<IBOCurrentStock> iboCurrentStockArrayList) {

                            Timber.e("Got the IBO current stocks for you");

                            Utils.hideProgressDialog();

                            // A null or empty response, or one for the section no longer active,
                            // leaves the adapter showing its previous list. The dialog is already
                            // hidden in either case.
                            if (iboCurrentStockArrayList != null) {
                                try {
                                    // Example: the user taps health care (id 2) and then personal
                                    // care (id 3) before the first reply arrives. When the id 2
                                    // reply lands, the flag is true and id == 3 is false, so the
                                    // test is true == false and the stale list is dropped.
                                    if (iboCurrentStockArrayList.size() > 0 && personal_care_section_active == (id == 3)) {
                                        UpdateStockList(iboCurrentStockArrayList);

                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                } catch (IllegalStateException e) {
                                    Timber.e("Error in getting IBO current stocks" + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sends one edited item. The first status in the reply supplies the toast text, and its return
     * value, parsed as an int, decides whether the list is reloaded.
     */
    private void updateBackEnd(UpdateIBOStockRequest updateIBOStockRequest) {

        int custid = LandingActivity.CustId;
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), false);
        if (apiService != null) {
            subscription = apiService.updateIBOCurrentStock(updateIBOStockRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .unsubscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<ArrayList<UpdateIBOStockStatus>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.e("Error occurred while updating stock");
                            // The edit is no longer pending, so the user is told it was not kept.
                            if (getActivity() != null)
                                Toast.makeText(getActivity(), "Stock not updated", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(ArrayList<UpdateIBOStockStatus> stockStatuses) {
                            // Only the first status is read; its message is shown whatever the
                            // outcome.
                            Toast.makeText(getActivity(), stockStatuses.get(0).getRetu_message(), Toast.LENGTH_SHORT).show();
                            int result = Integer.parseInt(stockStatuses.get(0).getRetu_Value());
                            // Example: a value of "-1" parses to -1, so "UpdateStockList" is
                            // posted and onEvent refetches the active section, putting the
                            // server's values back in the list. A value of zero or more is only
                            // logged.
                            if (result < 0) {
                                EventBus.getDefault().post("UpdateStockList");
                            } else {
                                Timber.d("Successfully uploaded message");
                            }

                        }
                    });
        }
    }


    /**
     * Clears before addAll so the section's list is replaced, not appended to, before it is passed
     * to the adapter.
     */
    private void UpdateStockList(ArrayList<IBOCurrentStock> iboCurrentStockArrayList) {

        if (personal_care_section_active) {
            iboCurrentPersonalCareStockList.clear();
            iboCurrentPersonalCareStockList.addAll(iboCurrentStockArrayList);
            updateStockAdapter.updateAdapter(iboCurrentPersonalCareStockList);

        } else {
            iboCurrentHealthCareStockList.clear();
            iboCurrentHealthCareStockList.addAll(iboCurrentStockArrayList);
            updateStockAdapter.updateAdapter(iboCurrentHealthCareStockList);
        }
    }

    /**
     * Found by EventBus through its onEvent name and parameter type. Only two string codes are
     * acted on; any other string is ignored.
     */
    public void onEvent(String stringEventCode) {
        if (stringEventCode.equals("UpdateStock")) {
            submitStockUpdate();
        } else if (stringEventCode.equals("UpdateStockList")) {
            // Re-running the activation method rather than fetchData alone also shows the dialog
            // and reapplies the label highlight.
            if (personal_care_section_active) {
                personal_care_section_activated();
            } else {
                health_care_section_activated();
            }
        }
    }

    /**
     * Offline shows the progress dialog and online hides it, whether or not a fetch is still
     * pending.
     */
    public void onEvent(NetworkStateChanged newtworkStatus) {
        final boolean isConnectedToNetwork = newtworkStatus.isInternetConnected();

        if (!isConnectedToNetwork) {
            Utils.showProgressDialog(getActivity(), true);
        } else {
            Utils.hideProgressDialog();

        }
    }


}
