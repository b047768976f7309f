/*
 * Checks the static contact queries of the two Realm models against rows written straight into a
 * freshly cleared default store. It checks which contacts a broadcast group gets by category and
 * interest flag, which id the next uncategorised contact takes, and how deleting contacts treats
 * duplicate rows and the deleted flag. Each test writes its rows in its own transaction and
 * commits it before calling the model methods. Those methods then run against the same default
 * Realm that is closed after each test.
 */
package dalmelio.netsurf_direct_us.models;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;

/**
 * The contact helpers that the prospector screens, the broadcast screen and sign-in call.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactModelsTest {
    private Realm realm;

    @Before
    public void emptyStore() {
        // Realm.init must run before getDefaultInstance can open the default store.
        Realm.init(RuntimeEnvironment.getApplication());
        realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Both contact tables are emptied so counts in one test do not include rows from another.
        realm.where(CategorizedContactModel.class).findAll().deleteAllFromRealm();
        realm.where(UnCategorizedContactModel.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    @After
    public void closeRealm() {
        realm.close();
    }

    @Test
    public void broadcastGroupHoldsTheContactsOfItsCategoryAndFlagOnly() {
        // Stored as CategorizeContactActivity.saveDataInDatabase stores them.
        realm.beginTransaction();
        categorized("Ann", 1, 1, 0);
        categorized("Bob", 1, 0, 1);
        categorized("Cid", 2, 1, 1);
        realm.commitTransaction();

        assertEquals("[Ann, Bob, Cid]", names(CategorizedContactModel.getAllCategorizedContacts()));
        // Only rows matching both the category and the named flag set to 1 are returned: the
        // second row has category 1 but isHC 0.
        assertEquals("[Ann]", names(CategorizedContactModel.getAllCategorizedContactsFor(1, "isHC")));
        // A second group opened later in the same run of the app.
        assertEquals("[Cid]", names(CategorizedContactModel.getAllCategorizedContactsFor(2, "isPC")));
    }

    @Test
    public void signInFindsNoContactsAfterLogoutDeletedThem() {
        // Stored as LoginActivityView's contact loader stores them.
        realm.beginTransaction();
        for (int id : new int[]{1, 2, 5}) {
            // Ids 1, 2 and 5 leave a gap, so the next id must come from the largest stored id and
            // not from the row count.
            realm.createObject(UnCategorizedContactModel.class).setId(id);
        }
        realm.commitTransaction();
        assertEquals(3, UnCategorizedContactModel.getAllContacts().size());
        // After getAllContacts, id_nmum is expected to be 6, one past the largest stored id of 5.
        assertEquals(6, UnCategorizedContactModel.id_nmum);

        // Logout (LandingActivity) deletes every stored contact; the next sign-in reloads the
        // device contacts only when getAllContacts finds none.
        realm.beginTransaction();
        realm.where(UnCategorizedContactModel.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
        // With every row deleted the query returns an empty list and not null, which is what makes
        // the next sign-in reload contacts.
        assertEquals(0, UnCategorizedContactModel.getAllContacts().size());
    }

    @Test
    public void deletingAContactTakesEveryStoredCopyAndLeavesTheStoreWritable() {
        realm.beginTransaction();
        categorized("Ann", 1, 1, 0);
        categorized("Ann", 1, 1, 0);
        categorized("Ann", 1, 1, 0);
        for (String name : new String[]{"Ann", "Bob", "Cid"}) {
            UnCategorizedContactModel contact = realm.createObject(UnCategorizedContactModel.class);
            // The id is the first character's char code, so each of the three names gets a
            // different id.
            contact.setId(name.charAt(0));
            contact.setName(name);
            contact.setPhoneNumber("555");
            // Only the first row starts with the deleted flag set.
            contact.setDeleted(name.equals("Ann") ? 1 : 0);
        }
        realm.commitTransaction();

        // Deleting one of three identical rows is expected to remove all three.
        CategorizedContactModel.deleteContact(CategorizedContactModel.getAllCategorizedContacts().get(0));
        assertEquals(0, CategorizedContactModel.getAllCategorizedContacts().size());

        // An unmanaged object built with new is enough, since only its name, phone number and the
        // position are passed to the delete.
        CategorizedContactModel bob = new CategorizedContactModel();
        bob.setName("Bob");
        bob.setPhoneNumber("555");
        // Position -1 matches no row, so a stored row can only be marked through its name
        // matching.
        UnCategorizedContactModel.deleteContact(bob, -1);
        // No stored row is named "Dan", so the row at position 2 (Cid) is marked.
        bob.setName("Dan");
        UnCategorizedContactModel.deleteContact(bob, 2);
        // Deleted rows stay stored and are only flagged: all three still count, and all three are
        // now marked deleted.
        assertEquals(3, UnCategorizedContactModel.getAllContacts().size());
        assertEquals(3, UnCategorizedContactModel.getAllDeletedUnCategorizedContacts().size());
    }

    private void categorized(String name, int categoryType, int isHC, int isPC) {
        CategorizedContactModel contact = realm.createObject(CategorizedContactModel.class);
        contact.setName(name);
        contact.setCategoryType(categoryType);
        contact.setIsHC(isHC);
        contact.setIsPC(isPC);
    }

    private static String names(List<CategorizedContactModel> contacts) {
        List<String> names = new ArrayList<>();
        for (CategorizedContactModel contact : contacts) {
            names.add(contact.getName());
        }
        return names.toString();
    }
}
