/*
 * Exercises the media library's photo, video and offer tabs under Robolectric, each opened from
 * the drawer row titled MEDIA LIBRARY and read through view holders the list has actually laid
 * out. Tests follow taps into the gallery, the image viewer and the video player, read intents
 * sent through the share chooser, and inspect download requests recorded by the shadow
 * DownloadManager. A nested shadow for DownloadManager.Request replaces the destination setter so
 * that requests into any public folder are accepted. openTab sets the landing field that
 * downloaded and the share checks read, so each test calls openTab before those helpers.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CustomGalleryActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.VideoPlayerActivity;
import dalmelio.netsurf_direct_us.activity.ViewAllImagesActivity;
import dalmelio.netsurf_direct_us.models.DrawerModel;
import dalmelio.netsurf_direct_us.widgets.CustomViewPager;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Config shadows list applies LegacyStorageRequest to every test here, so each Request the app
 * builds goes through the setter below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaLibraryTest.LegacyStorageRequest.class)
public class MediaLibraryTest extends DrawerRows {

    /**
     * A download request as Android makes it for an app on legacy storage (target sdk 28, as this
     * one): any folder of the external storage. Robolectric's own accepts only the standard ones.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * RealObject injects the Request being shadowed, so the replacement can call that
         * request's own setDestinationUri.
         */
        @RealObject
        private DownloadManager.Request request;

        @Implementation
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // Joins the public directory for dirType with subPath into a file Uri and sets it
            // directly, skipping the default shadow's folder check; for example,
            // DIRECTORY_DOWNLOADS with a.jpg gives a Uri ending in Download/a.jpg, and the request
            // itself is returned.
            return request.setDestinationUri(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(dirType), subPath)));
        }
    }

    /**
     * Set by openTab; a second openTab in one test replaces it with a new landing activity, which
     * downloaded and shared then use.
     */
    private LandingActivity landing;

    /** Signs in, opens MEDIA LIBRARY from the drawer and its tab; that tab's list once loaded. */
    private RecyclerView openTab(int tab, int rows) throws Exception {
        landing = mainScreen("1002");
        ListView drawer = (ListView) landing.findViewById(R.id.list_left_drawer);
        // The loop does not break, so every row with that title is clicked; a null view is passed,
        // with the index serving as both position and id.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            if ("MEDIA LIBRARY".equals(((DrawerModel) drawer.getAdapter().getItem(i)).getTitle())) {
                drawer.performItemClick(null, i, i);
            }
        }
        // Runs queued main-thread work so the fragment shown by the drawer click has committed
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment media = landing.getSupportFragmentManager().findFragmentById(R.id.container);
        ((TabLayout) media.getView().findViewById(R.id.tabs_media)).getTabAt(tab).select();
        // The tab index also indexes this array: 0 photos, 1 videos, 2 offers, matching the order
        // of the TabLayout's tabs.
        Class<?> page = new Class<?>[]{PhotoFragment.class, VideoFragment.class, OfferFragment.class}[tab];
        RecyclerView list = null;
        // If no child matches, list stays null and the wait below fails with a
        // NullPointerException.
        for (Fragment fragment : media.getChildFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                list = (RecyclerView) fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        // Copied into an effectively final local so the lambda can capture it.
        RecyclerView shown = list;
        // Waits for the expected row count and for row 1 to be laid out with its share icon, since
        // the helpers below only read laid-out holders.
        assertTrue(idleUntil(() -> shown.getAdapter().getItemCount() == rows && row(shown, 1, R.id.img_share) != null, 5000));
        return list;
    }

    private static View row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // row answers null then instead of throwing.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView.findViewById(id);
    }

    private static String text(RecyclerView list, int position, int id) {
        // No null check: a missing row or view surfaces as a NullPointerException.
        return ((TextView) row(list, position, id)).getText().toString();
    }

    /** Picks a category in the list's header, as its label's tap and the list let a user do. */
    private static void choose(RecyclerView list, String category) {
        row(list, 0, R.id.txt_selected_type).performClick();
        Spinner spinner = (Spinner) row(list, 0, R.id.spinner_photo_types);
        // Selects the entry equal to category; an unknown category leaves the selection unchanged,
        // and the caller's row assertions then fail.
        for (int i = 0; i < spinner.getCount(); i++) {
            if (category.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
            }
        }
        // Idles so the selection's handling has run before the caller counts rows without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent shared through the chooser that the activity started last. */
    private static Intent shared(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next share;
        // EXTRA_INTENT holds the intent the chooser wraps.
        return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private Uri downloaded(long id) {
        DownloadManager manager = (DownloadManager) landing.getSystemService(Context.DOWNLOAD_SERVICE);
        // The outer shadowOf gives the recorded Request for that id, the inner one the Uri it was
        // built from; the tests expect ids 0 and 1 for the first and second requests.
        return shadowOf(shadowOf(manager).getRequest(id)).getUri();
    }

    @Test
    public void photosNarrowByCategoryAndOpenTheGalleryAndItsViewer() throws Exception {
        // Four rows on the photos tab; row 0 holds the category header, and row 1 holds the first
        // photo item.
        RecyclerView photos = openTab(0, 4);
        assertEquals("Spring skin care", text(photos, 1, R.id.content_heading));

        row(photos, 1, R.id.txt_view_all).performClick();
        Intent gallery = nextScreen(CustomGalleryActivity.class, 5000);
        assertEquals(301, gallery.getIntExtra("id", 0));
        CustomGalleryActivity galleryScreen = Robolectric.buildActivity(CustomGalleryActivity.class, gallery).setup().get();
        GridView grid = (GridView) galleryScreen.findViewById(R.id.grid_gallery);
        // A null adapter means the gallery has not loaded yet; three laid-out cells mean its
        // photos arrived.
        assertTrue(idleUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 3, 5000));
        // Tapping the second cell opens the viewer on that image, so its pager starts at index 1
        // of 3.
        grid.getChildAt(1).findViewById(R.id.media_image).performClick();
        ViewAllImagesActivity viewer = Robolectric.buildActivity(ViewAllImagesActivity.class, nextScreen(ViewAllImagesActivity.class, 5000)).setup().get();
        CustomViewPager pager = (CustomViewPager) viewer.findViewById(R.id.image_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        choose(photos, "Hair");
        // Two rows after choosing Hair: the header and a single photo.
        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals("Hair care range", text(photos, 1, R.id.content_heading));
        // Its only photo: no gallery to view.
        assertEquals(View.GONE, row(photos, 1, R.id.txt_view_all).getVisibility());
    }

    @Test
    public void aVideoPlaysItsCodeOnThePlayerAndSharesItsAddress() throws Exception {
        RecyclerView videos = openTab(1, 3);
        assertEquals("Welcome to Netsurf", text(videos, 1, R.id.video_heading));
        row(videos, 1, R.id.img_share).performClick();
        // Sharing sends a watch address built from the same video code the player receives below.
        assertEquals("https://www.youtube.com/watch?v=nsWelcome01", shared(landing).getStringExtra(Intent.EXTRA_TEXT));

        row(videos, 1, R.id.youtube_view).performClick();
        Intent play = nextScreen(VideoPlayerActivity.class, 5000);
        assertEquals("nsWelcome01", play.getStringExtra("video_code"));
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        // youtube_view is a container whose first child is the WebView that loads the embed
        // address.
        WebView stage = (WebView) ((ViewGroup) player.findViewById(R.id.youtube_view)).getChildAt(0);
        assertTrue(shadowOf(stage).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/nsWelcome01?"));

        choose(videos, "Hair");
        assertEquals(2, videos.getAdapter().getItemCount());
        assertEquals("Hair serum demo", text(videos, 1, R.id.video_heading));
        // with its own thumbnail
        String thumbnail = "";
        // Keeps the last message of that tag that starts with the prefix, so the most recently
        // logged thumbnail wins; the expected string's trailing space is part of that message.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("VideoDataAdapter")) {
            thumbnail = log.msg.startsWith("video thumbnail url is") ? log.msg : thumbnail;
        }
        assertEquals("video thumbnail url is https://cms.vendor.example/MediaLabDocument/serum-demo.jpg ", thumbnail);
    }

    @Test
    public void offersAndPhotosShareAndDownloadTheirAddresses() throws Exception {
        // The offers tab has two rows with items at 0 and 1, as both headings show.
        RecyclerView offers = openTab(2, 2);
        assertEquals("Holiday bundle", text(offers, 0, R.id.content_heading));
        assertEquals("Refer a friend", text(offers, 1, R.id.content_heading));
        row(offers, 1, R.id.img_share).performClick();
        assertEquals("https://cms.vendor.example/MediaLabDocument/refer-friend.jpg", shared(landing).getStringExtra(Intent.EXTRA_TEXT));
        row(offers, 1, R.id.img_download).performClick();
        // This is the test's first download request, so it has id 0, and its Uri is the remote
        // image address.
        assertEquals("https://cms.vendor.example/MediaLabDocument/refer-friend.jpg", downloaded(0).toString());

        // As on a phone, the public folders lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // A new openTab signs in again and replaces landing, yet this request is expected as id 1,
        // after the offer's request.
        RecyclerView photos = openTab(0, 4);
        row(photos, 1, R.id.img_download).performClick();
        assertEquals("https://cms.vendor.example/MediaLabDocument/spring-skin.jpg", downloaded(1).toString());
        // Each photo sends its own saved copy in the Download folder, through the app's provider.
        for (String[] photo : new String[][]{{"Skin", "spring-skin"}, {"Hair", "hair-range"}}) {
            // Choosing each category puts its only or first photo at row 1, so each share is
            // checked for that photo's own saved file name.
            choose(photos, photo[0]);
            row(photos, 1, R.id.img_share).performClick();
            Intent send = shared(landing);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("content://dalmelio.netsurf_direct_us.fileprovider/download/Download/share_image_" + photo[1] + ".jpg.png",
                    send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        }
    }

    @Test
    public void anUnknownItemHasNoPhotosAndAPlayerWithoutACodeSaysSo() throws Exception {
        // Built directly with an id that no item has, so the no-data label must become visible.
        CustomGalleryActivity gallery = Robolectric.buildActivity(CustomGalleryActivity.class,
                new Intent().putExtra("id", 999)).setup().get();
        View none = gallery.findViewById(R.id.txt_data_not_available);
        assertTrue(idleUntil(() -> none.getVisibility() == View.VISIBLE, 5000));

        // A player intent without a video_code extra ends with the generic error toast.
        Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()).setup();
        assertEquals("something went wrong, please try again", ShadowToast.getTextOfLatestToast());
    }
}
