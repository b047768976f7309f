/*
 * Shows media library offers in a RecyclerView, or a single placeholder row when there is no list.
 * getItemViewType picks the row kind from two inputs fixed at construction. The loading flag wins
 * and gives progress rows; otherwise a non-null list gives detail rows, and a null list gives one
 * not-available row. Each detail row loads its thumbnail with Picasso into a Target that shows the
 * bitmap and saves a local copy on a background thread. The saved path is recorded on the offer so
 * the share button can send that image instead of the remote path.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

/**
 * Adapter showing media library offers, a progress wheel or a "data not available" view
 */
public class OfferDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for Picasso's application context, system services, toasts, share intents and
     * placeholder sizing, so it must be non-null before any row is created.
     */
    private Activity activity = null;
    private int resourceId = 0;
    private ArrayList<MediaLibraryModel.Response> offerList = null;
    private Subscription subscription;
    /**
     * Set only by the constructor; while it is true, every row is a progress row.
     */
    private boolean isLoadingData = false;
    // 1 = detail view, 2 = data not available view, 3 = progress view
    private int currentView = 3;
    private Observable<Object> topObservable;

    /**
     * @param activity              Activity context
     * @param resourceId            Layout of a detail item
     * @param response              Offers to show in the adapter
     * @param isMediaLoaderVisible  is loading visible
     */
    public OfferDataAdapter(Activity activity, int resourceId, ArrayList<MediaLibraryModel.Response> response,
                            boolean isMediaLoaderVisible) {
        this.activity = activity;
        this.offerList = response;
        this.resourceId = resourceId;
        this.isLoadingData = isMediaLoaderVisible;
    }


    @Override
    public int getItemCount() {
        // A null list still yields one row, the placeholder. An empty non-null list yields zero
        // rows, so the not-available view does not appear in that case.
        if (offerList != null) {
            return offerList.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, so all rows share one type. For example, loading true with
        // 4 offers gives 4 progress rows; loading false with a null list gives the single
        // not-available row.
        if (!isLoadingData) {
            if (offerList != null) {
                // currentView is written as a side effect of every call, including the call made
                // from onBindViewHolder.
                currentView = 1;
                return 1;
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

            case 1:
                View productChildView = LayoutInflater.from(parent.getContext())
                        .inflate(resourceId, parent, false);
                viewHolder = new DetailsViewHolder(productChildView);
                break;

            case 3:
                View progressChildView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_progresswheel, parent, false);
                viewHolder = new ProgressViewHolder(progressChildView);
                break;

            case 2:
                View noteAvailable = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_data_not_available, parent, false);
                viewHolder = new DataNotAvailableViewHolder(noteAvailable);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Progress and not-available rows have nothing to bind; their content comes from their
        // layouts and from the sizing done in their holders.
        switch (getItemViewType(position)) {
            case 3:
                break;

            case 1:
                initDetailsView((DetailsViewHolder) holder, position);
                break;

            case 2:
                break;

        }
    }

    private boolean isThisLastElement(int position) {
        if ((position + 1) == offerList.size()) {
            return true;
        } else {
            return false;
        }
    }

    private void initDetailsView(DetailsViewHolder holder, int position) {

        // Appending "" makes a null heading or description show as the text null.
        final MediaLibraryModel.Response offerDetails = offerList.get(position);
        holder.textViewFontContentHeading.setText(offerDetails.getContentHeading() + "");
        holder.textViewFontContentDescription.setText(offerDetails.getContentDescription() + "");
        // Uri.parse throws on a null thumbnail path, so each offer needs one. Its last path
        // segment, offer.jpg for a path ending in /offer.jpg, becomes the file name of the saved
        // copy.
        Uri uri = Uri.parse(
                offerDetails.getThumbnailPath()

        );
        Timber.d(OfferDataAdapter.class.getName() + " image path is %s ", uri.toString() + "");
        //Transform target  for downloading and sharing the image to the client
        final Target target = createTarget(holder, offerDetails, "" + uri.getLastPathSegment());
        // Picasso holds Targets only weakly, so the tag keeps this one reachable until loading
        // finishes. The tag's earlier target, of the offer a recycled row showed, is cancelled
        // first so that its late bitmap cannot replace this one.
        Picasso.with(activity.getApplicationContext()).cancelRequest((Target) holder.imageViewOffer.getTag());
        holder.imageViewOffer.setTag(target);
        holder.imageViewOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The load is asynchronous, so binding returns at once, and Picasso delivers the bitmap to
        // the target on the main thread.
        Picasso.with(activity.getApplicationContext()).
                load(uri)
                .into(target);
        holder.imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The local path exists only after this offer's bitmap has loaded and the
                // background save has finished. Until then, or after a failed load, sharing falls
                // back to the download share path.
                if (offerDetails.getLocalDownloadedImagePath() != null) {
                    Utils.startImageShareIntent(Uri.parse(offerDetails.getLocalDownloadedImagePath()), activity);
                } else {
                    Utils.startShareIntent(
                            offerDetails.getDownloadShareFilePath(),

                            activity);
                }
            }
        });

        holder.imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail path is what gets downloaded, not the share file path.
                String fileName = offerDetails.getThumbnailPath();
                DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                Utils.startDownloadImage(fileName, activity, downloadManager, "images");
                // The toast appears when the request is handed off, not when the download
                // completes.
                Toast.makeText(activity.getApplicationContext(), "Downloading..", Toast.LENGTH_SHORT).show();
                Timber.d("file name  is %s ", fileName + "");
            }
        });

    }

    /**
     * The target captures viewHolder and offerDetails, so it writes to whichever offer the holder
     * showed when the target was made. The cancellation in initDetailsView keeps a recycled holder
     * from receiving an older offer's bitmap.
     */
    private Target createTarget(final DetailsViewHolder viewHolder, final MediaLibraryModel.Response offerDetails, final String fileName) {
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                viewHolder.imageViewOffer.setImageBitmap(bitmap);
                Timber.d(OfferDataAdapter.class.getName() + " image loaded successfully.");
                // Writing the bitmap to storage runs on a new thread so the main thread stays
                // free; the offer receives the path once the write is done.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        offerDetails.setLocalDownloadedImagePath(Utils.getLocalBitmapUri(bitmap, fileName));
                    }
                }).start();


            }

            // On failure nothing happens: the ImageView keeps its current image and no local path
            // is recorded.
            @Override
            public void onBitmapFailed(Drawable errorDrawable) {

            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {

            }
        };
    }


    //====================================ViewHolders============================================================================

    private static class DetailsViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewOffer;
        TextViewFont textViewFontContentHeading;
        TextViewFont textViewFontContentDescription;
        ImageView imageViewShare;
        ImageView imageViewDownload;


        /**
         * Looks each view up once per holder, so rebinding a recycled row skips findViewById.
         */
        public DetailsViewHolder(View itemView) {
            super(itemView);
            imageViewOffer = (ImageView) itemView.findViewById(R.id.img_offer_image);
            imageViewShare = (ImageView) itemView.findViewById(R.id.img_share);
            imageViewDownload = (ImageView) itemView.findViewById(R.id.img_download);
            textViewFontContentHeading = (TextViewFont) itemView.findViewById(R.id.content_heading);
            textViewFontContentDescription = (TextViewFont) itemView.findViewById(R.id.txt_offer_description);

        }
    }

    /**
     * Inner rather than static because its sizing reads the adapter's activity.
     */
    private class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressWheel;

        public ProgressViewHolder(View itemView) {
            super(itemView);
            progressWheel = (ProgressBar) itemView.findViewById(R.id.progress_wheel);
            // The cast requires the parent of progress_wheel in layout_progresswheel to be a
            // RelativeLayout. The top margin from Utils.getDeviceCenterPoint pushes the wheel down
            // by that amount.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            layoutParams.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(layoutParams);
        }
    }

    private class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
        ImageView dataNotAvailable;

        public DataNotAvailableViewHolder(View itemView) {
            super(itemView);
            dataNotAvailable = (ImageView) itemView.findViewById(R.id.imageView6);
            // Same RelativeLayout parent requirement; the image takes the height returned by
            // Utils.getDeviceHeight.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
            layoutParams.height = Utils.getDeviceHeight(activity);
            dataNotAvailable.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns 3 until getItemViewType has run, then the type it computed last.
     */
    public int getCurrentView() {
        return currentView;
    }

}
