/*
 * Builds the distributor's account screen and fills it from three network calls. onCreateView
 * inflates a list whose header holds the profile views, then starts getProfile and getLegDetails
 * side by side. The profile reply fills the header through showProfile. The leg rows come from
 * getCycleLegDetails, which needs a cycle id that is either cached in
 * LandingActivity.currentCycleDetails or fetched first. All replies are observed on the main
 * thread, and each call's Subscription is kept in a field so onDestroy can cancel whatever is
 * still pending.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.adapter.TOAdapter;
import dalmelio.netsurf_direct_us.models.AccountProfileData;
import dalmelio.netsurf_direct_us.models.AccountToDetails;
import dalmelio.netsurf_direct_us.models.CurrentCycleDetails;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialogPassForgot;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * The distributor's account: profile and earnings from GetCustomerProfileData, the business points
 * of each leg in the current cycle from GetCustomerLegPosition, and a password change.
 */
public class MyAccountFragment extends BaseUsFragment {

    private static final String TAG = MyAccountFragment.class.getName();

    Toolbar toolbar;
    ListView legListView;
    ImageView profileImage;
    TextViewFont textViewName, textViewRefNo, textViewDetails, textViewIncome;
    Button buttonChangePassword;
    private View view = null;
    /**
     * Owned by the fragment but shared with toAdapter, which reads this same instance. Replies are
     * copied into it with clear and addAll, so reassigning the field would leave the adapter
     * showing the old rows.
     */
    private ArrayList<AccountToDetails.Response> legList = new ArrayList<>();
    private TOAdapter toAdapter;
    /**
     * Each one stays null when its request is never made, for example cycleSubscription when the
     * cycle id is already cached, which is why onDestroy checks each for null.
     */
    private Subscription profileSubscription, legSubscription, cycleSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_account, null);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        legListView = (ListView) view.findViewById(R.id.list_my_account_legs);

        // The profile part scrolls with the leg rows as the list's header.
        View header = inflater.inflate(R.layout.fragment_my_account_header, legListView, false);
        profileImage = (ImageView) header.findViewById(R.id.img_my_account_profile);
        textViewName = (TextViewFont) header.findViewById(R.id.txt_my_account_name);
        textViewRefNo = (TextViewFont) header.findViewById(R.id.txt_my_account_ref_no);
        textViewDetails = (TextViewFont) header.findViewById(R.id.txt_my_account_details);
        textViewIncome = (TextViewFont) header.findViewById(R.id.txt_my_account_income);
        buttonChangePassword = (Button) header.findViewById(R.id.btn_my_account_change_password);
        // The header is added before setAdapter, which older platform versions require, and
        // passing false for isSelectable keeps taps on it from acting as a row click.
        legListView.addHeaderView(header, null, false);
        // The adapter gets the legList reference itself, so later in-place changes plus
        // notifyDataSetChanged are enough to refresh the rows.
        toAdapter = new TOAdapter(getActivity(), R.layout.fragment_my_account_leg_row, legList);
        legListView.setAdapter(toAdapter);

        setToolbar();

        buttonChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog checks the three fields and posts ChangeNBOPassword itself.
                new NetsurfDialogPassForgot(getActivity(), "CHANGE PASSWORD", "", "Submit", "Cancel").show();
            }
        });

        // Both requests start at once and may finish in either order; they write to separate
        // views, so neither waits for the other.
        getProfile();
        getLegDetails();
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps late replies from writing into views or showing toasts after the
        // fragment is gone.
        if (profileSubscription != null) {
            profileSubscription.unsubscribe();
        }
        if (legSubscription != null) {
            legSubscription.unsubscribe();
        }
        if (cycleSubscription != null) {
            cycleSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setToolbar() {
        ((TextViewFont) toolbar.findViewById(R.id.toolbar_title)).setText("MY ACCOUNT");
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.my_account));
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NullPointerException, for example when the fragment is detached and
                // getActivity() returns null, is logged and the tap is ignored.
                try {
                    ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    private void getProfile() {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), true);
        // With no client no request is made and the progress dialog is never shown, so there is
        // nothing left to hide.
        if (usApiInterface == null) {
            return;
        }
        Utils.showProgressDialog(getActivity(), true);

        AccountProfileData.Request request = new AccountProfileData.Request();
        request.setCountryId("" + LandingActivity.c_code);
        request.setCustID("" + LandingActivity.CustId);

        profileSubscription = usApiInterface.getAccountInfor(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<AccountProfileData.Response>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog shown before the request is hidden on both error and reply,
                        // because onCompleted does nothing.
                        Utils.hideProgressDialog();
                        Timber.i(TAG + " error while getting the profile %s ", "" + e.getMessage());
                        Toast.makeText(getActivity(), "Profile not available", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onNext(ArrayList<AccountProfileData.Response> response) {
                        Utils.hideProgressDialog();
                        // Only the first profile in the list is shown; a null or empty list gets
                        // the same toast as an error.
                        if (response != null && response.size() > 0) {
                            showProfile(response.get(0));
                        } else {
                            Toast.makeText(getActivity(), "Profile not available", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void showProfile(AccountProfileData.Response profile) {
        textViewName.setText("" + profile.getName());
        textViewRefNo.setText("Ref No : " + profile.getRefNo());
        // Any W9 status other than 1 reads as pending, so a status of 0 shows "W9 form : pending".
        textViewDetails.setText("Club : " + profile.getClub()
                + "\nRegion : " + profile.getRegion()
                + "\nJoined on : " + profile.getJoinDate()
                + "\nCurrent cycle : " + profile.getCurrentCycle()
                + "\nLast cycle : " + profile.getLastCycle()
                + "\nW9 form : " + (profile.getW9FormStatus() == 1 ? "done" : "pending"));
        // Each money value is passed through Utils.getFormattedAmount after a "$ " prefix, while
        // the distributor discount is printed raw with a percent sign.
        textViewIncome.setText("Cumulative income : $ " + Utils.getFormattedAmount(profile.getCumulativeIncome())
                + "\nRetail profit : $ " + Utils.getFormattedAmount(profile.getRetailProfit())
                + "\nWelcome bonus : $ " + Utils.getFormattedAmount(profile.getWelcomeBonus())
                + "\nBusiness commission : $ " + Utils.getFormattedAmount(profile.getBusinessCommission())
                + "\nRetail business development bonus : $ " + Utils.getFormattedAmount(profile.getRetailBusinessDevelopmentBonus())
                + "\nLeadership bonus : $ " + Utils.getFormattedAmount(profile.getLeadershipBonus())
                + "\nPresidential bonus : $ " + Utils.getFormattedAmount(profile.getPresidentialBonus())
                + "\nDistributor discount : " + profile.getDistributorDiscount() + " %");
        // With no image path the header keeps whatever image the layout sets.
        if (!TextUtils.isEmpty(profile.getImagepath())) {
            Picasso.with(getActivity()).load(profile.getImagepath()).into(profileImage);
        }
    }

    /**
     * The legs are asked for the current cycle. LandingActivity loads it at start; when it has not
     * arrived, it is fetched here first.
     */
    private void getLegDetails() {
        // Only the first cached cycle is used, which is the same choice made for the fetched reply
        // below.
        if (LandingActivity.currentCycleDetails.size() > 0) {
            getCycleLegDetails(LandingActivity.currentCycleDetails.get(0).getCycleId());
            return;
        }
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), false);
        if (usApiInterface == null) {
            return;
        }
        cycleSubscription = usApiInterface.getCycleCompHeader()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<CurrentCycleDetails>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i(TAG + " error while getting the current cycle %s ", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<CurrentCycleDetails> response) {
                        // A null or empty cycle reply ends the chain: no leg request is made and
                        // the leg list stays empty.
                        if (response != null && response.size() > 0) {
                            getCycleLegDetails(response.get(0).getCycleId());
                        }
                    }
                });
    }

    private void getCycleLegDetails(int cycleId) {
        UsApiInterface usApiInterface = ApiClient.getApiClient(getActivity(), false);
        if (usApiInterface == null) {
            return;
        }
        AccountToDetails.Request request = new AccountToDetails.Request();
        request.setCustID("" + LandingActivity.CustId);
        request.setCycleId("" + cycleId);
        request.setFinYearId("0");

        legSubscription = usApiInterface.getTODetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<AccountToDetails.Response>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.i(TAG + " error while getting the legs %s ", "" + e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<AccountToDetails.Response> response) {
                        // A null reply leaves the current rows in place; an empty list clears
                        // them, and notifyDataSetChanged then redraws the rows from legList.
                        if (response != null) {
                            legList.clear();
                            legList.addAll(response);
                            toAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
