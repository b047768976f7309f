/*
 * Loads the photos of one media library item and shows them in a grid. onCreate looks up the
 * views, reads the "id" and "header" extras, sets up the toolbar and starts one request through
 * getAllPhotos. The reply arrives on the main thread and either fills the grid through
 * CustomGalleryAdapter or, through setDataNotAvailable, swaps the progress wheel for the "not
 * available" text. The subscription is kept so that onDestroy can cancel a request that is still
 * running.
 */
package dalmelio.netsurf_direct_us.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.adapter.CustomGalleryAdapter;
import dalmelio.netsurf_direct_us.models.ViewAllPhotos;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Grid of all photos of one media library item. PhotoDataAdapter's "view all" passes the item's
 * content id as "id" and its heading as "header".
 */
public class CustomGalleryActivity extends AppCompatActivity {

    Toolbar toolbar;
    GridView gridView;
    ProgressBar progressWheel;
    TextView dataNotAvailable;
    /**
     * Content id from the "id" extra; it is the only value sent to the server.
     */
    private int contentId;
    /**
     * Backing list handed to CustomGalleryAdapter; each non-empty reply replaces its whole
     * contents.
     */
    private ArrayList<ViewAllPhotos.Response> photoList = new ArrayList<>();
    private Observable<ArrayList<ViewAllPhotos.Response>> photosObservable;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_gallery);
        gridView = (GridView) findViewById(R.id.grid_gallery);
        progressWheel = (ProgressBar) findViewById(R.id.progress_wheel);
        dataNotAvailable = (TextView) findViewById(R.id.txt_data_not_available);
        // A missing "id" extra gives 0, and a request is still sent for that value.
        contentId = getIntent().getIntExtra("id", 0);
        setUpToolBar(getIntent().getStringExtra("header"));
        getAllPhotos();
    }

    private void setUpToolBar(String header) {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.media_library));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        // Without a "header" extra the title falls back to the media library string.
        toolbar.setTitle(header != null ? header : getString(R.string.media_library));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getAllPhotos() {
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        // A null client means no request is made, and the screen goes straight to the "not
        // available" state.
        if (apiService != null) {
            ViewAllPhotos.Request request = new ViewAllPhotos.Request();
            // The request takes the id as text, so contentId 42 is sent as "42".
            request.setMediaLibraryContentID("" + contentId);
            progressWheel.setVisibility(View.VISIBLE);
            photosObservable = apiService.getAllPhotosMediaContent(request);
            // The network work runs on the io scheduler and the callbacks run on the main thread,
            // so they can touch views directly.
            subscription = photosObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<ViewAllPhotos.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.i("error while getting all photos %s ", "" + e.getMessage());
                            setDataNotAvailable();
                        }

                        @Override
                        public void onNext(ArrayList<ViewAllPhotos.Response> response) {
                            // A null or empty list counts as no photos, the same as an error.
                            if (response != null && response.size() > 0) {
                                progressWheel.setVisibility(View.GONE);
                                photoList.clear();
                                photoList.addAll(response);
                                // A new adapter is built for every reply rather than notifying the
                                // old one.
                                gridView.setAdapter(new CustomGalleryAdapter(CustomGalleryActivity.this, photoList));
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
        progressWheel.setVisibility(View.GONE);
        dataNotAvailable.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps a late reply from touching the views of a destroyed activity; the
        // field is null when no client was available.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
