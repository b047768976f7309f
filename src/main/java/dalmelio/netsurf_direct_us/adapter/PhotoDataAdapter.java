/*
 * Adapts a list of media photos for a RecyclerView: a header row with a category spinner comes
 * first, then one row per shown photo, or a single progress or no-data row instead.
 * getItemViewType picks each row's kind from the loading flag, the list's presence and the count
 * of photos whose show flag is set, and records that kind in currentView. Choosing a spinner
 * category rebuilds the shared filtered index list and show flags, then refreshes the whole
 * adapter. A details row maps its position through the filtered index list to a photo, loads the
 * thumbnail with Picasso, and wires share, download and view-all clicks to that photo.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CustomGalleryActivity;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.NetsurfSpinner;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class PhotoDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One-based index of the chosen spinner entry (spinner position + 1); -1 until the user picks
     * an entry or the spinner reports nothing selected.
     */
    private int selectedPhotoType = -1;

    private Observable<Object> topObservable;
    private Subscription subscription;
    private boolean mFirstTime = true;
    /**
     * Row kind returned by the latest getItemViewType call: 0 header, 1 details, 2 null list, 3
     * loading, 4 no shown photos. Starts at 3, the loading kind.
     */
    private int currentView = 3;
    /**
     * Holder of the most recently created header row; onCreateViewHolder replaces it each time a
     * header view is inflated.
     */
    private HeaderViewHolder headerViewHolder = null;
    private Activity activity = null;
    /**
     * Layout inflated for details rows; it must contain every view id that DetailsViewHolder looks
     * up.
     */
    private int resourceId = 0;

    private ArrayList<MediaLibraryModel.Response> photoList = null;

    /**
     * Set only in the constructor; while true, every position is a progress row, whatever the list
     * holds.
     */
    private boolean isLoadingData = false;

    /**
     * Indices into photoList, in order, of the photos to show. Its size must equal
     * getProductCount, or details positions map past its end or skip photos.
     */
    private ArrayList<Integer> photoListFiltered = new ArrayList<>();

    private ArrayList<String> productTypeArrayListString = new ArrayList<>();

    /**
     * Keeps the caller's lists by reference, so filterData's changes to photoListFiltered and the
     * show flags are seen by the caller too.
     */
    public PhotoDataAdapter(Activity activity, int resourceId,
                            ArrayList<MediaLibraryModel.Response> photoList, boolean isLoadingData
            , ArrayList<String> productTypeArrayListString, ArrayList<Integer> photoListFiltered) {

        this.activity = activity;
        this.photoList = photoList;
        this.resourceId = resourceId;
        this.isLoadingData = isLoadingData;
        this.productTypeArrayListString = productTypeArrayListString;
        this.photoListFiltered = photoListFiltered;
    }

    /**
     * Counts photos whose show flag is set by walking the whole list on each call; getItemCount
     * and getItemViewType both call it, so each call costs time linear in the list size.
     */
    private int getProductCount() {

        int productCount = 0;

        for (int i = 0; i < photoList.size(); i++) {

            if (photoList.get(i).getIsShow()) {
                productCount++;
            }
        }

        return productCount;

    }

    @Override
    public int getItemCount() {

        // One extra row is the header. With no shown photos a second extra row holds the no-data
        // view, e.g. 0 shown gives 2 rows and 3 shown give 4.
        if (photoList != null) {

            int noOfProducts = getProductCount();
            if (noOfProducts == 0) {
                return noOfProducts + 2;
            } else {
                return noOfProducts + 1;
            }
        }

        // A null list gives a single row, which getItemViewType makes the no-data or loading row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {

        // Loading takes precedence over everything else, so a loading adapter returns 3 for its
        // one row even when a list is present.
        if (!isLoadingData) {

            if (photoList != null) {

                if (position == 0) {
                    currentView = 0;
                    return 0;
                } else {

                    // Every non-header position gets the same kind: details when any photo is
                    // shown, else the no-data row that getItemCount adds.
                    if (getProductCount() > 0) {
                        currentView = 1;
                        return 1;
                    } else {
                        currentView = 4;
                        return 4;
                    }
                }

            } else {
                currentView = 2;
                return 2;
            }
        } else {
            currentView = 3;
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {

            case 0:
                View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_media_photo_header, parent, false);
                // Kept in a field so the adapter holds on to the header holder that owns the
                // spinner.
                headerViewHolder = new HeaderViewHolder(headerView);
                return headerViewHolder;

            case 1:

                View detailsView = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                viewHolder = new DetailsViewHolder(detailsView);
                return viewHolder;

            case 2:
            // A null list and an empty filter result share the same no-data layout.
            case 4:

                View dataNotAvailableView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                viewHolder = new DataNotAvailableViewHolder(dataNotAvailableView);
                return viewHolder;

            case 3:

                View progressView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                viewHolder = new ProgressViewHolder(progressView);
                return viewHolder;
        }

        // Reached only for a kind outside 0 to 4, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recomputes the kind instead of reading the holder's own type, which also updates
        // currentView again for this position.
        int viewType = getItemViewType(position);

        switch (viewType) {

            case 0:
                // Header

                break;

            case 1:

                // Position 0 is the header, so details rows start one later
                DetailsViewHolder detailsViewHolder = (DetailsViewHolder) holder;
                initDetailsView(detailsViewHolder, position - 1);

                break;

            // The no-data and progress rows set up their views in their holders' constructors, so
            // binding has nothing left to do.
            case 2:
            case 3:
            case 4:
                break;

        }
    }

    private boolean isThisLastElement(int itemPosition) {
        if (itemPosition + 1 == photoList.size()) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Builds a Picasso Target that shows the bitmap in this row's image view and then saves it
     * under fileName on a new thread. The saved path is stored on photoDetails. The failure and
     * prepare callbacks do nothing.
     */
    private Target createTarget(final DetailsViewHolder viewHolder, final MediaLibraryModel.Response photoDetails
            , final String fileName) {

        return new Target() {

            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                viewHolder.imageViewPhotos.setImageBitmap(bitmap);


                Timber.d(PhotoDataAdapter.class.getName() + " image loaded successfully.");

                Thread saveBitmapThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the main thread, so the photo's local path is set some time
                        // after the image first appears.
                        photoDetails.setLocalDownloadedImagePath(Utils.getLocalBitmapUri(bitmap, fileName));
                    }
                });

                saveBitmapThread.start();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };

    }

    /**
     * Takes the details index (adapter position minus the header) and swaps it for the photo index
     * stored at that slot of photoListFiltered. For example, filtered [0, 2, 4] and adapter
     * position 2 give details index 1, which shows photo 2.
     */
    private void initDetailsView(final DetailsViewHolder viewHolder, int position) {

        position = (photoListFiltered.get(position));

        final MediaLibraryModel.Response photoDetails = photoList.get(position);

        Uri imageUri = Uri.parse(photoDetails.getThumbnailPath());

        // The last path segment of the thumbnail URI becomes the name the loaded bitmap is saved
        // under.
        Target target = createTarget(viewHolder, photoDetails, "" + imageUri.getLastPathSegment());

        // Keeps a strong reference to the target while Picasso loads into it. The earlier target,
        // of the photo a recycled row showed, is cancelled first so its late bitmap cannot land.
        Picasso.with(activity.getApplicationContext()).cancelRequest((Target) viewHolder.imageViewPhotos.getTag());
        viewHolder.imageViewPhotos.setTag(target);

        viewHolder.imageViewPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        Picasso.with(activity.getApplicationContext()).load(imageUri).into(target);

        // Compared ignoring case, so "no" and "NO" also hide the view-all link; every other value
        // shows it.
        if (photoDetails.getSubImages().equalsIgnoreCase("No")) {
            viewHolder.textViewFontViewAll.setVisibility(View.GONE);
        } else {
            viewHolder.textViewFontViewAll.setVisibility(View.VISIBLE);
        }

        viewHolder.textViewFontPhotoHeading.setText("" + photoDetails.getContentHeading());

        // A null description becomes empty text, so a recycled row does not keep the previous
        // photo's description.
        if (photoDetails.getContentDescription() == null) {
            viewHolder.textViewFontPhotoDescription.setText("");
        } else {
            viewHolder.textViewFontPhotoDescription.setText("" + photoDetails.getContentDescription());
        }

        // New listeners bound to this photo replace the ones a recycled row held, so each click
        // acts on the photo now shown.
        viewHolder.textViewFontViewAll.setOnClickListener(new HandleOnClickListener(R.id.txt_view_all, photoDetails));
        viewHolder.imageViewShare.setOnClickListener(new HandleOnClickListener(R.id.img_share, photoDetails));
        viewHolder.imageViewDownload.setOnClickListener(new HandleOnClickListener(R.id.img_download, photoDetails));
    }


    /**
     * Looks up the row's views once, when the holder is created. Each id must exist in the
     * resourceId layout, or the matching field is null and binding throws.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        ImageView imageViewShare, imageViewDownload, imageViewPhotos;
        TextViewFont textViewFontViewAll, textViewFontPhotoDescription, textViewFontPhotoHeading;

        public DetailsViewHolder(View view) {
            super(view);

            imageViewPhotos = (ImageView) view.findViewById(R.id.img_offer_image);
            textViewFontViewAll = (TextViewFont) view.findViewById(R.id.txt_view_all);
            imageViewShare = (ImageView) view.findViewById(R.id.img_share);
            imageViewDownload = (ImageView) view.findViewById(R.id.img_download);
            textViewFontPhotoDescription = (TextViewFont) view.findViewById(R.id.txt_photo_description);
            textViewFontPhotoHeading = (TextViewFont) view.findViewById(R.id.content_heading);
        }
    }

    /**
     * Shows the no-data image at the full device height from Utils, so it fills the screen below
     * the header. The cast requires the image's parent to be a RelativeLayout.
     */
    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {

        ImageView dataNotAvailable;

        public DataNotAvailableViewHolder(View view) {
            super(view);

            dataNotAvailable = (ImageView) view.findViewById(R.id.imageView6);

            RelativeLayout.LayoutParams relativeLayoutParams
                    = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();

            relativeLayoutParams.height = Utils.getDeviceHeight(activity);

            dataNotAvailable.setLayoutParams(relativeLayoutParams);
        }
    }

    /**
     * Returns the kind from the latest getItemViewType call, which is not always the kind of the
     * row the caller is looking at.
     */
    public int getCurrentView() {
        return currentView;
    }

    /**
     * Owns the category spinner and the text that shows the chosen category. The spinner is filled
     * and its listeners attached when the holder is built, and tapping the text toggles the
     * spinner.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        NetsurfSpinner spinnerPhotoTypes;
        TextViewFont textViewFontHeader;

        public HeaderViewHolder(View view) {
            super(view);

            spinnerPhotoTypes = (NetsurfSpinner) view.findViewById(R.id.spinner_photo_types);
            textViewFontHeader = (TextViewFont) view.findViewById(R.id.txt_selected_type);
            textViewFontHeader.setText("GOTO");
            setUpSpinners();


            textViewFontHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSpinner();
                }
            });
        }

        /**
         * Opens the drop-down when the spinner is invisible. In any other state, including gone,
         * it hides the spinner instead.
         */
        public void showSpinner() {

            if (spinnerPhotoTypes.getVisibility() == View.INVISIBLE) {

                spinnerPhotoTypes.setVisibility(View.VISIBLE);
                spinnerPhotoTypes.performClick();
            } else {
                spinnerPhotoTypes.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Clears and rebuilds photoListFiltered and every show flag for the given category; "ALL"
         * shows each photo. Matching uses equals, so it is exact and case-sensitive. Categories
         * [A, B, A] filtered by "A" give indices [0, 2], show flags true, false, true, and an item
         * count of 3.
         */
        private void filterData(String category) {

            photoListFiltered.clear();
            if (category.equals("ALL")) {
                for (int i = 0; i < photoList.size(); i++) {
                    photoListFiltered.add(i);
                    photoList.get(i).setIsShow(true);
                    notifyDataSetChanged();
                }
            } else {
                for (int i = 0; i < photoList.size(); i++) {

                    if (photoList.get(i).getCategory().equals(category)) {
                        photoListFiltered.add(i);
                        photoList.get(i).setIsShow(true);
                        notifyDataSetChanged();
                    } else {
                        photoList.get(i).setIsShow(false);
                    }
                }
            }
            // Runs even when no photo matches, so the list drops to the header and the no-data
            // row.
            notifyDataSetChanged();

        }

        /**
         * The spinner's entries are the caller's category strings, wrapped as they are by an
         * ArrayAdapter. The final setSelection(0) selects the first entry.
         */
        private void setUpSpinners() {

            ArrayAdapter productArrayAdapter = new ArrayAdapter<String>(activity
                    , android.R.layout.simple_spinner_item, productTypeArrayListString);
            productArrayAdapter.setDropDownViewResource(R.layout.row_spinner_item);
            spinnerPhotoTypes.setAdapter(productArrayAdapter);

            // SELECT EVENT
            spinnerPhotoTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // The first selection callback is skipped, so the initial selection does not
                    // filter or change the header text. The flag is an adapter field, so only the
                    // first header holder to receive a callback gets this skip.
                    if (!mFirstTime) // Not first time
                    {
                        selectedPhotoType = position + 1;
                        spinnerPhotoTypes.setVisibility(View.INVISIBLE);

                        // The chosen label is both shown in the header and used as the filter
                        // category, so entries must match photo categories exactly, apart from
                        // "ALL".
                        textViewFontHeader.setText(productTypeArrayListString.get(position));
                        filterData(productTypeArrayListString.get(position));
                    } else {
                        mFirstTime = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                    spinnerPhotoTypes.setVisibility(View.INVISIBLE);

                    // When nothing was ever chosen, this falls back to the first entry, which must
                    // exist, or get(0) throws.
                    if (selectedPhotoType == -1) {
                        selectedPhotoType = 1;

                        textViewFontHeader.setText(productTypeArrayListString.get(0));
                    }
                }
            });

            // FOCUS LOST
            spinnerPhotoTypes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        spinnerPhotoTypes.setVisibility(View.INVISIBLE);
                    }
                }
            });

            // A selection callback follows this call, and the first one is absorbed by the skip
            // above.
            spinnerPhotoTypes.setSelection(0);
        }
    }

    /**
     * Places the progress wheel with a top margin equal to the device centre point from Utils; the
     * cast requires its parent to be a RelativeLayout.
     */
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressWheel;

        public ProgressViewHolder(View view) {
            super(view);
            progressWheel = (ProgressBar) view.findViewById(R.id.progress_wheel);

            RelativeLayout.LayoutParams relativeLayoutParams
                    = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            relativeLayoutParams.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);

            progressWheel.setLayoutParams(relativeLayoutParams);
        }

    }

    /**
     * One listener per clicked view. id must be one of the three view ids passed in
     * initDetailsView, and any other id does nothing on click.
     */
    public class HandleOnClickListener implements View.OnClickListener {

        int id = 0;
        MediaLibraryModel.Response photoDetails = null;

        public HandleOnClickListener(int id, MediaLibraryModel.Response photoDetails) {

            this.id = id;
            this.photoDetails = photoDetails;
        }

        /**
         * Opens an HTTP connection on the calling thread and decodes the response stream into a
         * bitmap. It returns null on an IOException, and also when decoding fails.
         */
        public Bitmap getBitmapFromURL(String src) {
            try {
                URL url = new URL(src);

                HttpURLConnection connection = (HttpURLConnection)
                        url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            } catch (IOException e) {
                e.printStackTrace();

                return null;
            }
        }

        @Override
        public void onClick(View view) {
            switch (id) {
                case R.id.img_download:

                    // Backslashes in the stored path become forward slashes before the path is
                    // handed to the download helper.
                    String s = photoDetails.getDownloadShareFilePath().replace("\\", "/");

                    DownloadManager mgr = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);

                    // Utils receives the system DownloadManager and the "images" folder name.
                    Utils.startDownloadImage(s, activity, mgr, "images");

                    Toast.makeText(activity.getApplicationContext(), "Downloading..", Toast.LENGTH_SHORT).show();

                    break;

                case R.id.img_share:

                    Uri path = Uri.parse(photoDetails.getDownloadShareFilePath().toString());

                    String intentType = String.valueOf(path);

                    // The file name is the URI's last segment with the "MediaLabDocument\" prefix
                    // removed and ".png" added, placed under the Utils share directory.
                    String imagename = path.getLastPathSegment();
                    imagename = imagename.replace("MediaLabDocument\\", "");

                    File file = new File(Utils.getShareFilePath() + imagename + ".png");


                    // FileProvider only accepts this authority if a provider with the same
                    // authority is declared in the app manifest, and the file's directory must be
                    // one that provider exposes.
                    Uri contentUri = FileProvider.getUriForFile(activity, "dalmelio.netsurf_direct_us.fileprovider", file);
                    Log.d("imagepath", "/storage/emulated/0/Download/" + path.getLastPathSegment() + ".png");
                    Utils.startImageShareIntent(contentUri, activity);

                    break;

                case R.id.txt_view_all:

                    // The gallery screen receives the content id and heading under the extra keys
                    // "id" and "header".
                    Intent intent = new Intent(activity, CustomGalleryActivity.class);
                    intent.putExtra("id", photoDetails.getMLContentID());
                    intent.putExtra("header", photoDetails.getContentHeading());
                    activity.startActivity(intent);

                    break;
            }
        }

        public void share(String url) {
        }

        private class LongOperation extends AsyncTask<String, Void, String> {

            @Override
            protected String doInBackground(String... params2) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(
                        MediaStore.Images.Media.insertImage(activity.getContentResolver(),
                                getBitmapFromURL(params2[0]), "", null)));

                shareIntent.setType("image/*");

                activity.startActivity(Intent.createChooser(shareIntent, "Share image via..."));
                return null;
            }

            @Override
            protected void onPreExecute() {


            }

            @Override
            protected void onPostExecute(String result) {
            }

            @Override
            protected void onProgressUpdate(Void... values) {

            }
        }
    }


}
