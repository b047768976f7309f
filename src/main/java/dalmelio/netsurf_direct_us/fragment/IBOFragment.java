/*
 * Arguments from newInstance decide which page the pager opens on: onCreate reads them, and
 * setUpViewPager, called from onCreateView after binding, turns them into a page index. mState
 * records whether the stock page is showing; the tab listener sets it and rebuilds the menu, and
 * menu creation hides save_stock unless it is 0. Each switch change goes through onCheckedChanged
 * to the login table and to updateIBOStatus, whose request runs on an IO thread and is cancelled
 * in onDestroy along with subscription.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.SwitchStatus;
import dalmelio.netsurf_direct_us.models.SwitchUpdateRequest;
import dalmelio.netsurf_direct_us.service.FetchAddressService;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Hosts a pager of the stock, the new orders, the previous orders and the GEO orders under a
 * custom toolbar. An online/offline switch in the options menu updates both the local login table
 * and the server.
 */
public class IBOFragment extends Fragment implements CompoundButton.OnCheckedChangeListener {
    public static Realm realm;
    private OnFragmentInteractionListener mListener;
    @BindView(R.id.pager_ibo)
    ViewPager viewPager;
    @BindView(R.id.tabs_ibo)
    TabLayout tabLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * When true, setUpViewPager jumps to the page named by orderIdStr; when false the pager opens
     * on page 0.
     */
    private boolean mSelectNewOrderFrag;
    /**
     * Numeric form of orderIdStr handed to NewOrderFragment; it stays 0 when the id is null or not
     * a number, such as "Stock".
     */
    private long mOrderId;
    private SwitchCompat switchCompat;
    private Subscription subscription, switchUpdatesubscription;
    /**
     * Switch state last seen, so onCheckedChanged writes and sends only when the state really
     * changes.
     */
    private boolean oldStatus;
    private View rootView = null;
    private String orderIdStr = null;
    /**
     * 0 while the stock page is selected, 1 otherwise; it starts at 1 and setTabLayout sets it
     * from the page the pager opens on.
     */
    private int mState = 1;
    /**
     * Most recent GEO page built by the pager adapter; null until page 3 is first created.
     */
    OrderFragment orderFragment = null;
    public IBOFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     * @return A new instance of fragment IBOFragment.
     */

