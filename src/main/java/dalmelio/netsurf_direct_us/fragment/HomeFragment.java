/*
 * Builds the start screen: it inflates fragment_home, binds both its own views and the calling
 * target panel, and wires every tile to a destination. Most tiles look up their drawer row at
 * click time by menu order code and pass the row index to the host through
 * FragmentPositionListener, so a tile works only once the drawer list has an adapter holding that
 * code. On create it also requests the profile and replaces the name and photo when the reply
 * arrives; the unread badge is refreshed on each resume. The click handlers cast the host to
 * LandingActivity and FragmentPositionListener.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.CallingTargetActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.PageViewActivty;
import dalmelio.netsurf_direct_us.models.AccountProfileData;
import dalmelio.netsurf_direct_us.models.DrawerModel;
import dalmelio.netsurf_direct_us.models.NotificationModel;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The start screen: the distributor's name and photo, the unread notification count, the daily
 * calling target panel that CallingDataFragment fills in the same layout, and one tile per area. A
 * tile opens its area through LandingActivity as a click on the drawer row of that area (found by
 * the row's menu order code); the IBO tile, which has no drawer row, through its fixed-position
 * setFragment.
 */
public class HomeFragment extends CallingDataFragment {

    /**
     * Prefixes the log message written when the profile request fails.
     */
    private static final String TAG = HomeFragment.class.getName();

    /**
     * Position of LandingActivity.setFragment(int, int).
     */
    private static final int POSITION_IBO = 5;

    /**
     * Menu order codes of the drawer rows (LandingActivity.availTab); 12 is the code of the areas
     * that have no screen yet.
     */
    private static final int CODE_ACCOUNT = 1, CODE_PRODUCT_INFO = 5, CODE_EVENTS = 3, CODE_ORDERS = 6,
            CODE_NEW_DISTRIBUTOR = 7, CODE_AUTOSHIP = 8, CODE_CONSUMERS = 9, CODE_SHOP = 10, CODE_MEDIA = 11,
            CODE_COMING_SOON = 12, CODE_PROSPECTOR = 13, CODE_SUPPORT = 15, CODE_LIVE = 16, CODE_NOTIFICATIONS = 18;

    /**
     * Implemented by the host; position is a drawer row index.
     */
    public interface FragmentPositionListener {
        /**
         * Called only by openRowOnClick after getDrawerRow has turned a menu order code into a row
         * index; it is never called with -1.
         */
        void onClickFragment(int position);
    }

    // Filled by HomeFragment_ViewBinding.
    CollapsingToolbarLayout collapse_layout;
    AppBarLayout appbar_layout;
    ImageView toolbar_menu;
    ImageView setting_img;
    TextViewFont toolname;
    TextViewFont dist_name;
    TextView text_counter;
    RelativeLayout txt_health_care;
    RelativeLayout txt_personal_care;
    RelativeLayout txt_agriculture;
    RelativeLayout txt_home_care;
    CircleImageView profile_image;
    RelativeLayout rl_my_account;
    RelativeLayout rl_events;
    RelativeLayout rl_my_region;
    RelativeLayout rl_customer_support;
    RelativeLayout rl_netsurf_live;
    RelativeLayout rl_orders;
    LinearLayout rl_shop_online;
    RelativeLayout rl_media;
    RelativeLayout rl_guest_list;
    RelativeLayout rl_prod_infos;
    RelativeLayout rl_profile;
    RelativeLayout rl_everyday;
    RelativeLayout rl_buissness;
    RelativeLayout rl_geo;
    RelativeLayout rl_add_new_distributor;
    RelativeLayout rl_autoship;
    RelativeLayout rl_consumer;
    RelativeLayout promote_page_act;
    /**
     * Visible only while the profile request is running.
     */
    ProgressBar progressBar;

    private View view = null;
    /**
     * Holds the profile request's subscription; it stays null when getApiClient returned null.
     */
    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the layout params of the layout's root element are dropped.
        view = inflater.inflate(R.layout.fragment_home, null);
        // Binding must happen before any of the fields below are used.
        ButterKnife.bind(this, view);
        // The calling target panel's views, which CallingDataFragment fills on each resume.
        new CallingDataFragment_ViewBinding(this, view);

