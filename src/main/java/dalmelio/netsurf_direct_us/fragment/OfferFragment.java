/*
 * Loads media entries of content type "scheme" from the API and lists them through
 * OfferDataAdapter. The adapter is rebuilt for each of three states: a loading view, the loaded
 * entries, or an empty view when the client is missing, the request fails or the reply is empty.
 * onConnectivityStatusChange starts the load again after the connection returns, but only if the
 * adapter's current view is 2.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.OfferDataAdapter;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class OfferFragment extends BaseUsFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private Subscription subscription;
    private Observable<ArrayList<MediaLibraryModel.Response>> mediaLibraryContentObservable;
    private View view = null;
    /**
     * Cleared and refilled on each non-empty reply, so reloads replace entries rather than append
     * them; the data adapter holds this same list.
     */
    private ArrayList<MediaLibraryModel.Response> offerList = new ArrayList<>();
    /**
     * Replaced on every state change; onConnectivityStatusChange reads its current view to decide
     * whether to reload.
     */
    OfferDataAdapter mOfferDataAdapter = null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_media_library_recycler_view, null);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The loading adapter is attached before the request, so the list shows loading until a
        // callback replaces it.
        showProgress();
        fetchData();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unsubscribing keeps a pending reply from reaching the callbacks after teardown.
        if(subscription!=null)
            subscription.unsubscribe();
        super.onDestroy();
    }



    private void fetchData() {
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(),false);
        if (apiService != null) {

            MediaLibraryModel.Request mediaLibraryReq = new MediaLibraryModel.Request();
            mediaLibraryReq.setContentType("scheme");

            mediaLibraryContentObservable = apiService.getMediaContent(mediaLibraryReq);
            subscription = mediaLibraryContentObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<MediaLibraryModel.Response>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A NullPointerException or IllegalStateException raised while
                            // switching to the empty view is logged and goes no further.
                            try {
                                setDataNotAvailable();
                            } catch (NullPointerException ne){
                                Timber.i("error while setting data not available  %s ","" + ne.getMessage());
                            }catch (IllegalStateException exception){
                                Timber.i("error while setting data not available  %s ","" + exception.getMessage());
                            }
                        }

                        @Override
                        public void onNext(ArrayList<MediaLibraryModel.Response> responseList) {
                            try {
                                // A null or empty reply falls through to the empty view; a
                                // non-empty one replaces what offerList holds.
                                if (responseList != null && responseList.size() > 0) {

                                    offerList.clear();
                                    offerList.addAll(responseList);
                                    MediaLibraryModel.Response liveStreamModel = new MediaLibraryModel.Response();

                                    applyRegionListDataToView();

                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException nu) {
                                nu.printStackTrace();
                            } catch (IllegalStateException n) {

                            }
                        }
                    });

        } else {
            // Without a client the empty view is shown at once and no request is made.
            setDataNotAvailable();
        }
    }

    private void applyRegionListDataToView() {

        Timber.d("region list response size is %s ", "" + offerList.size());
        for (int i = 0; i < offerList.size(); i++) {
            MediaLibraryModel.Response item = offerList.get(i);
        }

        // A false flag with offerList builds the data state.
        mOfferDataAdapter = new OfferDataAdapter(getActivity(), R.layout.row_media_offers, offerList, false);
        recyclerView.setAdapter(mOfferDataAdapter);

    }

    private void showProgress() {
        // Null items with true build the loading state; setDataNotAvailable uses null with false
        // for the empty state.
        mOfferDataAdapter = new OfferDataAdapter(getActivity(), R.layout.row_media_offers,null, true);
        recyclerView.setAdapter(mOfferDataAdapter);
    }

    private void setDataNotAvailable() {
        mOfferDataAdapter = new OfferDataAdapter(getActivity(), R.layout.row_media_offers,null, false);
        recyclerView.setAdapter(mOfferDataAdapter);
    }

    public void onConnectivityStatusChange(boolean isConnected) {
        Timber.d(OfferFragment.class.getName() + " connectivity status is %s ", "" + isConnected);
        // Reloads only when there is an attached activity, a live connection and an adapter
        // reporting view 2; any other state, including an already shown list, is left as it is.
        if (getActivity() != null && isConnected && mOfferDataAdapter != null && mOfferDataAdapter.getCurrentView() == 2) {
            showProgress();
            fetchData();
        }
    }
}