    public static IBOFragment newInstance(boolean selectNewOrderFrag, String orderId) {
        IBOFragment fragment = new IBOFragment();
        Bundle args = new Bundle();
        // OrderId and para_tab get the same string; onCreate reads only OrderId and the flag.
        args.putBoolean("SelectNewOrderFrag", selectNewOrderFrag);
        args.putString("OrderId", orderId);
        args.putString("para_tab", orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Without arguments every field keeps its default, so the pager opens on page 0 and
        // mOrderId is 0.
        if (getArguments() != null) {
            mSelectNewOrderFrag = getArguments().getBoolean("SelectNewOrderFrag");
            orderIdStr = getArguments().getString("OrderId");
            // Parsing "1234" sets mOrderId to 1234, while "Stock" or "Prev_Order" throws
            // NumberFormatException, which is swallowed and leaves 0; the early return on null
            // skips only the parse.
            try {
                if (orderIdStr == null)
                    return;
                mOrderId = Long.parseLong(orderIdStr);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ibo, container, false);
        // Binding must precede setUpViewPager and setTabLayout, which use the bound viewPager,
        // tabLayout and toolbar, and the adapter must be set before setTabLayout so the tabs
        // mirror its pages and the current item is known. Making the toolbar the support action
        // bar is what puts the menu from onCreateOptionsMenu, switch included, on it.
        ButterKnife.bind(this, rootView);
        setUpViewPager();
        setTabLayout();

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        return rootView;
    }


    /**
     * Forwards uri to the host only if the host implements OnFragmentInteractionListener;
     * otherwise nothing happens.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    /**
     * Dropping the host reference makes onButtonPressed do nothing after detach.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onDestroy() {
        // Cancelling both requests stops their callbacks, which call getActivity, from running
        // after the fragment is destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        if (switchUpdatesubscription != null && !switchUpdatesubscription.isUnsubscribed())
            switchUpdatesubscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Runs on every menu rebuild, for example after a tab change calls invalidateOptionsMenu,
        // so the switch is read again from LandingActivity.isOnline each time.
        final MenuItem menuItem = menu.findItem(R.id.menu_ibo_on_off);
        View actionView = MenuItemCompat.getActionView(menuItem);
        try {
            // The listener is attached before the switch is set to the stored state, and oldStatus
            // already holds that state, so setting it sends nothing. A failure here, such as a
            // null action view, is swallowed and leaves the switch unset.
            switchCompat = (SwitchCompat) actionView.findViewById(R.id.ibo_on_off_switch);
            switchCompat.setOnCheckedChangeListener(this);
            oldStatus = LandingActivity.isOnline == 1;
            switchCompat.setChecked(oldStatus);
        } catch (Exception e) {
        }
        super.onPrepareOptionsMenu(menu);
    }


    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_ibo_on_off, menu);
        // mState is 1 while a page other than the stock page is selected, which hides save_stock.
        if (mState == 1)
        menu.getItem(0).setVisible(false);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only save_stock is handled here: it posts the string "UpdateStock" to EventBus
        // subscribers and consumes the click, and other items go to the superclass.
        if (item.getItemId() != R.id.save_stock)
            return super.onOptionsItemSelected(item);

        EventBus.getDefault().post("UpdateStock");
        return true;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Timber.d("IBO - on/off switch has been turned " + ((isChecked) ? "on" : "off"));
        // Example: oldStatus is false and the user turns the switch on, so IsOnline becomes 1 in
        // the login table and status 1 is sent; a repeat event with the same state sends nothing.
        // The table is written before the request, and a failed request only shows a toast and
        // logs.
        if (oldStatus != isChecked) {
            LandingActivity.updateLoginTableval("IsOnline", (isChecked) ? 1 : 0);
            updateIBOStatus((isChecked) ? 1 : 0);
        }
        oldStatus = isChecked;
    }

    /**
     * Implemented by activities that contain this fragment to receive
     * interactions from it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Hands the location to FetchAddressService as an extra under that key; it needs an attached
     * activity, since getActivity is called twice.
     */
    private void fetchAddress(Location location) {

        Intent intent = new Intent(getActivity(), FetchAddressService.class);
        intent.putExtra("com.netsurfnetwork.android.LOCATION_DATA_EXTRA", location);
        getActivity().startService(intent);
    }
    private void updateIBOStatus(int statusNo) {
        // The request carries LandingActivity.CustId, the new status and LandingActivity.c_code;
        // with no API client nothing is sent. Each call replaces switchUpdatesubscription, so
        // onDestroy cancels only the latest request.
        UsApiInterface apiService = ApiClient.getApiClient(getActivity(), false);
        int customerId = LandingActivity.CustId;
        if (apiService == null)
            return;

        // The call runs on an IO thread and its callbacks on the main thread, so the toast in
        // onError can touch the UI.
        switchUpdatesubscription = apiService.UpdateOnlineSwitch(
                new SwitchUpdateRequest(customerId, statusNo, LandingActivity.c_code))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ArrayList<SwitchStatus>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(getActivity(), "  "+ e.getMessage(), Toast.LENGTH_SHORT).show();
                        Timber.e("Unable to update IBO switch status " + e.getMessage());
                    }


                    @Override
                    public void onNext(ArrayList<SwitchStatus> switchStatuses) {
                        Timber.e("Updated the IBO switch status");
                        // The reply is only logged; a null list returns early, and nothing in the
                        // fragment changes either way.
                        if (switchStatuses == null)
                            return;

                        try {

                            if (switchStatuses.size() > 0) {
                                Timber.e("Updated the IBO switch status");
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            Timber.e("Error in updating the switch status" + e.getMessage());
                            e.printStackTrace();
                        }

                    }
                });
    }

    public class IboStatePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * getCount returns this, and getPageTitle indexes ibo_pages with positions 0 to 3, so that
         * array needs at least four entries.
         */
        private static final int NUMBER_OF_PAGES = 4;

