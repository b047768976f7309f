package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

/**
 * Prospector host screen: a tutorial overlay over a three-tab pager. The TAB_ constants fix the
 * page order used by getItem and getPageTitle.
 */
public class ProspectorFragment extends BaseUsFragment {
    private View view = null;
    /**
     * Pager order: 0 is categorised, 1 is broadcast, 2 is uncategorised.
     */
    private static final int TAB_CATEGORISED = 0;
    private static final int TAB_BROADCAST = 1;
    private static final int TAB_UNCATEGORISED = 2;
    private String TAB_CATEGORISED_CONTACTS = "";
    private String TAB_UNCATEGORISED_CONTACTS = "";
    private String TAB_BROADCAST_MESSAGE = "";

    //Controls
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    // To show tabs. Here three tabs are added
    @BindView(R.id.tabs_prospector)
    TabLayout tabLayout;
    // View pager to hold view of corresponding tab.
    @BindView(R.id.pager_prospector)
    ViewPager viewPager;
    @BindView(R.id.coordinator_prospector)
    CoordinatorLayout mCoordinatorLayout;
    // Tutorial layout
    @BindView(R.id.prospector_tutorial)
    RelativeLayout mRelativeLayoutTutorial;
    // Cold, warm, hot header text views
    @BindView(R.id.txt_cold_contact_header)
    TextViewFont mTextViewFontColdContact;
    @BindView(R.id.txt_warm_contact_header)
    TextViewFont mTextViewFontWarmContact;
    @BindView(R.id.txt_hot_contact_header)
    TextViewFont mTextViewFontHotContact;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns a new instance associated with the given root view
        view = inflater.inflate(R.layout.fragment_prospector_home_screen, null);
        //Binds the all the view to by id and initialise.
        ButterKnife.bind(ProspectorFragment.this, view);
        // Get the language related string value
        TAB_CATEGORISED_CONTACTS = getActivity().getResources().getString(R.string.cate_contatcs);
        // The titles must be read before setTabLayout. setupWithViewPager reads them through
        // getPageTitle, which returns these fields.
        TAB_UNCATEGORISED_CONTACTS = getActivity().getResources().getString(R.string.uncat_contacts);
        TAB_BROADCAST_MESSAGE = getActivity().getResources().getString(R.string.broadcast_msg);

        // Set up pager view
        setUpViewPager();
        // Set up tab layout
        setTabLayout();
        // The spans are built from the text the views already hold, so this must follow bind.
        createSpannableTextView(mTextViewFontColdContact);
        createSpannableTextView(mTextViewFontHotContact);
        createSpannableTextView(mTextViewFontWarmContact);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.btn_skip)
    public void onClickSkip(View view) {
        showMainUi();
    }

    @OnClick(R.id.btn_start_categorizing)
    public void onClickCategorizing(View view) {
        showMainUi();
    }

    /**
     * Having a click listener lets the bottom bar consume taps, so they do not reach the views
     * behind it.
     */
    @OnClick(R.id.lin_bottom_buttons)
    public void onClickLinear(View view) {
        // Do nothing.
    }

    /**
     * Pager adapter to handle three fragment
     */
    private class ProspectorPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Must equal the number of TAB_ constants. Any position other than 0 or 1 maps to the
         * uncategorised page.
         */
        private static final int NUMBER_OF_PAGES = 3;

        public ProspectorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /* Return the fragment for the fragment Pager
         *
        */
        @Override
        public Fragment getItem(int position) {
            // Returns a new instance on each call. FragmentStatePagerAdapter calls this only when
            // it holds no fragment for that position.
            return position == ProspectorFragment.TAB_CATEGORISED ? new ProspectorCategorisedFragment() : position == ProspectorFragment.TAB_BROADCAST ? new ProspectorBroadcastFragment() : new ProspectorUncategorisedFragment();
        }

        // Always recreate pages when the data set changes
        @Override
        public int getItemPosition(Object object) {
            // With POSITION_NONE, notifyDataSetChanged destroys and recreates every page instead
            // of keeping them.
            return POSITION_NONE;
        }

        //No of Pages
        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        // Return the title of the tab
        @Override
        public CharSequence getPageTitle(int position) {

            return position == ProspectorFragment.TAB_CATEGORISED ? TAB_CATEGORISED_CONTACTS : position == ProspectorFragment.TAB_BROADCAST ? TAB_BROADCAST_MESSAGE : TAB_UNCATEGORISED_CONTACTS;

        }
    }

    /**
     * Method to Set the pager with fragments
     */
    private void setUpViewPager() {
        //Set gap between views
        viewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));
        //Initialize pager with adapter
        ProspectorPagerAdapter adapter = new ProspectorPagerAdapter(getChildFragmentManager());
        // The pages live in the child fragment manager, so they follow this fragment's lifecycle.
        viewPager.setAdapter(adapter);
    }

    /**
     * Method to show main UI when user skips or starts categorizing from the tutorial layout
     */
    private void showMainUi() {
        // Only the toolbar step checks for a detached activity. The lines below rely on bound
        // views.
        if (getActivity() != null) {
            ((LandingActivity) getActivity()).
                    getToolbar().setVisibility(View.GONE);
        }
        mCoordinatorLayout.setVisibility(View.VISIBLE);
        // The pager then opens at index 2, which is TAB_UNCATEGORISED.
        mRelativeLayoutTutorial.setVisibility(View.GONE);
        // By default uncatergoized page shown.
        viewPager.setCurrentItem(TAB_UNCATEGORISED);
    }

    /**
     * Method to set TabLayout.This method creates three tabs with corresponding views
     */
    private void setTabLayout() {

        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.prospector));
        ((TextViewFont) toolbar.findViewById(R.id.toolbar_title)).setText("" +
                getActivity().getResources().getString(R.string.prospector));

        // Assign tab layout to view pager to view the data
        tabLayout.setupWithViewPager(viewPager);
        // Must come after setupWithViewPager. In the support library this call replaces the tab
        // listener that setupWithViewPager installed, so onTabSelected has to move the pager
        // itself.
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
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The catch covers a null getActivity() when the fragment is detached.
                try {
                    ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }


    /**
     * Method to create spannable textview in the welcome screen
     */
    private void createSpannableTextView(TextViewFont mTextView) {
        // Marks the whole header text as one clickable span and colours it black_text.
        // LinkMovementMethod makes the view handle taps on that span.
        String mString = mTextView.getText().toString();
        SpannableString ss = new SpannableString(mString);
        // Span for whole string
        ClickableSpan clickableSpanBoldLight = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //intentionally does nothing
            }
        };

        ss.setSpan(clickableSpanBoldLight, 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Colours the same range as the clickable span.
        ForegroundColorSpan myColorSpanBoldLight = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.black_text));
        ss.setSpan(myColorSpanBoldLight, 0, mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextView.setText(ss);
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
