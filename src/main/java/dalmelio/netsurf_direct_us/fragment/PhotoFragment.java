/*
 * Shows the photo section of the media library in a vertical RecyclerView whose PhotoDataAdapter
 * also draws the loading and no-data states. Each state is set by building a new adapter:
 * showProgressView before a fetch, setDataNotAvailable on an error, a missing client or an empty
 * reply, and applyPhotoListDataToView once photos arrive. A non-empty reply replaces photoList,
 * then rebuilds the sorted category list and the index list of shown photos, and all three go to
 * the adapter. onConnectivityStatusChange restarts this cycle only from the no-data state, and
 * onDestroy cancels the pending fetch.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeSet;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.PhotoDataAdapter;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Lists the media library's photos, fetched when the view is created and again when connectivity
 * returns. The header's category list filters them; "View all" opens an item's gallery.
 */
public class PhotoFragment extends BaseUsFragment {

    /**
     * Sent as the request's content type, so the shared media call returns only photos.
     */
    private static final String CONTENT_TYPE = "photo";

    RecyclerView recyclerView;

    PhotoDataAdapter mPhotoDataAdapter = null;

    private View view = null;

    private ArrayList<MediaLibraryModel.Response> photoList = new ArrayList<>();

    /**
     * Indices into photoList of the entries whose getIsShow() is true.
     */
    private ArrayList<Integer> photoListFiltered = new ArrayList<>();

    /**
     * "ALL" and each category once, in String order.
     */
    private SortedSet<String> productTypeListString = new TreeSet<String>();
    /**
     * Holds the same categories as a list, in the set's order, because the adapter takes an
     * ArrayList.
     */
    private ArrayList<String> productTypeArrayListString = new ArrayList<>();

    private Observable<ArrayList<MediaLibraryModel.Response>> mediaLibraryContentObservable;
    /**
     * Holds the latest fetch. A retry replaces it, and a retry only starts after the earlier fetch
     * has ended in the no-data state.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_media_library_recycler_view, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        showProgressView();
        fetchData();
        return view;
    }

    @Override
    public void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }

        super.onDestroy();
    }

    private void fetchData() {
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), false);

        if (apiService != null) {

            MediaLibraryModel.Request request = new MediaLibraryModel.Request();
            request.setContentType(CONTENT_TYPE);

            mediaLibraryContentObservable = apiService.getMediaContent(request);
            subscription = mediaLibraryContentObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<MediaLibraryModel.Response>>() {

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i("error while fetching photos %s ", "" + e.getMessage());
                            setDataNotAvailable();
                        }

                        @Override
                        public void onNext(ArrayList<MediaLibraryModel.Response> response) {
                            if (response != null && response.size() > 0) {
                                photoList.clear();
                                photoList.addAll(response);
                                // The adapter's header needs the category list.
                                getCategoryList();
                                applyPhotoListDataToView();
                            } else {
                                Timber.d("photo list response size is %s ", "empty.");
                                setDataNotAvailable();
                            }
                        }
                    });
        } else {
            // Without a client the no-data state is shown at once, which lets a later connectivity
            // change start a retry.
            setDataNotAvailable();
        }
    }

    private void getCategoryList() {
        productTypeListString.clear();
        productTypeArrayListString.clear();

        // The TreeSet drops repeated categories and sorts by String order, so the categories
        // Tools, Awards, Tools give ALL, Awards, Tools.
        productTypeListString.add("ALL");
        for (int i = 0; i < photoList.size(); i++) {
            productTypeListString.add(photoList.get(i).getCategory());
        }

        productTypeArrayListString.addAll(productTypeListString);
    }

    private void showProgressView() {
        mPhotoDataAdapter = new PhotoDataAdapter(getActivity(), R.layout.fragment_photo_row, null, true, null, null);
        recyclerView.setAdapter(mPhotoDataAdapter);
    }

    /**
     * Same adapter with the loading flag off and no data, which gives the no-data view.
     */
    private void setDataNotAvailable() {
        mPhotoDataAdapter = new PhotoDataAdapter(getActivity(), R.layout.fragment_photo_row, null, false, null, null);
        recyclerView.setAdapter(mPhotoDataAdapter);
    }

    private void applyPhotoListDataToView() {
        photoListFiltered.clear();

        // Example: three photos whose getIsShow() is true, false, true give the indices 0 and 2,
        // and the full photoList still goes to the adapter alongside them.
        for (int i = 0; i < photoList.size(); i++) {
            if (photoList.get(i).getIsShow()) {
                photoListFiltered.add(i);
            }
        }
        mPhotoDataAdapter = new PhotoDataAdapter(getActivity(), R.layout.fragment_photo_row, photoList, false, productTypeArrayListString, photoListFiltered);
        recyclerView.setAdapter(mPhotoDataAdapter);
    }

    /**
     * Reloads only when the connection is back and the adapter shows its no-data row (view 2).
     */
    public void onConnectivityStatusChange(boolean isConnected) {
        Timber.d(PhotoFragment.class.getName() + " connectivity status is %s ", "" + isConnected);
        if (isConnected && mPhotoDataAdapter != null && mPhotoDataAdapter.getCurrentView() == 2) {
            showProgressView();
            fetchData();
        }
    }
}
