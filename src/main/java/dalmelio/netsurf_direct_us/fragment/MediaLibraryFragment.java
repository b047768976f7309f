/*
 * Shows a three-page media library of photos, videos and offers under a tab strip, with a toolbar
 * whose button opens the host activity's drawer. onCreateView inflates and binds the layout and
 * sets up the pager before the tabs. It then chooses the start page from either a
 * NotificationModel or a plain "param" string in the arguments. The adapter records each page it
 * creates or restores in a field. onConnectivityStatusChange, from the LandingActivity listener
 * interface, forwards the status to whichever of those pages exist.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class MediaLibraryFragment extends BaseUsFragment implements LandingActivity
        .ConnectivityStatusListener {

    /**
     * Left package-private so the binding class can assign these fields directly.
     */
    @BindView(R.id.tabs_media)
    TabLayout tabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pager_media_library)
    ViewPager viewPager;

    private final String TAB_OFFER = "OFFER / SCHEMES";

    private final String TAB_VIDEOS = "VIDEOS";

    private final String TAB_PHOTOS = "PHOTOS";

    private View view = null;

    private VideoFragment videoFragment = null;

    private OfferFragment offerFragment = null;

    private PhotoFragment photoFragment = null;

    public MediaLibraryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {


        // Inflated with no parent; the fragment machinery attaches the returned view.
        view = inflater.inflate(R.layout.fragment_media_library, null);


        ButterKnife.bind(this, view);

        // Order matters: the tabs read their count and titles from the adapter, so the adapter is
        // set first.
        setUpViewPager();
        setTabLayout();
        Bundle bundle = getArguments();

        if (getArguments() != null) {
            // A notification takes precedence over a "param" string; if both are present, only the
            // notification's param1 is used.
            if (getArguments().getParcelable("data") != null) {
                NotificationModel notificationModel = getArguments().getParcelable("data");
                String tabvalue = notificationModel.getParam1();
                // The comparison ignores case: "PHOTO" opens page 0, "Video" opens page 1, and any
                // other text, such as "offer", opens page 2.
                if (tabvalue.equalsIgnoreCase("Photo")) {
                    viewPager.setCurrentItem(0);
                } else if (tabvalue.equalsIgnoreCase("video")) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            } else if (getArguments().getString("param") != null) {
                String tabvalue = bundle.getString("param", null);
                Timber.d("tab value is %s ", tabvalue);
                if (tabvalue.equalsIgnoreCase("Photo")) {
                    viewPager.setCurrentItem(0);
                } else if (tabvalue.equalsIgnoreCase("video")) {
                    viewPager.setCurrentItem(1);
                } else {
                    viewPager.setCurrentItem(2);
                }
            } else {
                // With neither source, setCurrentItem is not called and the pager stays on its
                // first page, photos.
                Timber.d("tab value is %s ", "data not get");
            }


        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Margin and offscreen limit are applied before the adapter. With three pages, a limit of 2
     * keeps the other two pages within reach of any page, so none is destroyed while swiping.
     */
    private void setUpViewPager() {

        //to maintain margin between the viewpager pages
        viewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));

        //this need to set so as not to destroy the data model in between the viewpager actions
        viewPager.setOffscreenPageLimit(2);

        //Create and set adapter to viewpager
        MediaFragmentPagerAdapter mediaFragmentPagerAdapter = new MediaFragmentPagerAdapter
                (getChildFragmentManager());

        viewPager.setAdapter(mediaFragmentPagerAdapter);
    }

    private void setTabLayout() {

        tabLayout.setupWithViewPager(viewPager);

        // Selecting a tab jumps the pager to that index, so tab order must match adapter order.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        SharedPreferences sharedPres = PreferenceManager.getDefaultSharedPreferences(getActivity());
        Configuration config = getActivity().getResources().getConfiguration();
        String lang = sharedPres.getString("LANG", "");

        TextViewFont toolbar_title = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);

        toolbar_title.setText(getActivity().getResources().getString(R.string.media_library));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.media_library));

        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing activity or drawer surfaces as a NullPointerException that is only
                // logged, so the tap is ignored.
                try {
                    LandingActivity landingActivity = ((LandingActivity) getActivity());
                    DrawerLayout layout = landingActivity.getDrawerLayout();
                    layout.openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });


    }

    /**
     * Delivers the same flag to the offer, photo and video pages, in that order. Pages are reached
     * only through the adapter's fields, not through the child fragment manager.
     */
    @Override
    public void onConnectivityStatusChange(boolean status) {

        String TAG = MediaLibraryFragment.class.getName();
        Timber.d(TAG + " connectivity status is %s " , "" + status);

        // Pages the pager has not instantiated yet are null and are skipped.
        if(offerFragment != null) {
            offerFragment.onConnectivityStatusChange(status);
        }

        if(photoFragment != null) {
            photoFragment.onConnectivityStatusChange(status);
        }

        if(videoFragment != null) {
            videoFragment.onConnectivityStatusChange(status);
        }

    }

    /**
     * Three fixed pages: 0 is photo, 1 is video, and 2 or any higher position is offer. Each page,
     * new or restored, is kept in its field so connectivity changes can reach it.
     */
    public class MediaFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private static final int NUMBER_OF_PAGES = 3;

        public MediaFragmentPagerAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public Fragment getItem(int position) {

            if (position == 0) {
                // Assigning the field here covers a fresh page; instantiateItem below then assigns
                // the same object again.
                photoFragment = new PhotoFragment();
                return photoFragment;

            } else if (position == 1) {
                videoFragment = new VideoFragment();
                return videoFragment;

            } else {
                offerFragment = new OfferFragment();
                return offerFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A page restored from saved state comes back here without getItem, so it is kept in
            // its field as well.
            Object page = super.instantiateItem(container, position);
            if (position == 0) {
                // The casts rely on the position mapping in getItem; a fragment of another type at
                // a position would throw ClassCastException.
                photoFragment = (PhotoFragment) page;
            } else if (position == 1) {
                videoFragment = (VideoFragment) page;
            } else {
                offerFragment = (OfferFragment) page;
            }
            return page;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // Titles come from the host activity's resources, so they can be read only while
                // the fragment is attached.
                return getActivity().getResources().getString(R.string.photo);
            } else if (position == 1) {
                return getActivity().getResources().getString(R.string.video);
            } else {
                return getActivity().getResources().getString(R.string.offer);
            }

        }

        /**
         * POSITION_NONE marks every page as stale, so notifyDataSetChanged recreates all three
         * pages and instantiateItem refreshes the fields.
         */
        @Override
        public int getItemPosition(Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }


}
