/*
 * Feeds a RecyclerView of videos: row 0 is a header with a category spinner, the rows after it
 * show one video each, and a single full-width row stands in while loading or when there is
 * nothing to show. The caller supplies the model list plus lists of video codes and thumbnail URLs
 * that share its indexes, and a list of indexes, videoListFiltered, that maps each video row to a
 * videoList index. The adapter keeps these same list objects. Choosing a category in the header
 * clears and refills videoListFiltered in place and resets each model's isShow flag, and the row
 * count and view types are then worked out again from those flags. Each video row loads its
 * thumbnail with Picasso and wires play, share and download to the video it maps to.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.VideoPlayerActivity;
import dalmelio.netsurf_direct_us.models.MediaLibraryModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.NetsurfSpinner;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class VideoDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A share link is this prefix followed by the row's entry in videoCodeList.
     */
    private final String YOUTUBE_BASE_URL = "https://www.youtube.com/watch?v=";
    private static final String DOWNLOADMESSAGE = "Downloading...";
    private HeaderViewHolder headerViewHolder;
    private Activity activity;
    /**
     * May be null, in which case the list shows one data-not-available row (type 2).
     */
    private ArrayList<MediaLibraryModel.Response> videoList;
    /**
     * Entry k is the videoList index shown in adapter row k + 1. filterData keeps its size equal
     * to the number of models flagged isShow, which is how many video rows getItemCount reports.
     */
    private ArrayList<Integer> videoListFiltered = new ArrayList<Integer>();
    private ArrayList<String> productTypeArrayListString = new ArrayList<>();
    /**
     * Set only by the constructor. While true, every row is the progress view, whatever the data.
     */
    private boolean isLoading = false;
    /**
     * Records the type most recently returned by getItemViewType and starts as the loading type 3.
     * getCurrentView exposes it.
     */
    private int currentView = 3;
    private int resourceId;
    /**
     * Stays -1 until a category is picked. After that it holds the spinner position plus one, or 1
     * if onNothingSelected fires first.
     */
    private int selectedVideoType = -1;
    /**
     * The first onItemSelected callback, which the spinner delivers for its initial selection, is
     * ignored so that building the header does not run a filter. The flag belongs to the adapter,
     * so only the first header ever built skips a callback.
     */
    private boolean mFirstTime = true;
    private ArrayList<String> videoCodeList = new ArrayList<>();
    private ArrayList<String> videoThumbnailList = new ArrayList<>();
    private Subscription subscription;
    private Observable<Object> topObservable;

    public VideoDataAdapter(Activity activity, int resource,
                            ArrayList<MediaLibraryModel.Response> responses,
                            boolean isLoading,
                            ArrayList<String> productTypeArrayListString,
                            ArrayList<Integer> videoListFiltered,
                            ArrayList<String> videoCodeList,
                            ArrayList<String> videoThumbnailList) {
        this.activity = activity;
        this.videoList = responses;
        this.resourceId = resource;
        this.isLoading = isLoading;
        this.videoListFiltered = videoListFiltered;
        this.productTypeArrayListString = productTypeArrayListString;
        this.videoCodeList = videoCodeList;
        this.videoThumbnailList = videoThumbnailList;
    }


    /**
     * Counts the models whose isShow flag is true, which is the number of video rows. Example: 5
     * models with 2 flagged gives 2.
     */
    private int getProductCount() {
        int dataSize = 0;
        for (int i = 0; i < videoList.size(); i++) {
            if (videoList.get(i).getIsShow() == true) {
                dataSize++;
            }
        }
        return dataSize;
    }


    @Override
    public int getItemCount() {
        if (videoList != null) {
            // With no shown video the list still has 2 rows: the header and one data-not-available
            // row of type 4. Otherwise it is the header plus one row per shown video, so 3 shown
            // gives 4.
            if (getProductCount() == 0) {
                return 2 + getProductCount();
            } else {
                return 1 + getProductCount();
            }
        } else {
            // A null list yields a single row, which getItemViewType maps to type 2 unless
            // loading.
            return 1;
        }
    }

    /**
     * Decides the type from adapter state and the position alone and records it in currentView as
     * a side effect. Only position 0 can be the header, and only when not loading and the list is
     * non-null. Any later position is a video row whenever at least one model is shown. Example: 2
     * shown, position 2 gives 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (!isLoading) {
            if (videoList != null) {
                if (position == 0) {
                    currentView = 0;
                    return 0; //means show header view
                } else if (getProductCount() > 0) {
                    currentView = 1;
                    return 1; //means show details view
                } else {
                    currentView = 4;
                    return 4; // data not available view;
                }

            } else {
                currentView = 2;
                return 2; //means data not available
            }
        } else {
            currentView = 3;
            return 3;//means loading view;
        }
    }


    /**
     * Types 2 and 4 share the not-available layout, while type 1 uses the row layout id given to
     * the constructor. Any other value leaves the holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                View viewHeader = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_media_photo_header, parent, false);
                viewHolder = new HeaderViewHolder(viewHeader);
                // Keeps the most recently created header holder.
                headerViewHolder = (HeaderViewHolder) viewHolder;
                break;
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(resourceId, parent, false);
                viewHolder = new DetailsViewHolder(view);
                break;
            case 3:
                View viewProgress = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_progresswheel, parent, false);
                viewHolder = new ProgressViewHolder(viewProgress);
                break;
            case 2:
                View viewNotAvailable = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                viewHolder = new DataNotAvailableViewHolder(viewNotAvailable);
                break;
            case 4:
                View viewNotAvailable1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_not_available, parent, false);
                viewHolder = new DataNotAvailableViewHolder(viewNotAvailable1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {

            case 0:
                break;

            case 1:

                // Subtracts one for the header row, so adapter position 3 reads filtered index 2,
                // whose value is the videoList index.
                initDetailsView((DetailsViewHolder) holder, position - 1);
                break;
            case 3:
                break;
            default:
                break;
        }
    }

    /**
     * True when position is the last index of videoList. Example: size 4 and position 3 gives
     * true.
     */
    private boolean isThisLastElement(int position) {
        if ((position + 1) == videoList.size()) {
            return true;
        }
        return false;
    }

    /**
     * pos is the row index within the filtered rows, and position is the matching index into
     * videoList, by which the thumbnails, the video codes and the model are read.
     */
    private void initDetailsView(final DetailsViewHolder holder, final int pos) {
        final int position = videoListFiltered.get(pos);
        final MediaLibraryModel.Response videoDetails = videoList.get(position);
        // The wheel shows until the target's onBitmapLoaded hides it. Because onBitmapFailed is
        // empty, a failed load leaves it spinning.
        holder.progressWheel.setVisibility(View.VISIBLE);
        final Uri videoThumbnailUri = Uri.parse(videoThumbnailList.get(position));
        Timber.d("video thumbnail url is %s ", videoThumbnailUri.toString());
        Target target = createTarget(holder.mYouTubeThumbnailView, holder.progressWheel);
        // Picasso keeps Targets only weakly. Storing the target as the view's tag keeps it alive
        // until the bitmap arrives. The tag's earlier target, of the video a recycled row showed,
        // is cancelled first so that its late bitmap cannot replace this one.
        Picasso.with(activity.getApplicationContext()).cancelRequest((Target) holder.mYouTubeThumbnailView.getTag());
        holder.mYouTubeThumbnailView.setTag(target);
        Picasso.with(activity.getApplicationContext()).load(videoThumbnailUri).into(target);
        // The listeners capture this bind's position and model, so each rebind replaces them and a
        // recycled row acts on its new video.
        holder.mYouTubeThumbnailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, VideoPlayerActivity.class);
                intent.putExtra("video_code", videoCodeList.get(position));
                activity.startActivity(intent);
            }
        });

        holder.imageViewShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.startShareIntent(YOUTUBE_BASE_URL + videoCodeList.get(position), activity);
            }
        });
        holder.imageViewDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Download uses the model's own file path rather than the video code.
                String externalURL = videoDetails.getDownloadShareFilePath();
                Timber.d("video thumbnail url is %s ", externalURL.toString());
                DownloadManager manager = (DownloadManager) activity.getSystemService(activity.DOWNLOAD_SERVICE);
                Utils.startDownload(externalURL, activity, manager, "videos");
                Toast.makeText(activity.getApplicationContext(), DOWNLOADMESSAGE, Toast.LENGTH_SHORT).show();
            }
        });
        // Concatenating with "" turns any value into text, and a null heading shows as the word
        // "null".
        holder.textViewFontVideoHeading.setText("" + videoDetails.getContentHeading());
        holder.textViewFontVideoDescription.setText("" + videoDetails.getContentDescription());

    }


    /**
     * Builds a Picasso target that reveals the image view, hides the progress wheel and sets the
     * bitmap once the load succeeds. Failure and prepare callbacks change nothing.
     */
    private Target createTarget(final ImageView imageView, final ProgressBar progressWheel) {
        return new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                imageView.setVisibility(View.VISIBLE);
                progressWheel.setVisibility(View.GONE);
                imageView.setImageBitmap(bitmap);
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
     * Returns the type of the last position passed to getItemViewType, not necessarily the type of
     * a visible row.
     */
    public int getCurrentView() {
        return currentView;
    }

    /**
     * Inner (non-static) class, so it reads and writes the adapter's lists and flags directly and
     * calls notifyDataSetChanged.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        NetsurfSpinner spinnerVideoTypes;
        TextViewFont textViewFontHeader;


        public HeaderViewHolder(View itemView) {
            super(itemView);
            spinnerVideoTypes = (NetsurfSpinner) itemView.findViewById(R.id.spinner_photo_types);
            textViewFontHeader = (TextViewFont) itemView.findViewById(R.id.txt_selected_type);
            // The label reads "GOTO" until a category name, or "ALL" from onNothingSelected,
            // replaces it.
            textViewFontHeader.setText("GOTO");
            // Setup runs in the constructor, so the spinner is wired as soon as the header row is
            // inflated.
            setUpSpinners();
            textViewFontHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSpinner();


                }
            });

        }

        /**
         * Tapping the label toggles the spinner. When INVISIBLE, it is shown and performClick
         * opens its drop-down. Any other visibility, GONE included, is set to INVISIBLE.
         */
        public void showSpinner() {
            if (spinnerVideoTypes.getVisibility() == View.INVISIBLE) {
                spinnerVideoTypes.setVisibility(View.VISIBLE);
                spinnerVideoTypes.performClick();
            } else {
                spinnerVideoTypes.setVisibility(View.INVISIBLE);
            }
        }

        /**
         * Rebuilds the row mapping for a category name. "ALL" marks every model shown. Any other
         * name keeps only models whose category equals it exactly, case included. Example:
         * categories A, B, A filtered by A give indexes 0 and 2, flags true, false, true, and 3
         * rows.
         */
        private void filterData(String type) {
            Timber.d("before clone video List size is %s ", "" + videoList.size());
            // Cleared in place, so the list object the caller passed in changes too.
            videoListFiltered.clear();
            if (type.equals("ALL")) {
                Timber.d("showing all videos ");

                for (int i = 0; i < videoList.size(); i++) {
                    videoListFiltered.add(i);
                    videoList.get(i).setIsShow(true);
                    notifyDataSetChanged();

                }
            } else {
                for (int i = 0; i < videoList.size(); i++) {
                    if (videoList.get(i).getCategory().equals(type)) {
                        Timber.d("equals condition satisfied ");
                        videoListFiltered.add(i);
                        videoList.get(i).setIsShow(true);
                        notifyDataSetChanged();

                    } else {
                        Timber.d("equals condition didn't satisfy ");
                        videoList.get(i).setIsShow(false);
                    }
                }
            }
            // Notifies after the loop as well, so the rows refresh even when nothing matched and
            // the header plus the not-available row remain.
            notifyDataSetChanged();
        }

        private void setUpSpinners() {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,
                    android.R.layout.simple_spinner_item, productTypeArrayListString);

            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(R.layout.row_spinner_item);
            // Apply the adapter to the spinner
            spinnerVideoTypes.setAdapter(adapter);
            spinnerVideoTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    Timber.d("selected calling type position is %s", "" + position);
                    Timber.d("selected calling type name is %s", "" + productTypeArrayListString.get(position));
                    if (!mFirstTime) {
                        // Stored one above the spinner position, so position 0 is recorded as 1.
                        selectedVideoType = position + 1;
                        spinnerVideoTypes.setVisibility(View.INVISIBLE);
                        textViewFontHeader.setText(productTypeArrayListString.get(position));
                        // Filters by the displayed name, so an entry spelled exactly "ALL" shows
                        // every video.
                        filterData(productTypeArrayListString.get(position));
                    } else {
                        mFirstTime = false;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                    spinnerVideoTypes.setVisibility(View.INVISIBLE);
                    Timber.d("selected calling type position is %s", "onNothingSelected.");
                    // Without an earlier choice, only the label and selectedVideoType are set to
                    // the "ALL" state. No filter runs and the isShow flags are left as they are.
                    if (selectedVideoType == -1) {
                        selectedVideoType = 1;
                        textViewFontHeader.setText("ALL");
                    }
                }
            });
            spinnerVideoTypes.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // Losing focus hides the spinner again, so it shows only while a choice is
                    // being made.
                    if (!b) {

                        spinnerVideoTypes.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Selects the first entry on setup. The callback it causes is the one mFirstTime
            // swallows.
            spinnerVideoTypes.setSelection(0);

        }
    }


    /**
     * Holds the views of one video row. initDetailsView fills them on every bind.
     */
    public class DetailsViewHolder extends RecyclerView.ViewHolder {

        ImageView mYouTubeThumbnailView;
        TextViewFont textViewFontVideoHeading;
        TextViewFont textViewFontVideoDescription;
        ProgressBar progressWheel;
        RatingBar ratingBar;
        ImageView imageViewShare;
        ImageView imageViewDownload;

        public DetailsViewHolder(View itemView) {
            super(itemView);
            mYouTubeThumbnailView = (ImageView) itemView.findViewById(R.id.youtube_view);
            ratingBar = (RatingBar) itemView.findViewById(R.id.video_rating);
            progressWheel = (ProgressBar) itemView.findViewById(R.id.progress_wheel);
            imageViewShare = (ImageView) itemView.findViewById(R.id.img_share);
            imageViewDownload = (ImageView) itemView.findViewById(R.id.img_download);
            textViewFontVideoDescription = (TextViewFont) itemView.findViewById(R.id.txt_video_description);
            textViewFontVideoHeading = (TextViewFont) itemView.findViewById(R.id.video_heading);

            // The rating bar is hidden, and its listener only shows the new value in a toast.
            ratingBar.setVisibility(View.GONE);
            ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    Toast.makeText(activity.getApplicationContext(), "rating : " + String.valueOf(v), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }


    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressWheel;

        public ProgressViewHolder(View itemView) {

            super(itemView);
            progressWheel = (ProgressBar) itemView.findViewById(R.id.progress_wheel);
            // The cast requires the wheel's parent in layout_progresswheel to be a RelativeLayout.
            // The top margin from Utils.getDeviceCenterPoint pushes the wheel down the screen.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressWheel.getLayoutParams();
            params.setMargins(0, Utils.getDeviceCenterPoint(activity), 0, 0);
            progressWheel.setLayoutParams(params);

        }
    }

    public class DataNotAvailableViewHolder extends RecyclerView.ViewHolder {
        ImageView dataNotAvailable;

        public DataNotAvailableViewHolder(View itemView) {
            super(itemView);
            dataNotAvailable = (ImageView) itemView.findViewById(R.id.imageView6);
            // The cast requires a RelativeLayout parent. Setting the image height to the device
            // height makes this single row fill the screen.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dataNotAvailable.getLayoutParams();
            params.height = Utils.getDeviceHeight(activity);
            dataNotAvailable.setLayoutParams(params);

        }
    }
}
