/*
 * Contact record with an int id, a phone number, a name and a deleted flag, stored in Realm and
 * passable as a Parcelable. The static loaders copy Realm query results into one shared static
 * list and return that same list object, so each call can change what an earlier caller holds. Two
 * of the loaders also set id_nmum to one past the highest stored id. deleteContact marks a row by
 * setting its flag to 1 instead of removing it, and the deleted-rows loader selects flag value 1.
 */
package dalmelio.netsurf_direct_us.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.UnCategorizedContactModelRealmProxyInterface;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class UnCategorizedContactModel extends RealmObject implements Parcelable,
        UnCategorizedContactModelRealmProxyInterface {
    /**
     * Next id for a new contact: set to the highest stored id plus one whenever a loader finds
     * rows, so ids 3, 5 and 9 give 10. It is left unchanged when the table is empty.
     */
    public static int id_nmum;
    /**
     * Shared Realm instance that getAllContacts, getAllDeletedUnCategorizedContacts and
     * deleteContact each reassign from getDefaultInstance.
     */
    public static Realm realm;

    private int id;
    private String phoneNumber, name;
    /**
     * Deletion flag: 0 for live rows, 1 once deleteContact marks the row.
     */
    private int deleted = 0;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber(phoneNumber);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getDeleted() {
        return realmGet$deleted();
    }

    public void setDeleted(int deleted) {
        realmSet$deleted(deleted);
    }

    /**
     * One shared list for all loaders. getAllContacts and getAllDeletedUnCategorizedContacts clear
     * it first; getAllUnCategorizedContacts appends to it without clearing it.
     */
    private static List<UnCategorizedContactModel> personDetailsModelArrayList = new ArrayList<UnCategorizedContactModel>();


    public static List<UnCategorizedContactModel> getAllUnCategorizedContacts() {
        Realm mRealm = Realm.getDefaultInstance();
        // Both transactions are asynchronous, so the list is returned before the inner query adds
        // its rows; a caller sees those rows only later, through the same list object.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Realm mRealm1 = Realm.getDefaultInstance();
                mRealm1.executeTransactionAsync(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<UnCategorizedContactModel> queryResults = realm.where(UnCategorizedContactModel.class).findAll();
                        realm.beginTransaction();
                        for (int i = 0; i < queryResults.size(); i++) {
                            personDetailsModelArrayList.add(queryResults.get(i));
                        }
                        realm.commitTransaction();
                    }
                });

            }
        });

        return personDetailsModelArrayList;
    }


    public static List<UnCategorizedContactModel> getAllContacts() {
        realm = Realm.getDefaultInstance();
        RealmResults<UnCategorizedContactModel> queryResults = realm.where(UnCategorizedContactModel.class).findAll();
        personDetailsModelArrayList.clear();
        realm.beginTransaction();
        for (int i = 0; i < queryResults.size(); i++) {
            personDetailsModelArrayList.add(queryResults.get(i));
        }

        if (queryResults.size() > 0) {
            // The max is taken only when rows exist; for ids 1, 4 and 7, id_nmum becomes 8.
            id_nmum = realm.where(UnCategorizedContactModel.class).max("id").intValue() + 1;
        }
        realm.commitTransaction();

        return personDetailsModelArrayList;
    }

    public static List<UnCategorizedContactModel> getAllDeletedUnCategorizedContacts() {
        realm = Realm.getDefaultInstance();
        RealmResults<UnCategorizedContactModel> queryResults = realm.where(UnCategorizedContactModel.class).
                equalTo("deleted", 1).findAll();
        personDetailsModelArrayList.clear();
        realm.beginTransaction();
        for (int i = 0; i < queryResults.size(); i++) {
            personDetailsModelArrayList.add(queryResults.get(i));
        }
        if (queryResults.size() > 0) {
            // The max runs over the whole table, not just deleted rows, so with ids 1 to 6 and
            // only id 2 deleted, id_nmum still becomes 7.
            id_nmum = realm.where(UnCategorizedContactModel.class).max("id").intValue() + 1;
        }
        realm.commitTransaction();

        return personDetailsModelArrayList;
    }

    /**
     * Marks one contact deleted. It first looks for the row whose trimmed name matches
     * case-insensitively and whose trimmed phone number matches exactly; failing that, it marks
     * the row at position in the query order. Names and phone numbers on both sides must be
     * non-null, since trim is called on each.
     */
    public static void deleteContact(CategorizedContactModel contactModel, int position) {
        boolean isUpdated = false;
        List<UnCategorizedContactModel> unCategorizedContacts = new ArrayList<UnCategorizedContactModel>();
        realm = Realm.getDefaultInstance();
        RealmResults<UnCategorizedContactModel> queryResults = realm.where(UnCategorizedContactModel.class).findAll();
        for (int i = 0; i < queryResults.size(); i++) {
            unCategorizedContacts.add(queryResults.get(i));
        }
        for (int i = 0; i < unCategorizedContacts.size(); i++) {
            if (unCategorizedContacts.get(i).getName().trim().equalsIgnoreCase(contactModel.getName().trim()) &&
                    unCategorizedContacts.get(i).getPhoneNumber().trim().equals(contactModel.getPhoneNumber().trim())
                    ) {
                // The row is fetched again by id and changed inside its own write transaction;
                // name and phone are written back unchanged alongside the flag.
                UnCategorizedContactModel unCategorizedContactModel = realm.where(UnCategorizedContactModel.class).equalTo("id", unCategorizedContacts.get(i).getId()).findFirst();
                realm.beginTransaction();
                unCategorizedContactModel.setDeleted(1);
                unCategorizedContactModel.setName(unCategorizedContacts.get(i).getName());
                unCategorizedContactModel.setPhoneNumber(unCategorizedContacts.get(i).getPhoneNumber());
                realm.commitTransaction();
                isUpdated = true;
                // Only the first match is marked, even when several rows share the same name and
                // number.
                break;
            }
        }
        // Fallback by index: with five rows and position 2, the third row is marked; a position
        // below 0, or at or past the row count, marks nothing.
        if (isUpdated != true) {
            for (int i = 0; i < unCategorizedContacts.size(); i++) {
                if (i == position) {
                    UnCategorizedContactModel unCategorizedContactModel = realm.where(UnCategorizedContactModel.class).equalTo("id", unCategorizedContacts.get(i).getId()).findFirst();
                    realm.beginTransaction();
                    unCategorizedContactModel.setDeleted(1);
                    unCategorizedContactModel.setName(unCategorizedContacts.get(i).getName());
                    unCategorizedContactModel.setPhoneNumber(unCategorizedContacts.get(i).getPhoneNumber());
                    realm.commitTransaction();
                    break;
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only phone, name and deleted are written, in that order; id is not, so a copy built from
        // a parcel has id 0.
        dest.writeString(realmGet$phoneNumber());
        dest.writeString(realmGet$name());
        dest.writeInt(realmGet$deleted());

    }

    public UnCategorizedContactModel() {
        // Every new instance starts as not deleted.
        realmSet$deleted(0);

    }

    protected UnCategorizedContactModel(Parcel in) {
        realmSet$deleted(0);

        realmSet$phoneNumber(in.readString());
        realmSet$name(in.readString());
        // Reads in the order writeToParcel wrote, overwriting the default deleted value set above.
        realmSet$deleted(in.readInt());

    }

    public static final Parcelable.Creator<UnCategorizedContactModel> CREATOR = new Parcelable.Creator<UnCategorizedContactModel>() {
        public UnCategorizedContactModel createFromParcel(Parcel source) {
            return new UnCategorizedContactModel(source);
        }

        public UnCategorizedContactModel[] newArray(int size) {
            return new UnCategorizedContactModel[size];
        }
    };


    public int realmGet$deleted() {
        return deleted;
    }

    public int realmGet$id() {
        return id;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    public void realmSet$deleted(int value) {
        deleted = value;
    }

    public void realmSet$id(int value) {
        id = value;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public void realmSet$phoneNumber(String value) {
        phoneNumber = value;
    }

    /**
     * Upper-cases both names before comparing, so "bob" sorts before "Carl" even though "b"
     * follows "C" in plain compareTo; both names must be non-null.
     */
    public static Comparator<UnCategorizedContactModel> contactComparator = new Comparator<UnCategorizedContactModel>() {

        public int compare(UnCategorizedContactModel s1, UnCategorizedContactModel s2) {
            String contactName1 = s1.getName().toUpperCase();
            String contactName2 = s2.getName().toUpperCase();
            //ascending order
            return contactName1.compareTo(contactName2);
        }
    };
}