        public IboStatePagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The pages of setUpViewPager's tab ids: "Stock" 0, an order id 1, "Prev_Order" 2. The
            // GEO page is a fresh OrderFragment each time, and the orderFragment field holds the
            // last one created.
            if (position == 0)
                return UpdateYourStockFragment.newInstance();
            if (position == 1)
                return NewOrderFragment.newInstance(mOrderId);
            if (position == 2)
                return new PreviousOrdersFragment();
            orderFragment = new OrderFragment();
            Bundle orderreq = new Bundle();
            orderreq.putString("GEO", "GEO");
            orderFragment.setArguments(orderreq);
            return orderFragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return getResources().getStringArray(R.array.ibo_pages)[position];
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and rebuild every page instead of keeping
         * the current fragments.
         */
        @Override
        public int getItemPosition(Object item) {
            return POSITION_NONE;
        }


        /**
         * The empty override skips FragmentStatePagerAdapter's restoring of saved pages, so after
         * recreation each page is built afresh by getItem.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }

    /**
     * One-page adapter that shows only the new-order page for mOrderId, with no title;
     * setUpViewPagernew installs it.
     */
    public class IboStatePagerAdapternew extends FragmentStatePagerAdapter {

        private static final int NUMBER_OF_PAGES = 1;

        public IboStatePagerAdapternew(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return NewOrderFragment.newInstance(mOrderId);

        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public int getItemPosition(Object item) {
            return POSITION_NONE;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }
    /**
     * Examples with mSelectNewOrderFrag true: "Stock" opens page 0, "prev_order" page 2 because
     * the match ignores case, and "1234" or any other string page 1; with the flag false or a null
     * id the pager stays on page 0.
     */
    private void setUpViewPager() {
        viewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));
        // Keeps up to two pages on each side alive.
        viewPager.setOffscreenPageLimit(2);
        final IboStatePagerAdapter adapter = new IboStatePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        
        try {
            if (mSelectNewOrderFrag && orderIdStr != null) {
                if (orderIdStr.equalsIgnoreCase("Stock")) {
                    viewPager.setCurrentItem(0);
                } else if (orderIdStr.equalsIgnoreCase("Prev_Order")) {
                    viewPager.setCurrentItem(2);
                } else {

                    viewPager.setCurrentItem(1);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Sets up the pager with the one-page adapter and a page limit of 1; it leaves the tabs and
     * mState untouched.
     */
    private void setUpViewPagernew() {
        viewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));
        viewPager.setOffscreenPageLimit(1);
         IboStatePagerAdapternew adapternew = new IboStatePagerAdapternew(getChildFragmentManager());
        viewPager.setAdapter(adapternew);

    }

    private void setTabLayout() {
        tabLayout.setupWithViewPager(viewPager);
        // Reads the page chosen in setUpViewPager, so opening on the stock page starts with
        // save_stock visible.
        mState = viewPager.getCurrentItem() == 0 ? 0 : 1;
        // The listener moves the pager itself on each tap, so tab changes still switch pages even
        // if it displaces the listener installed by setupWithViewPager. Position 0 also posts the
        // string "NewStockList" on the default EventBus, and other positions only log. The menu is
        // built again so that save_stock shows on the stock page alone.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                switch (tab.getPosition()) {
                    case 0:
                        EventBus.getDefault().post("NewStockList");
                        mState = 0;
                        break;
                    default:
                        Timber.d("Invalid position");
                        mState = 1;
                        break;
                }
                // invalidateOptionsMenu runs onCreateOptionsMenu and then onPrepareOptionsMenu
                // again, so the menu picks up the new mState and the switch is set again.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        ((TextViewFont)toolbar.findViewById(R.id.toolbar_title)).setText(getActivity().getResources().getString(R.string.ibo));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.cl_pink));
        // The drawer button casts the host to LandingActivity and opens its left drawer; a
        // NullPointerException, such as from a null drawer, is only logged.
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((LandingActivity)getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });

    }

    /**
     * Styles the toolbar and wires the drawer button the same way setTabLayout does, but sets up
     * no tabs or tab listener.
     */
    private void setTabLayoutnew() {
        ((TextViewFont)toolbar.findViewById(R.id.toolbar_title)).setText(getActivity().getResources().getString(R.string.ibo));
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.cl_pink));

        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((LandingActivity)getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });

    }

}
