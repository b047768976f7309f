/*
 * Shows the categorized contacts passed in the launching intent, one editable page per contact,
 * and saves edits back to Realm. The list, the start position and the page count live in static
 * fields that the pager adapter and every page fragment read directly. A static reference to the
 * activity lets a fragment rebuild the pager after a save. A page first shows the stored
 * categories and the hot/warm/cold label, and tapping the label opens the edit form. Go then
 * saves, either with an address broadcast back from ContactsLocationActivity or, offline, with the
 * stored address. After each save the contact is dropped and the pager is rebuilt.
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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

/**
 * <h>EditCategorizedContactActivity</h>
 * <p>
 * This activity used to show contacts to edit
 * also used as a parent of EditCategorizedContactFragment
 * <p>
 */

public class EditCategorizedContactActivity extends AppCompatActivity {


    /**
     * Filled by ButterKnife.bind in onCreate; initializeToolBar reads it, so binding must happen
     * first.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.pager_contact_list)
    ViewPager mViewPager;


    private static final String TAG = "EditCategorizedContactActivity";

    /**
     * Index of the page opened first. It is set from the intent, then reset by a fragment after
     * each save so the rebuilt pager lands next to the removed contact.
     */
    private static int positionToShow;
    private static ArrayList<String> regionList = new ArrayList<>();
    /**
     * Contacts shown as pages. Because the field is static, the adapter and the fragments index it
     * directly, and updateDataInDatabase removes saved entries from it. It stays null until
     * onCreate reads the intent extra.
     */
    private static ArrayList<CategorizedContactModel> mCategorizedContactModels = null;
    /**
     * Page count reported by the adapter; onCreate and updateDataInDatabase keep it equal to the
     * list size.
     */
    private static int NUMBER_OF_PAGES = 0;

