/*
 * Checks three helpers under Robolectric: the broadcast group counts that ContactSeparator fills
 * from categorized contacts stored in Realm, the state abbreviations of GetSateAbbre, and
 * ContactExtractor's reading of device phone rows. The phone rows come from a small content
 * provider registered under the contacts authority.
 */
package dalmelio.netsurf_direct_us;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.models.BroadcastMessageListModel;
import dalmelio.netsurf_direct_us.models.CategorizedContactModel;
import dalmelio.netsurf_direct_us.models.GetSateAbbre;
import dalmelio.netsurf_direct_us.models.UnCategorizedContactModel;
import dalmelio.netsurf_direct_us.utilies.ContactExtractor;
import dalmelio.netsurf_direct_us.utilies.ContactSeparator;
import io.realm.Realm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {

    @Test
    public void broadcastGroupsCountTheirCategorizedContacts() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Clearing the table first keeps rows from other tests out of the counts.
        realm.where(CategorizedContactModel.class).findAll().deleteAllFromRealm();
        // hot HC+BZ, hot HC, warm PC, cold HO
        int[][] contacts = {{1, 1, 0, 0, 1}, {1, 1, 0, 0, 0}, {2, 0, 1, 0, 0}, {3, 0, 0, 1, 0}};
        // Each row holds the category, then the HC, PC, HO and BZ flags.
        for (int[] c : contacts) {
            CategorizedContactModel contact = realm.createObject(CategorizedContactModel.class);
            contact.setCategoryType(c[0]);
            contact.setIsHC(c[1]);
            contact.setIsPC(c[2]);
            contact.setIsHO(c[3]);
            contact.setIsBZ(c[4]);
        }
        realm.commitTransaction();
        NetsurfUsApp app = (NetsurfUsApp) RuntimeEnvironment.getApplication();
        // Category 1 fills groups 1 to 4 as HC, PC, HO, BZ, so two hot HC contacts and one hot BZ
        // contact give 2, 0, 0, 1. Warm PC fills group 6 and cold HO fills group 11.
        int[] expected = {2, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 0};

        ArrayList<BroadcastMessageListModel> groups = app.createBasicCategoryModel(false);
        // Built with false, every group starts at zero.
        assertArrayEquals(new int[12], counts(groups));
        // Numbered as BroadcastMessageActivity decodes "position": 6 is warm personal care.
        assertEquals(6, groups.get(5).getSubCategory());
        assertEquals(2, groups.get(5).getCategory());
        assertEquals("WARM PERSONAL CARE", groups.get(5).getCategoryTitle() + " " + groups.get(5).getSubCategoryTitle());
        // Group 6 maps through (6 − 1) % 4 = 1 to the PC flag, so only the warm contact whose isPC
        // is 1 counts there.
        ContactSeparator.getBroadcastList(groups, CategorizedContactModel.getAllCategorizedContacts());
        assertArrayEquals(expected, counts(groups));

        // The true variant is expected to come back with the same counts already filled in.
        assertArrayEquals(expected, counts(app.createBasicCategoryModel(true)));
    }

    private static int[] counts(ArrayList<BroadcastMessageListModel> groups) {
        // Besides collecting counts, each call checks that the groups are numbered 1, 2, 3 and so
        // on in list order.
        int[] counts = new int[groups.size()];
        for (int i = 0; i < counts.length; i++) {
            assertEquals(i + 1, groups.get(i).getSubCategory());
            counts[i] = groups.get(i).getCount();
        }
        return counts;
    }

    @Test
    public void stateNamesGiveTheirAbbreviation() {
        GetSateAbbre states = new GetSateAbbre();
        // Names match regardless of case, as "new york" shows, and a name outside the table gives
        // null.
        assertEquals("IL", states.GetStateByName("Illinois"));
        assertEquals("NY", states.GetStateByName("new york"));
        assertEquals("DC", states.GetStateByName("District of Columbia"));
        assertNull(states.GetStateByName("Ontario"));
    }

    @Test
    public void deviceContactsAreReadOnlyWithPermission() {
        // Registers Phones under the contacts authority, so the extractor's query of the phone URI
        // reaches it.
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);

        // Without READ_CONTACTS the extractor returns an empty list before it queries anything.
        assertEquals(0, ContactExtractor.fetchAllContactDetails(RuntimeEnvironment.getApplication()).size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ArrayList<UnCategorizedContactModel> read = ContactExtractor.fetchAllContactDetails(RuntimeEnvironment.getApplication());
        // Three rows give three models, because Ann Lee's two numbers stay separate.
        assertEquals(3, read.size());
        // Phones ignores the sort order and returns rows in the order they were added, so index 1
        // is Ann's second number.
        assertEquals("Ann Lee", read.get(1).getName());
        assertEquals("312-555-0101", read.get(1).getPhoneNumber());
        assertEquals("Bob Ray", read.get(2).getName());
    }

    /**
     * The device's phone rows: Ann Lee has two numbers.
     */
    public static class Phones extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The columns come in the opposite order to the extractor's projection; it looks them
            // up by name, so the order does not matter.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
            cursor.addRow(new Object[]{"312-555-0100", "Ann Lee"});
            cursor.addRow(new Object[]{"312-555-0101", "Ann Lee"});
            cursor.addRow(new Object[]{"773-555-0200", "Bob Ray"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // The extractor only queries, so none of these other methods is reached.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
