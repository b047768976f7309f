/*
 * Runs the prospector flows end to end under Robolectric: sign-in fills the store with
 * uncategorised device contacts, and the categorise screen moves them to the categorised list with
 * an address from the map. Editing changes a categorised contact, and the group tab sends a typed
 * SMS to the contacts of a category and interest. Sign-in builds the landing screen and waits for
 * the Realm store to reach an expected contact count before opening the prospector drawer row. The
 * later screens are started from the intents the app fires, using nextScreen. The Realm tables
 * persist across tests, so each test ends by clearing them, and a Geocoder shadow answers only for
 * one fixed place.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.AppHelpersTest;
import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.BroadcastMessageActivity;
import dalmelio.netsurf_direct_us.activity.CategorizeContactActivity;
import dalmelio.netsurf_direct_us.activity.ContactsLocationActivity;
import dalmelio.netsurf_direct_us.activity.EditCategorizedContactActivity;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import io.realm.Realm;
import io.realm.RealmObject;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static dalmelio.netsurf_direct_us.activity.SignInTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

/**
 * ChicagoGeocoder replaces Geocoder for every test here, so both name and map-position lookups get
 * its fixed answer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ProspectorTest.ChicagoGeocoder.class)
public class ProspectorTest extends DrawerRows {

    /**
     * The landing screen of the latest sign-in, kept so tests can pause and resume it to make its
     * lists reload from the store.
     */
    private ActivityController<LandingActivity> landing;

    @After
    public void clearStore() {
        // Sign-in waits for an exact number of uncategorised contacts, so rows left by an earlier
        // test would break the next one's wait.
        clear(LoginResponse.class, UnCategorizedContactModel.class, CategorizedContactModel.class);
    }

    /** The contacts whose number the sign-in keeps, categorised on the map or offline. */
    @Test
    public void deviceContactsAreCategorisedWithTheAddressPickedOnTheMap() throws Exception {
        // Four contacts are given, but the sign-in as 1002 is expected to store only three of
        // them, per the count passed to prospector.
        putContacts("Mike Ross", "7654321098", "Anna Lee", "9876543210", "Dan Brown", "8765432109", "Zoe Hall", "5551234567");
        // The uncategorised page is the one visible straight after skipping the tutorial.
        View uncategorised = shownPage(prospector("1002", 3).getChildFragmentManager());
        ListView list = uncategorised.findViewById(R.id.list_view);
        ((TextView) uncategorised.findViewById(R.id.edt_search_contact)).setText("AN");
        // The search is case-insensitive and matches inside names: "AN" finds the two names that
        // contain "an" and not the other one.
        assertEquals(2, list.getAdapter().getCount());
        ((TextView) uncategorised.findViewById(R.id.edt_search_contact)).setText("");
        assertEquals(3, list.getAdapter().getCount());
        // After clearing the search, position 0 is expected to be the contact the categorise
        // screen then shows.
        list.performItemClick(null, 0, 0);
        ActivityController<CategorizeContactActivity> categorize = Robolectric.buildActivity(CategorizeContactActivity.class,
                nextScreen(CategorizeContactActivity.class, 5000)).setup();
        View page = shownPage(categorize.get().getSupportFragmentManager());
        assertEquals("Anna Lee", text(page, R.id.txt_contact_name));
        // Pressing Go before choosing a category only shows a toast and opens nothing.
        click(page, R.id.button_go);
        assertEquals("Please select category for contact.", ShadowToast.getTextOfLatestToast());
        click(page, R.id.txt_warm_contact);
        ((CheckBox) page.findViewById(R.id.cb_health_care)).setChecked(true);
        ((TextView) page.findViewById(R.id.city_edit)).setText("Chicago");
        click(page, R.id.button_go);
        // The map tap saves the geocoded address, and the trimmed text proves the screen shows it.
        assertEquals(ChicagoGeocoder.ADDRESS, text(pickOnMap(), R.id.txt_contacts_address).trim());
        // Warm contact is stored as category 2, health care as isHC 1 and personal care left at 0,
        // with the typed city.
        assertEquals("Anna Lee 9876543210 2 Chicago 1 0 " + ChicagoGeocoder.ADDRESS, describe(stored("Anna Lee")));
        // The next contact shows; offline it is saved with the default address.
        page = shownPage(categorize.get().getSupportFragmentManager());
        assertEquals("Dan Brown", text(page, R.id.txt_contact_name));
        // With no active network, Go saves at once with the default address "US" and skips the
        // map.
        shadowOf((ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ((CheckBox) page.findViewById(R.id.cb_personal_care)).setChecked(true);
        click(page, R.id.button_go);
        assertEquals("US", stored("Dan Brown").getAddress());
        // Ending the categorise screen and resuming the landing screen makes the uncategorised
        // list reload, and it then shows the only contact still left uncategorised.
        categorize.pause().stop().destroy();
        landing.pause().resume();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Mike Ross", ((UnCategorizedContactModel) list.getAdapter().getItem(0)).getName());
    }

    /** The categorised list and its search; the edit changes category, interests and address. */
    @Test
    public void aCategorisedContactIsEditedOnTheMap() throws Exception {
        // Category 1 is shown as HOT CONTACT; the last two arguments are the health-care and
        // personal-care flags.
        store("Anna Lee", "9876543210", 2, 1, 0);
        store("Mike Ross", "7654321098", 1, 0, 1);
        // Neither test user has device contacts here, so sign-in is expected to store none.
        View categorised = tab(prospector("1001", 0), 0);
        ListView list = categorised.findViewById(R.id.list_view);
        ((TextView) categorised.findViewById(R.id.edt_search_contact)).setText("mi");
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        EditCategorizedContactActivity edit = Robolectric.buildActivity(EditCategorizedContactActivity.class,
                nextScreen(EditCategorizedContactActivity.class, 5000)).setup().get();
        View page = shownPage(edit.getSupportFragmentManager());
        TextView category = page.findViewById(R.id.txt_category_name);
        assertEquals("HOT CONTACT", category.getText().toString());
        ((Spanned) category.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(category);
        idle();
        assertTrue(((CheckBox) page.findViewById(R.id.cb_personal_care)).isChecked());
        // Choosing cold contact sets category 3, and health care is added to the existing personal
        // care, giving isHC 1 and isPC 1.
        click(page, R.id.txt_cold_contact);
        ((CheckBox) page.findViewById(R.id.cb_health_care)).setChecked(true);
        click(page, R.id.button_go);
        pickOnMap();
        // Saving on the map finishes the edit screen without another tap.
        assertTrue(edit.isFinishing());
        landing.pause().resume();
        assertEquals(2, list.getAdapter().getCount());
        // The edited row comes back second in the reloaded list, with both flags set and the
        // geocoded address replacing "US".
        assertEquals("Mike Ross 7654321098 3 Chicago 1 1 " + ChicagoGeocoder.ADDRESS, describe(list.getAdapter().getItem(1)));
    }

    /** The twelve groups with their counts; a group with contacts gets the typed message in the SMS app. */
    @Test
    public void aGroupWithContactsGetsTheTypedMessageInTheSmsApp() throws Exception {
        // Groups combine a category with one interest: category 1 with health care holds two of
        // these contacts, and category 1 with personal care holds one.
        store("Anna Lee", "9876543210", 1, 1, 1);
        store("Dan Brown", "8765432109", 1, 1, 0);
        store("Mike Ross", "7654321098", 2, 1, 0);
        // Registering an activity for ACTION_SENDTO with smsto data lets the SMS intent resolve,
        // so the broadcast screen can start it.
        ComponentName smsApp = new ComponentName("org.example.sms", "org.example.sms.Compose");
        IntentFilter smsTo = new IntentFilter(Intent.ACTION_SENDTO);
        smsTo.addCategory(Intent.CATEGORY_DEFAULT);
        smsTo.addDataScheme("smsto");
        ShadowPackageManager packages = shadowOf(getApplication().getPackageManager());
        packages.addActivityIfNotPresent(smsApp);
        packages.addIntentFilterForActivity(smsApp, smsTo);
        RecyclerView groups = tab(prospector("1002", 0), 1).findViewById(R.id.recycler_view);
        // Twelve groups are expected, listed whether or not they hold contacts.
        assertEquals(12, groups.getAdapter().getItemCount());
        assertEquals("2", text(groups.findViewHolderForAdapterPosition(0).itemView, R.id.txt_contact_count));
        assertEquals("1", text(groups.findViewHolderForAdapterPosition(1).itemView, R.id.txt_contact_count));
        groups.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The group at position 2 has no stored contact, so tapping it opens no broadcast screen
        // within 300 ms.
        assertNull(nextScreen(BroadcastMessageActivity.class, 300));
        groups.findViewHolderForAdapterPosition(0).itemView.performClick();
        BroadcastMessageActivity broadcast = Robolectric.buildActivity(BroadcastMessageActivity.class,
                nextScreen(BroadcastMessageActivity.class, 5000)).setup().get();
        assertEquals("TO: HOT HEALTH CARE", text(broadcast, R.id.edt_group_type));
        // Sending an empty message only shows a toast and starts no activity.
        click(broadcast, R.id.btn_send_message);
        assertEquals("Message is empty.", ShadowToast.getTextOfLatestToast());
        ((TextView) broadcast.findViewById(R.id.edt_message)).setText("Product talk at 7 pm");
        click(broadcast, R.id.btn_send_message);
        Intent sms = shadowOf(getApplication()).getNextStartedActivity();
        // The recipients are the group's numbers joined by commas in the smsto URI, in store
        // order, and the typed text goes in the sms_body extra.
        assertEquals("smsto:9876543210,8765432109 Product talk at 7 pm", sms.getDataString() + " " + sms.getStringExtra("sms_body"));
    }

    /** Signs in, once the device's contacts are stored opens the PROSPECTOR row and skips its tutorial. */
    private ProspectorFragment prospector(String user, int contacts) throws Exception {
        // The password for each test user is "pass" followed by the user ID.
        landing = Robolectric.buildActivity(LandingActivity.class, signIn(user, "pass" + user)).setup();
        // Waits up to 5000 ms for sign-in to store exactly contacts uncategorised rows; the tests
        // pass 0 when there are no device contacts.
        idleUntil(() -> Realm.getDefaultInstance().where(UnCategorizedContactModel.class).findAll().size() == contacts, 5000);
        // Row 12 of the drawer is the prospector screen, and its tutorial has to be skipped before
        // the tabs can be used.
        ProspectorFragment prospector = openRow(landing.get(), 12, ProspectorFragment.class);
        click(prospector.getView(), R.id.btn_skip);
        return prospector;
    }

    /**
     * Selects the tab at the index, lets the looper run so the pager changes its page, then
     * returns the page now shown.
     */
    private static View tab(ProspectorFragment prospector, int tab) {
        ((TabLayout) prospector.getView().findViewById(R.id.tabs_prospector)).getTabAt(tab).select();
        idle();
        return shownPage(prospector.getChildFragmentManager());
    }

    /** The device's contacts (name, number, ...) in its contacts provider, readable with READ_CONTACTS. */
    public static void putContacts(final String... nameAndNumber) {
        // The permission must be granted before the provider is read, or the app cannot load
        // contacts.
        shadowOf(getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The provider is registered for the whole contacts authority, and every query returns all
        // the pairs whatever its URI, selection or order.
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new AppHelpersTest.Phones() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(new String[]{Phone.DISPLAY_NAME, Phone.NUMBER});
                // Arguments are read as name-number pairs, so an odd count throws
                // ArrayIndexOutOfBoundsException at query time.
                for (int i = 0; i < nameAndNumber.length; i += 2) {
                    rows.addRow(new Object[]{nameAndNumber[i], nameAndNumber[i + 1]});
                }
                return rows;
            }
        });
    }

    /** Taps the drawer row and returns the screen it added. */
    public static <T extends Fragment> T openRow(LandingActivity landing, int row, Class<T> screen) throws Exception {
        ListView drawer = landing.findViewById(R.id.list_left_drawer);
        // Waits up to 5000 ms for the drawer adapter to exist and hold more than row entries, so
        // the click below has a target.
        idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > row, 5000);
        drawer.performItemClick(null, row, row);
        idle();
        // The screen is looked up by its row number as a tag; cast throws ClassCastException if
        // the fragment is of another type, and null passes through if none is tagged.
        return screen.cast(landing.getSupportFragmentManager().findFragmentByTag(String.valueOf(row)));
    }

    /** Taps the centre of the map on the screen that was asked for and saves the address. */
    private static Activity pickOnMap() throws Exception {
        ContactsLocationActivity map = Robolectric.buildActivity(ContactsLocationActivity.class,
                nextScreen(ContactsLocationActivity.class, 5000)).setup().get();
        // The map is asked for at uptime config_longAnimTime, which the host's clock may not have reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The map fragment comes from the platform fragment manager, not the support one.
        View view = map.getFragmentManager().findFragmentById(R.id.map).getView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the map's centre, 50 ms apart on the uptime clock, make one tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        click(map, R.id.btn_save);
        return map;
    }

    /** The view of the page the pager shows. */
    private static View shownPage(FragmentManager pages) {
        // Returns the first fragment with a user-visible hint, which the pager sets for its
        // current page; null if none has it.
        for (Fragment page : pages.getFragments()) {
            if (page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Looks up the id from the window's decor view, so any view in the activity can be clicked.
     */
    static void click(Activity screen, int id) {
        click(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Returns the first stored row with the exact name, or null if there is none.
     */
    private static CategorizedContactModel stored(String name) {
        return Realm.getDefaultInstance().where(CategorizedContactModel.class).equalTo("name", name).findFirst();
    }

    /**
     * Lists name, phone, category, city, health-care and personal-care flags, and trimmed address,
     * separated by spaces, so one string comparison checks every saved field.
     */
    private static String describe(Object row) {
        CategorizedContactModel c = (CategorizedContactModel) row;
        return c.getName() + " " + c.getPhoneNumber() + " " + c.getCategoryType() + " " + c.getCity() + " "
                + c.getIsHC() + " " + c.getIsPC() + " " + c.getAddress().trim();
    }

    /**
     * Every row gets city Chicago and address "US", the same default address an offline save
     * stores.
     */
    private static void store(String name, String phone, int category, int healthCare, int personalCare) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        CategorizedContactModel contact = realm.createObject(CategorizedContactModel.class);
        contact.setName(name);
        contact.setPhoneNumber(phone);
        contact.setCategoryType(category);
        contact.setIsHC(healthCare);
        contact.setIsPC(personalCare);
        contact.setCity("Chicago");
        contact.setAddress("US");
        realm.commitTransaction();
    }

    @SafeVarargs
    static void clear(Class<? extends RealmObject>... tables) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (Class<? extends RealmObject> table : tables) {
            realm.where(table).findAll().deleteAllFromRealm();
        }
        realm.commitTransaction();
    }

    /** The device's geocoder, as the host's part: it knows Chicago by name and its address at its position. */
    @Implements(Geocoder.class)
    public static class ChicagoGeocoder {
        /**
         * The single address every successful lookup returns.
         */
        static final String ADDRESS = "233 S Wacker Dr, Chicago, IL 60606";

        @Implementation
        protected static boolean isPresent() {
            // Reporting the geocoder as present lets the app use it.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocationName(String name, int max) {
            // The name lookup succeeds only for names that start with "Chicago", matched
            // case-sensitively.
            return chicago(name.startsWith("Chicago"));
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            // The position lookup succeeds only when the absolute latitude and longitude
            // differences add up to less than 1e-4 degrees; longitude is added because the fixed
            // point's longitude is negative.
            return chicago(Math.abs(latitude - 41.8781) + Math.abs(longitude + 87.6298) < 1e-4);
        }

        /**
         * A failed lookup gives an empty list, not null, so callers see no result without a null
         * check.
         */
        private static List<Address> chicago(boolean found) {
            List<Address> places = new ArrayList<>();
            Address address = new Address(Locale.US);
            address.setLatitude(41.8781);
            address.setLongitude(-87.6298);
            address.setAddressLine(0, ADDRESS);
            if (found) {
                places.add(address);
            }
            return places;
        }
    }
}