    //this is used to call the views when data is changed and we want to update
    private static EditCategorizedContactActivity mActivity = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorize_contact);
        ButterKnife.bind(this);
        // When the intent lacks the data list, no toast is shown and the pager is left without an
        // adapter.
        if (getIntent() != null) {

            mCategorizedContactModels = getIntent().getParcelableArrayListExtra("data");
            if (mCategorizedContactModels != null) {
                // With no position extra, the pager opens on the first page.
                positionToShow = getIntent().getIntExtra("position", 0);
                NUMBER_OF_PAGES = mCategorizedContactModels.size();
                // Stored so that fragments can call setUpViewPager after a save.
                mActivity = EditCategorizedContactActivity.this;

                // Any exception while building the toolbar or the pager ends the activity with a
                // toast instead of crashing it.
                try {
                    initializeToolBar();
                    setUpViewPager();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Something went wrong.. please try again", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        } else {
            Toast.makeText(getApplicationContext(), "Something went wrong.. please try again", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home/up item behaves like the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * initializing the toolbar
     */
    private void initializeToolBar() {

        // The toolbar layout carries a drawer icon; this screen hides it and sets its own title
        // and color.
        mToolbar.findViewById(R.id.img_nav_drawer).setVisibility(View.GONE);
        ((TextViewFont) mToolbar.findViewById(R.id.toolbar_title)).setText(getResources().getString(R.string.prospector));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.prospector));

    }

    /**
     * setup the adapter for view pager
     */
    private void setUpViewPager() {

        // Each call builds a fresh adapter from the static list and page count, so calling it
        // again after the list shrinks shows the new list at positionToShow.
        mViewPager.setPageMargin(getResources().getInteger(R.integer.view_pager_page_gap));
        CategorizeContactPagerAdapter adapter = new CategorizeContactPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(positionToShow);


    }


    /**
     * adapter for view pager to show edit contact layout
     */
    public static class CategorizeContactPagerAdapter extends FragmentStatePagerAdapter {

        public CategorizeContactPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed whenever the pager refreshes, so fragments
            // are recreated from the current list instead of reusing pages tied to removed
            // contacts.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {

            // create the edit fragment for this contact
            EditCategorizedContactFragment pageFragment = new EditCategorizedContactFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", mCategorizedContactModels.get(position));
            // Position is stored one-based: page 0 gets 1, which the fragment shows as "1/N" and
            // turns back into a list index with selectedPosition - 1.
            bundle.putInt("position", position + 1);
            pageFragment.setArguments(bundle);
            return pageFragment;
        }

        @Override
        public int getCount() {
            return NUMBER_OF_PAGES;
        }
    }


    public static class EditCategorizedContactFragment extends Fragment {

        /**
         * Because the field is static, every page shares it. Each onCreateView replaces it with a
         * fresh default instance, and each onDestroy closes whichever instance it holds at that
         * moment.
         */
        public static Realm realm;

        @BindView(R.id.img_contact_image)
        ImageView mImageViewContactImage;


        /**
         * Go to next contact
         */
        @BindView(R.id.img_next_contact)
        ImageView mImageViewNextContact;


        /**
         * go to previous
         */
        @BindView(R.id.img_previous_contact)
        ImageView mImageViewPrevContact;

        /**
         * txt_contact_name
         * name of customer
         */
        @BindView(R.id.txt_contact_name)
        TextViewFont textViewContactName;

        /**
         * position of this contact in the list
         */
        @BindView(R.id.txt_contact_position)
        TextViewFont textViewContactPosition;

        /**
         * action for hot contact
         */
        @BindView(R.id.txt_hot_contact)
        TextViewFont textViewHotContact;

        /**
         * action for cold contact
         */
        @BindView(R.id.txt_cold_contact)
        TextViewFont textViewColdContact;

        /**
         * action for warm contact
         */
        @BindView(R.id.txt_warm_contact)
        TextViewFont textViewWarmContact;

        /**
         * this is used for selecting, city
         * city to find region
         */
        @BindView(R.id.city_edit)
        EditText textViewCity;

        /**
         * category selection
         */
        @BindView(R.id.cb_health_care)
        CheckBox cbHC;

        @BindView(R.id.cb_home_care)
        CheckBox cbHO;

        @BindView(R.id.cb_personal_care)
        CheckBox cbPC;

        @BindView(R.id.cb_business)
        CheckBox cbBZ;

        /**
         * text view for showing hot/cold/warm contact when contact is shown
         */
        @BindView(R.id.txt_category_name)
        TextViewFont textViewCategoryName;


        /**
         * these text views shown when category selected
         * only selected categories show or rest hide automatically
         */
        @BindView(R.id.txt_hc)
        TextViewFont textViewHealthCare;

        @BindView(R.id.txt_pc)
        TextViewFont textViewPersonalCare;

        @BindView(R.id.txt_ho)
        TextViewFont textViewHomeCare;

        @BindView(R.id.txt_bz)
        TextViewFont textViewBusiness;

        @BindView(R.id.sc_ui_edit)
        ScrollView mScrollViewUiToEdit;

        @BindView(R.id.lin_ui_header)
        LinearLayout mLinearLayoutHeader;

        @BindView(R.id.lin_ui_normal)
        LinearLayout mLinearLayoutNormalUi;

        @BindView(R.id.rel_ui_main_header)
        RelativeLayout mainHeader;

        /**
         * 1 is hot, 2 warm and 3 cold, matching the labels in setUpNormalUi. Only the three click
         * handlers change it, and it is written to Realm on save.
         */
        int categoryType = 1; //default is hot

        /**
         * One-based position received from the adapter; updateDataInDatabase decrements it when it
         * removes this contact.
         */
        int selectedPosition = 0;

        /**
         * Created in onStart or onResume, registered only when Go launches the location screen,
         * and unregistered in onDestroy.
         */
        BroadcastReceiver broadCastReceiver = null;

        boolean mFirstTime = true;

        /**
         * Contact as passed in the arguments. It supplies the page display, the phone number used
         * to find matching Realm rows, and the fallback city and address.
         */
        CategorizedContactModel oldData = null;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_edit_categorized_contact, null);
            ButterKnife.bind(this, rootView);


            Bundle mBundle = getArguments();
            realm = Realm.getDefaultInstance();

            oldData = mBundle.getParcelable("data");
            selectedPosition = mBundle.getInt("position");

            // The edit form starts hidden; tapping the spannable category label opens it.
            mScrollViewUiToEdit.setVisibility(View.GONE);

            textViewContactName.setText("" + oldData.getName());

            // With N contacts, the page holding position 3 shows "3/N".
            textViewContactPosition.setText(selectedPosition + "/" + mCategorizedContactModels.size());
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.prospector));

            // Arrows are hidden at the ends: page 1 has no previous arrow and page N has no next
            // arrow.
            if (selectedPosition == 1)
                mImageViewPrevContact.setVisibility(View.GONE);
            if (selectedPosition == mCategorizedContactModels.size())
                mImageViewNextContact.setVisibility(View.GONE);

            // Label text is set first and then made clickable.
            setUpNormalUi(oldData);

            return rootView;
        }

        @Override
        public void onResume() {
            super.onResume();

            try {
                // The null check keeps a single receiver instance even though both onStart and
                // onResume try to create it.
                if (broadCastReceiver == null) {
                    broadCastReceiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent != null) {
                                // The broadcast's data extra becomes the saved address; if the
                                // extra is missing, null is passed.
                                updateDataInDatabase(intent.getStringExtra("data"), oldData);
                            }
                        }
                    };
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onStart() {
            super.onStart();
            try {
                // onStart runs before onResume, so the receiver is normally created here, and the
                // copy in onResume only acts when this one did not.
                if (broadCastReceiver == null) {
                    broadCastReceiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            if (intent != null) {
                                updateDataInDatabase(intent.getStringExtra("data"), oldData);
                            }
                        }
                    };
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            realm.close();

            try {
                if (broadCastReceiver != null) {
                    // Runs whether or not onClickGo ever registered the receiver; any exception is
                    // only printed.
                    LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadCastReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * on hot contact
         */
        @OnClick(R.id.txt_hot_contact)
        public void onClickHot(View v) {

            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            textViewWarmContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            textViewColdContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            // The chosen tag is highlighted and the other two are reset. enableEditUi reuses these
            // handlers through performClick to show a stored category.
            categoryType = 1;
        }

        /**
         * on cold contact
         */
        @OnClick(R.id.txt_cold_contact)
        public void onClickCold(View v) {
            textViewColdContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            textViewWarmContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            // 3 marks cold, so warm below is 2.
            categoryType = 3;
        }

        /**
         * on warm contact
         */
        @OnClick(R.id.txt_warm_contact)
        public void onClickWarm(View v) {
            textViewWarmContact.setBackgroundColor(getResources().getColor(R.color.prospector));
            textViewHotContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            textViewColdContact.setBackgroundColor(getResources().getColor(R.color.cl_white));
            categoryType = 2;
        }

        /**
         * action for go button
         * call contact location to get location of this contact
         */
        @OnClick(R.id.button_go)
        public void onClickGo(View v) {
            // Online, saving waits for the location screen; offline, it saves at once with the
            // contact's stored address.
            if (Utils.isNetworkAvailable(getActivity())) {
                // At least one of the four categories must be checked before anything is saved,
                // online or not.
                if (cbBZ.isChecked() || cbHC.isChecked() || cbHO.isChecked() || cbPC.isChecked()) {
                    // The city field must differ, ignoring case, from the select-city prompt text.
                    if (!textViewCity.getText().toString().equalsIgnoreCase(getString(R.string.select_city))) {

                        Intent mIntentContactLocation = new Intent(getActivity().getApplicationContext(), ContactsLocationActivity.class);
                        mIntentContactLocation.putExtra("data", "" + textViewCity.getText().toString());

                        startActivity(mIntentContactLocation);
                        // The receiver listens for local broadcasts with action "1001"; when one
                        // arrives, it saves with the broadcast's address.
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("1001");


                        // The receiver must already exist, which onStart ensures before any click
                        // can happen.
                        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(broadCastReceiver, intentFilter);


                    } else {
                        Toast.makeText(getActivity().getApplicationContext(), "Please select city ", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please select category for contact.", Toast.LENGTH_SHORT).show();
                }
            } else {

                if (cbBZ.isChecked() || cbHC.isChecked() || cbHO.isChecked() || cbPC.isChecked()) {

                    Toast.makeText(getActivity().getApplicationContext(), "Network not available, saved Data using previous region address, so later you can change it.", Toast.LENGTH_SHORT).show();
                    // The stored address is reused, while the city, category and checkbox values
                    // still come from the form.
                    updateDataInDatabase(oldData.getAddress(), oldData);
                }
                else
                {
                    Toast.makeText(getActivity().getApplicationContext(), "Network not available ", Toast.LENGTH_SHORT).show();
                }

            }
        }

        /**
         * updateDataInDatabase
         * this used to update the matching contacts in realm with the edited values
         *
         * @param address is the address to store for the contact
         */
        private void updateDataInDatabase(String address, CategorizedContactModel Data) {
            // Every Realm row with this contact's phone number is updated, so rows sharing a
            // number all get the same values. If none match, nothing is written, but the contact
            // is still removed from the list below.
            RealmResults<CategorizedContactModel> results = realm.where(CategorizedContactModel.class).equalTo("phoneNumber", Data.getPhoneNumber()).findAll();

            realm.beginTransaction();
            for (CategorizedContactModel model : results) {
                model.setAddress(address);
                model.setCategoryType(categoryType);
                // An empty city field keeps the contact's previous city.
                if (!textViewCity.getText().toString().equalsIgnoreCase(""))
                    model.setCity("" + textViewCity.getText());
                else
                    model.setCity("" + Data.getCity());
                // The phone number comes from this page's list entry at selectedPosition - 1, read
                // before that entry is removed below.
                model.setPhoneNumber("" + mCategorizedContactModels.get(selectedPosition - 1).getPhoneNumber());

                model.setName(textViewContactName.getText().toString());

                // Checkbox states are stored as 1 or 0, the same encoding setUpNormalUi and
                // enableEditUi read back.
                model.setIsBZ(cbBZ.isChecked()?1:0);
                model.setIsHC(cbHC.isChecked()?1:0);
                model.setIsHO(cbHO.isChecked()?1:0);
                model.setIsPC(cbPC.isChecked()?1:0);
            }
            realm.commitTransaction();

            Toast.makeText(getActivity().getApplicationContext(), " contact added Updated successfully.", Toast.LENGTH_SHORT).show();

            // Removes this contact and makes selectedPosition zero-based. With 5 contacts, saving
            // page 3 removes index 2 and shows index 2, the contact that followed. Saving page 5
            // removes index 4, and because 4 is not below the new size 4 it becomes 3, the new
            // last page.
            mCategorizedContactModels.remove(--selectedPosition);
            if (selectedPosition >= mCategorizedContactModels.size())
                selectedPosition = mCategorizedContactModels.size() - 1;

            // When the last contact is saved the activity is asked to finish, and the pager is
            // still rebuilt below with zero pages.
            if (mCategorizedContactModels.size() == 0)
                getActivity().finish();
            NUMBER_OF_PAGES = mCategorizedContactModels.size();
            positionToShow = selectedPosition;
            // Rebuilds the pager through the activity stored in onCreate, so the removed contact's
            // page disappears.
            mActivity.setUpViewPager();


        }

        //setting up the normal ui with present data
        private void setUpNormalUi(CategorizedContactModel model) {
            // Each category label is shown only when its flag is exactly 1.
            if (model.getIsHC() == 1) {
                textViewHealthCare.setVisibility(View.VISIBLE);
            } else {
                textViewHealthCare.setVisibility(View.GONE);
            }
            if (model.getIsPC() == 1) {
                textViewPersonalCare.setVisibility(View.VISIBLE);
            } else {
                textViewPersonalCare.setVisibility(View.GONE);
            }
            if (model.getIsHO() == 1) {
                textViewHomeCare.setVisibility(View.VISIBLE);
            } else {
                textViewHomeCare.setVisibility(View.GONE);
            }
            if (model.getIsBZ() == 1) {
                textViewBusiness.setVisibility(View.VISIBLE);
            } else {
                textViewBusiness.setVisibility(View.GONE);
            }


            // For a categoryType other than 1, 2 or 3, the label keeps its layout text, and that
            // text still becomes the clickable link below.
            if (model.getCategoryType() == 1) {
                textViewCategoryName.setText("HOT CONTACT");

            }

            if (model.getCategoryType() == 2) {
                textViewCategoryName.setText("WARM CONTACT");

            }

            if (model.getCategoryType() == 3) {
                textViewCategoryName.setText("COLD CONTACT");

            }

            mainHeader.setBackgroundColor(getResources().getColor(R.color.yellow_missed_900_bg));
            // This must follow the setText calls above, because the spannable is built from the
            // label's current text.
            createSpannableTextView(textViewCategoryName, model);

            mImageViewNextContact.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_right_arrow_big));
            mImageViewPrevContact.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.ic_left_arrow_big));


        }


        /**
         * createSpannableTextView
         * this is used to distinguish color of text and their action when clicked
         *
         * @param textView is the text view in which string is present
         */
        private void createSpannableTextView(TextViewFont textView, final CategorizedContactModel data) {

            String ss = textView.getText().toString();

            SpannableString spannableString = new SpannableString(ss);
            ClickableSpan clickableSpan = new ClickableSpan() {
                public void onClick(View view) {


                    try {
                        enableEditUi(data);
                        mLinearLayoutNormalUi.setVisibility(View.GONE);

                    } catch (NullPointerException e) {
                        Timber.i("error while editing contact %s ", "" + e.getMessage());
                        Toast.makeText(getActivity().getApplicationContext(), "Error while editing contact.", Toast.LENGTH_SHORT).show();
                    }
                }
            };


            // Both spans cover the whole text, so a tap anywhere on the label opens the edit form.
            spannableString.setSpan(clickableSpan, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getActivity().getResources().getColor(R.color.blue_button)), 0, ss.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


            textView.setText(spannableString);

            try {
                // LinkMovementMethod routes taps to the ClickableSpan; without it the label would
                // be colored but would not react.
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            } catch (Exception e) {

                Timber.i("error while setting link movement method to text view %s ", "" + e.getMessage());
            }


        }

        /**
         * Fills the edit form from the stored contact: checkboxes from the 1/0 flags, the
         * hot/warm/cold tag through a simulated click, and the city text. The header and arrow
         * images then switch to the edit look.
         */
        private void enableEditUi(CategorizedContactModel model) {
            mScrollViewUiToEdit.setVisibility(View.VISIBLE);

            if (model.getIsHC() == 1) {
                cbHC.setChecked(true);
            } else {
                cbHC.setChecked(false);
            }
            if (model.getIsPC() == 1) {
                cbPC.setChecked(true);
            } else {
                cbPC.setChecked(false);
            }
            if (model.getIsHO() == 1) {
                cbHO.setChecked(true);
            } else {
                cbHO.setChecked(false);
            }
            if (model.getIsBZ() == 1) {
                cbBZ.setChecked(true);
            } else {
                cbBZ.setChecked(false);
            }


            // performClick runs the bound click handler, which sets both the tag colors and
            // categoryType to the stored value instead of the default 1.
            if (model.getCategoryType() == 1) {
                textViewHotContact.performClick();

            }

            if (model.getCategoryType() == 2) {
                textViewWarmContact.performClick();

            }

            if (model.getCategoryType() == 3) {
                textViewColdContact.performClick();

            }
            textViewCity.setText("" + model.getCity());

            mainHeader.setBackgroundColor(getResources().getColor(R.color.app_background));
            mImageViewNextContact.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.right_arrow_gray));
            mImageViewPrevContact.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.left_arrow_gray));


        }
    }
}
