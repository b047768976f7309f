/*
 * Shows a pager of uncategorized contacts passed in through the intent and lets the user save each
 * one as a categorized contact in Realm. The activity reads the list and the starting position,
 * then builds a FragmentStatePagerAdapter that creates one fragment per contact. The list, page
 * count, page to show, Realm instance and the activity itself sit in static fields that the
 * fragments read and change. Each fragment lets the user pick hot, warm or cold and at least one
 * of four checkboxes. Online it opens a location screen and waits for a local broadcast carrying
 * the address; offline it saves at once with a default region. Saving writes the categorized
 * record, deletes the matching uncategorized records, removes the contact from the list and
 * rebuilds the pager.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

public class CategorizeContactActivity extends AppCompatActivity {

    private static final String TAG = CategorizeContactActivity.class.getSimpleName();
    /**
     * Opened in onCreate and closed in onDestroy. Fragment code, including the static
     * deleteContact, uses it directly.
     */
    public static Realm realm;
    private static ArrayList<String> regionList = new ArrayList<>();
    /**
     * Shared list of contacts still to categorize. Fragments shrink it after each save, and both
     * the page count and the "n/N" text depend on its size.
     */
    private static ArrayList<UnCategorizedContactModel> mUnCategorizedContactModels = null;
    /**
     * Zero-based page that the next setUpViewPager call jumps to.
     */
    private static int positionToShow;
    private static int NUMBER_OF_PAGES = 0;
    /**
     * Lets fragments call setUpViewPager on the running activity.
     */
    private static CategorizeContactActivity mActivity = null;
    private static final String SUCCESS_MESSAGE = " contact added successfully.";
    private static final String DEFAULT_ADDRESS = "US";

    @BindView(R.id.pager_contact_list)
    ViewPager mViewPager;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_categorize_contact);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        realm = Realm.getDefaultInstance();
        if (getIntent() != null) {
            // Without the "data" extra nothing below runs, so the toolbar and pager are never set
            // up.
            mUnCategorizedContactModels = getIntent().getParcelableArrayListExtra("data");
            if (mUnCategorizedContactModels != null) {
                // The starting page defaults to 0, the first contact, when no "position" extra is
                // given.
                positionToShow = getIntent().getIntExtra("position", 0);
                NUMBER_OF_PAGES = mUnCategorizedContactModels.size();
                mActivity = this;
                initializeToolBar();
                setUpViewPager();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Something went wrong.. please try again", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            CategorizeContactActivity.this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initializeToolBar() {
        mToolbar.findViewById(R.id.img_nav_drawer).setVisibility(View.GONE);
        ((TextViewFont) mToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.prospector));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.prospector));
    }

    /**
     * setting pager adapter to view pager
     */
    private void setUpViewPager() {
        // Each call makes a fresh adapter, so every page fragment is recreated from the current
        // list and the pager jumps to positionToShow. Fragments rely on this both to move between
        // pages and to refresh after a save.
        mViewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));
        final CategorizeContactPagerAdapter mPagerAdapter = new CategorizeContactPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(positionToShow);
    }

    /**
     * Pager contact list adapter
     */
    public static class CategorizeContactPagerAdapter extends FragmentStatePagerAdapter {
        public CategorizeContactPagerAdapter(FragmentManager mFragmentManager) {
            super(mFragmentManager);
        }

        @Override
        public Fragment getItem(int pageIndex) {
            final CategorizeContactFragment mCategorizeContactFragment = new CategorizeContactFragment();
            final Bundle data = new Bundle();
            data.putParcelable("data", mUnCategorizedContactModels.get(pageIndex));
            // Fragments receive a one-based position. For example, page index 0 becomes position
            // 1, which the fragment shows as "1/N" and uses for its first and last page checks.
            data.putInt("position", pageIndex + 1);
            mCategorizeContactFragment.setArguments(data);
            return mCategorizeContactFragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every existing page as changed when notified, so
            // pages are rebuilt instead of reused.
            return POSITION_NONE;
        }
    }