        toolname.setText("HOME");
        // The name shows empty until the profile reply, if any, supplies one.
        dist_name.setText(LandingActivity.Username == null ? "" : LandingActivity.Username);
        toolbar_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
            }
        });

        // Tiles of drawer rows, by the code that picks the row's screen (LandingActivity.availTab).
        openRowOnClick(setting_img, CODE_NOTIFICATIONS);
        openRowOnClick(rl_events, CODE_EVENTS);
        openRowOnClick(rl_orders, CODE_ORDERS);
        openRowOnClick(rl_shop_online, CODE_SHOP);
        // Several tiles share a code; here the four category tiles all open the same shop row as
        // rl_shop_online.
        openRowOnClick(txt_health_care, CODE_SHOP);
        openRowOnClick(txt_personal_care, CODE_SHOP);
        openRowOnClick(txt_agriculture, CODE_SHOP);
        openRowOnClick(txt_home_care, CODE_SHOP);
        openRowOnClick(rl_guest_list, CODE_PROSPECTOR);
        openRowOnClick(rl_prod_infos, CODE_PRODUCT_INFO);
        openRowOnClick(rl_autoship, CODE_AUTOSHIP);
        openRowOnClick(rl_consumer, CODE_CONSUMERS);
        // These three tiles all lead to the same code-12 row.
        openRowOnClick(rl_my_region, CODE_COMING_SOON);
        openRowOnClick(rl_everyday, CODE_COMING_SOON);
        openRowOnClick(rl_buissness, CODE_COMING_SOON);
        openRowOnClick(rl_my_account, CODE_ACCOUNT);
        // The account tile and the profile area both open the account row.
        openRowOnClick(rl_profile, CODE_ACCOUNT);
        openRowOnClick(rl_add_new_distributor, CODE_NEW_DISTRIBUTOR);
        openRowOnClick(rl_media, CODE_MEDIA);
        openRowOnClick(rl_netsurf_live, CODE_LIVE);
        openRowOnClick(rl_customer_support, CODE_SUPPORT);

        // This tile skips the drawer lookup and calls setFragment directly with a fixed position.
        openPositionOnClick(rl_geo, POSITION_IBO);

        // These two open activities directly instead of going through the host's drawer.
        startOnClick(promote_page_act, PageViewActivty.class);
        startOnClick(textViewEditCallingTarget, CallingTargetActivity.class);

        // The profile is requested once each time the view is created.
        getProfile();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed on each resume, so returning from another screen shows the
        // current unread count.
        showUnreadCount();
    }

    @Override
    public void onDestroy() {
        // Unsubscribing stops the profile callback from touching views after the fragment is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void showUnreadCount() {
        ArrayList<NotificationModel> unread = NotificationModel.getAllureadNotification();
        // A null or empty list hides the badge; 4 unread notifications show "4".
        if (unread != null && unread.size() > 0) {
            text_counter.setText("" + unread.size());
            text_counter.setVisibility(View.VISIBLE);
        } else {
            text_counter.setVisibility(View.GONE);
        }
    }

    private void openRowOnClick(View tile, final int menuOrder) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup happens on each click rather than at setup, because the drawer list
                // may not be filled yet when the view is created.
                int row = getDrawerRow(menuOrder);
                if (row < 0) {
                    // A code that is not in the drawer list gives a toast instead of a call to the
                    // host.
                    Toast.makeText(getActivity(), "Feature not available", Toast.LENGTH_SHORT).show();
                    return;
                }
                ((FragmentPositionListener) getActivity()).onClickFragment(row);
            }
        });
    }

    private void startOnClick(View button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new instance of the screen is started on every tap.
                startActivity(new Intent(getActivity(), screen));
            }
        });
    }

    private void openPositionOnClick(View tile, final int position) {
        tile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LandingActivity) getActivity()).setFragment(position, 0);
            }
        });
    }

    /**
     * The drawer rows come from the server menu in its order, so the row of an area is looked up
     * in the drawer list by its menu order code. -1 when the menu has no such row (or has not
     * arrived yet).
     */
    private int getDrawerRow(int menuOrder) {
        // Reads the drawer ListView from the host's layout and walks its adapter.
        ListAdapter adapter = ((ListView) getActivity().findViewById(R.id.list_left_drawer)).getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                // The first row with a matching code wins. For example, rows with codes [1, 18, 6]
                // and code 6 give 2.
                if (((DrawerModel) adapter.getItem(i)).getMenuorder() == menuOrder) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Shows the name and photo of the profile on the server.
     */
    private void getProfile() {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), false);
        // Without a client the progress bar is hidden and the name from LandingActivity.Username
        // stays.
        if (usApiInterface == null) {
            progressBar.setVisibility(View.GONE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);

        AccountProfileData.Request request = new AccountProfileData.Request();
        // Concatenating with "" turns both ids into Strings whatever their declared types.
        request.setCountryId("" + LandingActivity.c_code);
        request.setCustID("" + LandingActivity.CustId);

        subscription = usApiInterface.getAccountInfor(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<AccountProfileData.Response>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        progressBar.setVisibility(View.GONE);
                        // A failure is only logged, and the screen keeps the name from Username
                        // and the default photo.
                        Timber.i(TAG + " error while getting the profile %s ", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<AccountProfileData.Response> response) {
                        progressBar.setVisibility(View.GONE);
                        // Only the first row is used, and an empty name or image path leaves the
                        // current value in place.
                        if (response != null && response.size() > 0) {
                            if (!TextUtils.isEmpty(response.get(0).getName())) {
                                dist_name.setText(response.get(0).getName());
                            }
                            if (!TextUtils.isEmpty(response.get(0).getImagepath())) {
                                // Picasso loads the image off the main thread and sets it on the
                                // circle view when it is ready.
                                Picasso.with(getActivity()).load(response.get(0).getImagepath()).into(profile_image);
                            }
                        }
                    }
                });
    }
}
