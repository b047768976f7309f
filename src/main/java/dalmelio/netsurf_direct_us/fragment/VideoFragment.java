/*
 * Lists video entries from the media library API. On view creation it installs an empty adapter
 * with its boolean argument set to true, then requests content of type "video". A non-empty reply
 * is turned into a sorted category list and into lists of video codes, thumbnails and shown
 * indices that line up with the reply. All of these go into a new adapter, while a failure or
 * empty reply installs an empty adapter with the boolean false. Regaining connectivity refetches
 * when the adapter reports view 2.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.SortedSet;
import java.util.TreeSet;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.VideoDataAdapter;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class VideoFragment extends BaseUsFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Replaced by a new instance on every state change; onConnectivityStatusChange reads its
     * current view.
     */
    VideoDataAdapter mVideoDataAdapter = null;

    private View view = null;


    /**
     * Raw reply items; the code and thumbnail lists below use the same index order.
     */
    private ArrayList<MediaLibraryModel.Response> videoList = new ArrayList<>();

    /**
     * Indices into videoList of the items whose getIsShow is true.
     */
    private ArrayList<Integer> videoListFiltered = new ArrayList<>();
    private ArrayList<String> videoCodeList = new ArrayList<>();
    private ArrayList<String> videoThumnailsList = new ArrayList<>();


    /**
     * A TreeSet keeps the categories unique and in string order; the list copy is what the adapter
     * receives.
     */
    private SortedSet<String> productTypeListString = new TreeSet<String>();
    private ArrayList<String> productTypeArrayListString = new ArrayList<>();

    private Observable<ArrayList<MediaLibraryModel.Response>> mediaLibraryContentObservable;
    private Subscription subscription;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_media_library_recycler_view, null);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        // The empty adapter is installed before the request starts, so something is shown while it
        // runs.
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

        // With no API client, the not-available adapter is shown at once.
        if (apiService != null) {

            MediaLibraryModel.Request request = new MediaLibraryModel.Request();
            request.setContentType("video");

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

                            // Any NullPointerException or IllegalStateException from installing
                            // the fallback adapter is logged instead of propagating.
                            try {
                                setDataNotAvailable();
                            } catch (NullPointerException exception) {
                                Timber.i("error while setting data not available  %s ", "" + exception.getMessage());
                                Toast.makeText(getActivity(), "data will be " + e.getMessage(), Toast.LENGTH_LONG).show();

                            } catch (IllegalStateException ie) {
                                Timber.i("error while setting data not available  %s ", "" + ie.getMessage());

                            }
                        }

                        @Override
                        public void onNext(ArrayList<MediaLibraryModel.Response> response) {
                            try {
                                // A null or empty reply is treated the same as an error.
                                if (response != null && response.size() > 0) {
                                    videoList.clear();
                                    videoList.addAll(response);
                                    // Categories are built first because applyRegionListDataToView
                                    // passes productTypeArrayListString to the new adapter.
                                    getCategoryList();
                                    applyRegionListDataToView();
                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                    setDataNotAvailable();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            } catch (IllegalStateException e) {

                            }
                        }
                    });
        } else {
            setDataNotAvailable();
        }
    }

    /**
     * Adds "ALL" and each category; the set drops duplicates. Both lists start afresh, so they hold
     * the categories of this response alone.
     */
    private void getCategoryList() {

        productTypeListString.clear();
        productTypeArrayListString.clear();
        productTypeListString.add("ALL");
        // Example: categories "Health", "Beauty", "Health" give the set {ALL, Beauty, Health} and
        // then the list [ALL, Beauty, Health].
        for (int i = 0; i < videoList.size(); i++) {
            productTypeListString.add(videoList.get(i).getCategory());
        }

        for (String string : productTypeListString) {
            productTypeArrayListString.add(string);
        }
    }

    /**
     * Any RuntimeException while building or installing the adapter is swallowed.
     */
    private void showProgressView() {

        try {
            mVideoDataAdapter = new VideoDataAdapter(getActivity(), R.layout.row_media_videos, null, true, null, null, null, null);
            recyclerView.setAdapter(mVideoDataAdapter);

        } catch (RuntimeException ne) {


        }
    }

    /**
     * Same empty adapter as showProgressView, but with the boolean argument false.
     */
    private void setDataNotAvailable() {
        try {
            mVideoDataAdapter = new VideoDataAdapter(getActivity(), R.layout.row_media_videos, null, false, null, null, null, null);
            recyclerView.setAdapter(mVideoDataAdapter);
        } catch (RuntimeException re) {

        }
    }

    /**
     * Rebuilds the three derived lists from videoList, then installs an adapter holding all of
     * them plus the categories.
     */
    private void applyRegionListDataToView() {
        videoListFiltered.clear();
        videoCodeList.clear();
        videoThumnailsList.clear();

        for (int i = 0; i < videoList.size(); i++) {
            String videoCodePath = videoList.get(i).getDownloadShareFilePath();
            // Example: a path "host/watch?v=abc" becomes "host/abc", whose last path segment is
            // "abc". Without the removal, "?v=abc" would parse as a query and the last segment
            // would be "watch".
            if (videoCodePath.contains("watch?v="))
                videoCodePath = videoCodePath.replace("watch?v=", "");
            Uri youtubeCodeUri = Uri.parse(videoCodePath);
            Timber.d("video  url is %s ", youtubeCodeUri.toString());
            Timber.d("video  url last path segment is %s ", youtubeCodeUri.getLastPathSegment());
            videoCodeList.add(youtubeCodeUri.getLastPathSegment());
            videoThumnailsList.add(videoList.get(i).getThumbnailPath());
            if (videoList.get(i).getIsShow()) {
                // Stores the index, not the item, so the adapter looks entries up in videoList.
                videoListFiltered.add(i);
            }
        }
        mVideoDataAdapter = new VideoDataAdapter(getActivity(), R.layout.row_media_videos, videoList, false, productTypeArrayListString, videoListFiltered, videoCodeList, videoThumnailsList);
        recyclerView.setAdapter(mVideoDataAdapter);

    }

    public void onConnectivityStatusChange(boolean isConnected) {
        Timber.d(VideoFragment.class.getName() + " connectivity status is %s ", "" + isConnected);
        // Refetches only when connected, an adapter exists and it reports view 2; otherwise the
        // screen is left as it is.
        if (isConnected && mVideoDataAdapter != null && mVideoDataAdapter.getCurrentView() == 2) {
            showProgressView();
            fetchData();
        }
    }
}
