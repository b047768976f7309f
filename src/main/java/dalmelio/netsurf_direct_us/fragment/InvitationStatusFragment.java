/*
 * Shows a two-page pager of pending and accepted invitations under a tab strip, with a toolbar
 * whose button opens the host's drawer. onCreateView inflates and binds the layout, builds the
 * pager and then the tabs, and picks the start page from an optional NotificationModel in the
 * arguments. The adapter creates each page on demand and gives the accepted page the package name
 * taken from that notification.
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

public class InvitationStatusFragment extends BaseUsFragment {

    private static final String TAG = "RootFragment";

    private int keyval, categorycode;
    private String pakg_name;

    /**
     * Package-private rather than private, because the binding class assigns these fields
     * directly.
     */
    @BindView(R.id.tabs_media)
    TabLayout tabLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.pager_media_library)
    ViewPager viewPager;

    private final String TAB_PENDING = "PENDING INVITATIONS";

    private final String TAB_ACCPTED = "ACCEPTED INVITATIONS";

    View view;

    private PendingFragment pendingFragment = null;
    private AcceptedFragment acceptedFragment = null;

    public InvitationStatusFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout parameters are not resolved against
        // container, and the returned view is attached by the fragment machinery.
        view = inflater.inflate(R.layout.layout_invitation_status, null);


        ButterKnife.bind(this, view);

        // The adapter must exist before the tabs are set up, because the tabs are built from its
        // page count and titles.
        setUpViewPager();
        setTabLayout();


        if (getArguments() != null && getArguments().getParcelable("data") != null) {
            NotificationModel notificationModel = getArguments().getParcelable("data");
            String tabvalue = notificationModel.getParam1();
            pakg_name = notificationModel.getParam2();
            // The constant is the receiver, so a null param1 is compared without error and falls
            // to page 1. For example, "pending" opens page 0, while "Accepted" or any other value
            // opens page 1.
            if ("Pending".equalsIgnoreCase(tabvalue)) {
                viewPager.setCurrentItem(0);

            } else {
                viewPager.setCurrentItem(1);
            }
        } else {
            // With no notification data the accepted page is shown first.
            viewPager.setCurrentItem(1);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Margin and offscreen limit are applied before the adapter. With two pages and a limit of 2,
     * both pages stay alive once created.
     */
    private void setUpViewPager() {

        //to maintain margin between the viewpager pages
        viewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));

        //this need to set so as not to destroy the data model in between the viewpager actions
        viewPager.setOffscreenPageLimit(2);

        //Create and set adapter to viewpager
        MediaFragmentPagerAdapter mediaFragmentPagerAdapter = new MediaFragmentPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(mediaFragmentPagerAdapter);
    }

    private void setTabLayout() {

        tabLayout.setupWithViewPager(viewPager);

        // Selecting a tab moves the pager to the same index, so tab order and page order must
        // match.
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
        // The title view is looked up inside the toolbar by id and cast, so the toolbar layout
        // must hold a TextViewFont under toolbar_title.
        TextViewFont toolbar_title = (TextViewFont) toolbar.findViewById(R.id.toolbar_title);

        toolbar_title.setText("INVITATION STATUS");
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.club_net_surf));

        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If there is no host activity or it returns no drawer, the resulting
                // NullPointerException is only logged and the tap does nothing.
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
     * Maps position 0 to the pending page and every other position to the accepted page; getCount
     * limits positions to 0 and 1.
     */
    public class MediaFragmentPagerAdapter extends FragmentStatePagerAdapter {

        private static final int NUMBER_OF_PAGES = 2;

        public MediaFragmentPagerAdapter(FragmentManager fm) {
            super(fm);


        }


        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                pendingFragment = new PendingFragment();
                return pendingFragment;

            } else {
                // pakg_name is read when the pager asks for this page, not when the adapter is
                // built, and it stays null unless onCreateView took it from the notification's
                // param2.
                acceptedFragment = new AcceptedFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Package", pakg_name);
                acceptedFragment.setArguments(bundle);
                return acceptedFragment;
            }

        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return TAB_PENDING;
            } else {
                return TAB_ACCPTED;
            }
        }

        /**
         * POSITION_NONE marks every page as stale, so any notifyDataSetChanged rebuilds both pages
         * through getItem.
         */
        @Override
        public int getItemPosition(Object object) {
            return FragmentStatePagerAdapter.POSITION_NONE;
        }
    }
}
