/*
 * Pages through images full-screen in a ViewPager, one fragment per ImageBitmapModel. getItem
 * builds each fragment's full image URL from BASE_URL plus the model's path and passes it, with
 * the page position, in the fragment's arguments. The fragment loads that URL with Picasso into a
 * zoomable PhotoView, lets the PhotoView switch the pager's paging on and off, and offers close,
 * share and download. The pager and model list live in static fields, so every fragment reaches
 * the pager without an adapter reference, and each new adapter replaces both.
 */
package dalmelio.netsurf_direct_us.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.ImageBitmapModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.CustomViewPager;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ViewAllImageAdapter extends FragmentStatePagerAdapter {


    /**
     * Static so the static fragment class can reach it. The constructor overwrites it for every
     * instance.
     */
    private static CustomViewPager viewPager;
    private static final String BASE_URL = "http://cms.vendor.example/";
    public static ArrayList<ImageBitmapModel> imageBitmapModelArrayList = new ArrayList<>();
    /**
     * Argument key for the full image URL. The page position travels under "position".
     */
    public static final String URL = "url";


    public ViewAllImageAdapter(FragmentManager fragmentManager, ArrayList<ImageBitmapModel> imageBitmapModels, CustomViewPager pager) {
        super(fragmentManager);
        imageBitmapModelArrayList = imageBitmapModels;
        viewPager = pager;
    }


    @Override
    public int getCount() {
        return imageBitmapModelArrayList.size();
    }

    @Override
    public Fragment getItem(int position) {
        ViewImageFragment viewImageFragment = new ViewImageFragment();
        Bundle bundle = new Bundle();
        // The full address is BASE_URL followed by the model's relative URL.
        bundle.putString(URL, BASE_URL + imageBitmapModelArrayList.get(position).getUrl());
        bundle.putInt("position",position);
        viewImageFragment.setArguments(bundle);
        return viewImageFragment;
    }


    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells the pager every page is stale, so notifyDataSetChanged rebuilds all
        // pages instead of keeping old fragments.
        return POSITION_NONE;
    }


    /**
     * Static nested so the platform can recreate it with its no-argument constructor. Everything
     * it needs comes from its arguments and the static pager.
     */
    public static class ViewImageFragment extends Fragment implements View.OnClickListener {

        ProgressBar mProgressWheel;
        TextViewFont mTextViewFont;
        ImageView imageViewClose;
        ImageView imageViewShare,imageViewDownload;

        /**
         * Null until onCreateView reads it from the arguments, which downloadImage checks before
         * starting.
         */
        private String imageUrl = null;

        int position = 0;


        /**
         * The flag goes straight to setPagingEnabled, so true enables paging.
         */
        PhotoViewAttacher.ViewPagerListener pagerListener = new PhotoViewAttacher.ViewPagerListener() {
            @Override
            public void setViewPagerEnable(boolean enable) {
                viewPager.setPagingEnabled(enable);
            }
        };


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_view_image, null);
            final PhotoView photoView = (PhotoView) view.findViewById(R.id.img_photo);
            mProgressWheel = (ProgressBar) view.findViewById(R.id.progress_wheel);
            mTextViewFont = (TextViewFont) view.findViewById(R.id.txt_data_not_available);
            imageViewClose = (ImageView) view.findViewById(R.id.img_close);
            imageViewClose.setOnClickListener(this);
            imageViewShare = (ImageView)view.findViewById(R.id.img_share);
            imageViewShare.setOnClickListener(this);
            imageViewDownload = (ImageView)view.findViewById(R.id.img_download);
            imageViewDownload.setOnClickListener(this);

            // The photo stays INVISIBLE and the wheel spins until the target's onBitmapLoaded
            // swaps them.
            makeProgressVisible(photoView);
            imageUrl = getArguments().getString(URL);

            Uri imageUri = Uri.parse(imageUrl);

            position = getArguments().getInt("position");
            Timber.d("image url  new is %s ", imageUri.toString());
            // The URL's last path segment becomes the name of the local copy. shareImage derives
            // the same name from imageUrl.
            Target target = createTarget(photoView, mProgressWheel,imageViewShare,imageUri.getLastPathSegment(),position);
            // Keeping the target as the view's tag holds a strong reference while Picasso loads.
            photoView.setTag(target);
            Picasso.with(getActivity().getApplicationContext()).load(imageUri).into(target);
            photoView.setViewPagerListener(pagerListener);
            photoView.setZoomable(true);
            // Each page opens fully zoomed out.
            photoView.setScale(photoView.getMinimumScale());
            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
        }

        private void makeProgressVisible(final PhotoView photoView) {
            mProgressWheel.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.INVISIBLE);
            mTextViewFont.setVisibility(View.GONE);
        }

        /**
         * Shares the local copy rather than the remote URL. The path is the share directory plus
         * the last path segment plus ".png", and it must match the file the save thread in
         * createTarget writes.
         */
        public void shareImage() {
            Timber.d("image url to share is %s ", "" + imageUrl);
            Uri imageUri = Uri.parse(imageUrl);
            Uri improvedUri = Uri.parse(Utils.getShareFilePath() + imageUri.getLastPathSegment() + ".png");
            Timber.d("improved image path to share is %s ", "" + improvedUri.toString());
            Utils.startImageShareIntent(improvedUri, getActivity());
        }
        /**
         * Downloads the original remote URL through the system DownloadManager into "images". A
         * NullPointerException, such as getActivity() returning null once the fragment is
         * detached, is logged and the tap does nothing.
         */
        public void downloadImage(){
            try{
                if(imageUrl!=null) {
                    DownloadManager downloadManager = (DownloadManager) getActivity().getSystemService(Activity.DOWNLOAD_SERVICE);
                    Timber.d("downloading image %s ", ""+imageUrl);
                    Toast.makeText(getActivity(), "Downloading..", Toast.LENGTH_LONG).show();
                    Utils.startDownload(imageUrl, getActivity(), downloadManager, "images");
                }
            }catch (NullPointerException ne){
                Timber.d("error while downloading image %s ", ""+ne.getMessage());
            }
        }

        @Override
        public void onClick(View view) {
            // Close finishes the whole hosting activity, not just this page.
            switch(view.getId()){
                case R.id.img_share:
                    shareImage();
                    break;
                case R.id.img_close:
                    getActivity().finish();
                    break;
                case R.id.img_download:
                    downloadImage();
                    break;
            }
        }

        private Target createTarget(final PhotoView photoView, final ProgressBar progressWheel, final ImageView imageViewShare, final String selectedImageFileName, final int position) {

            return new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    photoView.setVisibility(View.VISIBLE);
                    progressWheel.setVisibility(View.GONE);
                    photoView.setImageBitmap(bitmap);
                    // The share and download icons only appear after a successful load. Share
                    // sends the copy saved just below on a separate thread, so it shows once that
                    // copy is written.
                    imageViewDownload.setVisibility(View.VISIBLE);
                    Timber.d(PhotoDataAdapter.class.getName() + " image loaded successfully.");
                    // Save the bitmap locally off the UI thread so it can be shared later
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Writing the file runs off the main thread. The share icon is then
                            // shown through imageViewShare.post, because views may only be changed
                            // on the main thread.
                            String imagePath = Utils.getLocalBitmapUri(bitmap, selectedImageFileName);
                            Timber.d(ViewAllImageAdapter.class.getName() + " path is " + imagePath);
                            imageViewShare.post(new Runnable() {
                                @Override
                                public void run() {
                                    imageViewShare.setVisibility(View.VISIBLE);
                                }
                            });
                        }
                    }).start();
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {

                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };
        }

    }
}