//==================================================================================
// FRAGMENT CLASS
//==================================================================================

    public static class CategorizeContactFragment extends Fragment {

        @BindView(R.id.img_previous_contact)
        ImageView mImageViewPrevContact;
        @BindView(R.id.img_next_contact)
        ImageView mImageViewNextContact;
        @BindView(R.id.img_contact_image)
        ImageView mImageViewContactImage;
        @BindView(R.id.txt_contact_name)
        TextViewFont textViewContactName;
        @BindView(R.id.txt_contact_position)
        TextViewFont textViewContactPosition;
        @BindView(R.id.txt_hot_contact)
        TextViewFont textViewHotContact;
        @BindView(R.id.txt_cold_contact)
        TextViewFont textViewColdContact;
        @BindView(R.id.txt_warm_contact)
        TextViewFont textViewWarmContact;
        @BindView(R.id.city_edit)
        EditText textViewCity;
        @BindView(R.id.cb_health_care)
        CheckBox cbHC;
        @BindView(R.id.cb_home_care)
        CheckBox cbHO;
        @BindView(R.id.cb_personal_care)
        CheckBox cbPC;
        @BindView(R.id.cb_business)
        CheckBox cbBZ;

        /**
         * Category code: 1 for hot, 2 for warm, 3 for cold, matching the three click handlers. Hot
         * is the default, which is why the hot label starts highlighted.
         */
        int categoryType = 1;
        /**
         * One-based position of this fragment's contact in the shared list.
         */
        int selectedPosition = 0;
        /**
         * Created in onStart or onResume. It is registered for action "1001" only when the go
         * button opens the location screen.
         */
        private BroadcastReceiver broadCastReceiver = null;
        private boolean mFirstTime = true;

        @Override
        public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
            final View view = mInflater.inflate(R.layout.fragment_categorize_contact, container, false);
            ButterKnife.bind(this, view);
            // Keeps the soft keyboard hidden when the page appears, even though the city field is
            // editable.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            final Bundle data = getArguments();
            final UnCategorizedContactModel mContactModel = data.getParcelable("data");
            selectedPosition = data.getInt("position");
            textViewContactName.setText(mContactModel.getName() + "");
            // For example, the third contact of five shows "3/5".
            textViewContactPosition.setText(selectedPosition + "/" + mUnCategorizedContactModels.size());
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            // The first page hides the previous arrow and the last page hides the next arrow, so a
            // single contact hides both.
            if(selectedPosition == 1){
                mImageViewPrevContact.setVisibility(View.GONE);
            }
            if(selectedPosition == mUnCategorizedContactModels.size()){
                mImageViewNextContact.setVisibility(View.GONE);
            }
            return view;
        }

        @Override
        public void onResume() {
            super.onResume();
            try {
                if (broadCastReceiver == null) {
                    // Builds the receiver only if onStart has not already done so. This version
                    // also shows the received city in a toast.
                    broadCastReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent != null) {
                                saveDataInDatabase(intent.getStringExtra("data"));
                            }
                            Toast.makeText(getActivity().getApplicationContext()," city "+intent.getStringExtra("data"), Toast.LENGTH_LONG).show();
                        }
                    };
                }
            } catch (NullPointerException e) {

            }

        }

        @Override
        public void onStart() {
            super.onStart();
            try {
                if (broadCastReceiver == null) {
                    broadCastReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent != null) {
                                saveDataInDatabase(intent.getStringExtra("data"));
                            }
                        }
                    };
                }
            } catch (NullPointerException e) {
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            try {
                // Stops listening for the address broadcast when the fragment is destroyed. Any
                // exception is ignored.
                if (broadCastReceiver != null)
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
            } catch (Exception e) {
            }
        }

        @OnClick(R.id.img_previous_contact)
        protected void showPreviousContact(View view) {
            // For example, on position 3 this gives position 2 and pager index 1. The arrow is
            // hidden on the first page, so the index never goes below 0.
            selectedPosition--;
            // selectedPosition is 1-based, pager pages are 0-based
            positionToShow = selectedPosition - 1;
            mActivity.setUpViewPager();
        }

        @OnClick(R.id.img_next_contact)
        protected void showNextContact(View view) {
            selectedPosition++;
            // Rebuilding the pager with the new positionToShow moves to the next page. The arrow
            // is hidden on the last page, which keeps the index in range.
            positionToShow = selectedPosition - 1;
            mActivity.setUpViewPager();
        }

        @OnClick(R.id.txt_hot_contact)
        public void onClickHot(View view) {
            // Only the chosen label gets the highlight colour, and the other two are reset to
            // white. The warm and cold handlers follow the same pattern.
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            textViewWarmContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            textViewColdContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            categoryType = 1;
        }

        @OnClick(R.id.txt_cold_contact)
        public void onClickCold(View view) {
            textViewColdContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            textViewWarmContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            categoryType = 3;
        }

        @OnClick(R.id.txt_warm_contact)
        public void onClickWarm(View view) {
            textViewWarmContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            textViewColdContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            categoryType = 2;
        }

        @OnClick(R.id.button_go)
        public void onClickGo(View view) {
            // Online, at least one checkbox must be ticked and the city must differ from the
            // placeholder string before the location screen opens. The address then arrives by
            // broadcast and the receiver saves it. Offline, ticking one box is enough and the
            // contact is saved at once with the default region.
            if (Utils.isNetworkAvailable(getActivity())) {
                if (!cbBZ.isChecked() && !cbHC.isChecked() && !cbHO.isChecked() && !cbPC.isChecked()) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please select category for contact.", Toast.LENGTH_SHORT).show();
                } else {

                    // DO STUFF FOR SAVING DATA IN DATABASE
                    if(!textViewCity.getText().toString().equalsIgnoreCase(getString(R.string.select_city))) {
                        final Intent intent = new Intent(getActivity().getApplicationContext(), ContactsLocationActivity.class);
                        intent.putExtra("data", textViewCity.getText().toString() + "");
                        // Request code 3. The address does not come back as an activity result
                        // here; it comes through the local broadcast registered below.
                        startActivityForResult(intent, 3);
                        final IntentFilter filter = new IntentFilter();
                        filter.addAction("1001");
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, filter);
                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Please Enter city ", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                if (cbBZ.isChecked() || cbHC.isChecked() || cbHO.isChecked() || cbPC.isChecked()) {
                    Toast.makeText(getActivity().getApplicationContext(), "Network not available, saved Data using default region address, so later you can change it."
                            , Toast.LENGTH_SHORT).show();
                    saveDataInDatabase(DEFAULT_ADDRESS);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Network not available ", Toast.LENGTH_SHORT).show();
                }
            }
        }

        private void hideKeyBoard() {
            try {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textViewCity.getWindowToken(), 0);
            } catch (Exception e) {

            }
        }

        /**
         * Deletes every uncategorized record whose phone number equals the given contact's, so all
         * duplicates with that number are removed.
         */
        public static void deleteContact(final CategorizedContactModel contactToDelete, final int index) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.where(UnCategorizedContactModel.class)
                            .equalTo("phoneNumber", contactToDelete.getPhoneNumber())
                            .findAll()
                            .deleteAllFromRealm();
                }
            });
        }

        private void saveDataInDatabase(String address) {
            // Writes the categorized contact inside one transaction. Afterwards it deletes the
            // uncategorized source records, drops the contact from the shared list and rebuilds
            // the pager.
            realm.beginTransaction();
            CategorizedContactModel mContactModel = realm.createObject(CategorizedContactModel.class);
            mContactModel.setAddress(address);
            mContactModel.setCategoryType(categoryType);
            // A blank city field falls back to the address. For example, offline the city becomes
            // the default region.
            if(!textViewCity.getText().toString().trim().equalsIgnoreCase("")){
                mContactModel.setCity(textViewCity.getText() + "");
            }
            else{
                mContactModel.setCity(address + "");
            }
            // selectedPosition is one-based, so the list index is one less.
            mContactModel.setPhoneNumber(mUnCategorizedContactModels.get(selectedPosition - 1).getPhoneNumber() + "");
            mContactModel.setName(textViewContactName.getText().toString());
            // Each checkbox is stored as 1 when ticked and 0 otherwise.
            mContactModel.setIsBZ(cbBZ.isChecked()?1:0);
            mContactModel.setIsHC(cbHC.isChecked()?1:0);
            mContactModel.setIsHO(cbHO.isChecked()?1:0);
            mContactModel.setIsPC(cbPC.isChecked()?1:0);
            realm.commitTransaction();
            Toast.makeText(getActivity().getApplicationContext(), mContactModel.getName() + SUCCESS_MESSAGE, Toast.LENGTH_SHORT).show();
            deleteContact(mContactModel, selectedPosition - 1);
            // The pre-decrement turns the one-based position into the index to remove. It also
            // leaves selectedPosition zero-based for the page to show next. For example, saving
            // contact 5 of 5 removes index 4, and the clamp below then gives 3, the new last page.
            mUnCategorizedContactModels.remove(--selectedPosition);
            if (selectedPosition >= mUnCategorizedContactModels.size()) {
                selectedPosition = mUnCategorizedContactModels.size() - 1;
            }
            // When the list is empty the activity finishes, but the pager is still rebuilt below
            // with zero pages.
            if (mUnCategorizedContactModels.size() == 0) {
                getActivity().finish();
            }
            // The page count and target page are updated before the adapter is rebuilt, because
            // getCount and setCurrentItem read them.
            NUMBER_OF_PAGES = mUnCategorizedContactModels.size();
            positionToShow = selectedPosition;
            mActivity.setUpViewPager();
        }
    }

//==================================================================================
// FRAGMENT CLASS END HERE
//==================================================================================

}
