/*
 * Stores categorized contacts in the default Realm and passes them between Android components as
 * Parcels. Each record holds a phone number, name, city, address, an int category and four int
 * flags, and the public getters and setters go through the realmGet$/realmSet$ accessors at the
 * end of the class. The static query methods open the default Realm, keep it in the shared realm
 * field, and copy matching rows into static lists that are cleared and refilled on every call, so
 * a list returned earlier changes when the same method runs again. deleteContact removes rows
 * matched by name and phone number, and contactComparator orders contacts by their upper-cased
 * names.
 */
package dalmelio.netsurf_direct_us.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.CategorizedContactModelRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Extending RealmObject lets Realm persist the private fields below, and Parcelable lets an
 * instance travel in an Intent or Bundle through writeToParcel and CREATOR.
 */
public class CategorizedContactModel extends RealmObject implements Parcelable,
        CategorizedContactModelRealmProxyInterface {
    private String phoneNumber;
    private String name;
    private String city;
    private String address;
    /**
     * getAllCategorizedContactsFor matches this value exactly.
     */
    private int categoryType;

    /**
     * getAllCategorizedContactsFor picks one of these four flags by its field name and keeps only
     * rows where that flag equals 1.
     */
    private int isHC;
    private int isPC;
    private int isHO;
    private int isBZ;


    /**
     * Holds whichever Realm a static method below opened last, because each of them reassigns it
     * with Realm.getDefaultInstance().
     */
    public static Realm realm;

    private static List<CategorizedContactModel> personDetailsModelArrayList = new ArrayList<>();
    /**
     * The same list object is returned by every call to getAllCategorizedContactsFor and is
     * cleared at the start of each one.
     */
    private static List<CategorizedContactModel> personDetailsModel_contacts= new ArrayList<>();
    /**
     * The same list object is returned by every call to getAllCategorizedContacts and is cleared
     * at the start of each one.
     */
    private static ArrayList<CategorizedContactModel> contactList_db = new ArrayList<>();

    public static List<CategorizedContactModel> dd = new ArrayList<>();

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }
    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber( phoneNumber );
    }
    public String getName() { return realmGet$name(); }
    public void setName(String name) { realmSet$name( name ); }
    public String getCity() { return realmGet$city(); }
    public void setCity(String city) { realmSet$city( city ); }
    public String getAddress() { return realmGet$address(); }
    public void setAddress(String address) { realmSet$address( address ); }
    public int getCategoryType() { return realmGet$categoryType(); }
    public void setCategoryType(int categoryType) { realmSet$categoryType( categoryType ); }

    public int getIsHC() {return realmGet$isHC(); }

    public void setIsHC( int isHC ) {realmSet$isHC( isHC ); }

    public int getIsPC() {return realmGet$isPC(); }

    public void setIsPC( int isPC ) {realmSet$isPC( isPC ); }

    public int getIsHO() {return realmGet$isHO(); }

    public void setIsHO( int isHO ) {realmSet$isHO( isHO ); }

    public int getIsBZ() {return realmGet$isBZ(); }

    public void setIsBZ( int isBZ ) {realmSet$isBZ( isBZ ); }


    //Parcelable implementation
    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints and no file descriptors.
        return 0;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes must match the order of reads in the Parcel constructor: four
        // strings, then categoryType, then the four flags. Moving one value on either side shifts
        // every value after it into the wrong field.
        dest.writeString( realmGet$phoneNumber());
        dest.writeString( realmGet$name());
        dest.writeString( realmGet$city());
        dest.writeString( realmGet$address());
        dest.writeInt( realmGet$categoryType());

        dest.writeInt( realmGet$isHC());
        dest.writeInt( realmGet$isPC());
        dest.writeInt( realmGet$isHO());
        dest.writeInt( realmGet$isBZ());

    }

    /**
     * Android rebuilds instances from a Parcel through this CREATOR, which hands each parcel to
     * the protected Parcel constructor.
     */
    public static final Creator<CategorizedContactModel> CREATOR
            = new Creator<CategorizedContactModel>() {
        public CategorizedContactModel createFromParcel(Parcel in) {
            return new CategorizedContactModel(in);
        }
        public CategorizedContactModel[] newArray(int size) {
            return new CategorizedContactModel[size];
        }
    };

    /**
     * Realm needs a public no-argument constructor to create instances.
     */
    public CategorizedContactModel(){
        //Empty constructor for db
    }

    //Constructor for parcel
    protected CategorizedContactModel(Parcel in) {
        // An object built with new, as here, is not attached to any Realm until it is saved.
        this.realmSet$phoneNumber(in.readString());
        this.realmSet$name( in.readString());
        this.realmSet$city( in.readString());
        this.realmSet$address( in.readString());
        this.realmSet$categoryType( in.readInt());

        this.realmSet$isHC(in.readInt());
        this.realmSet$isPC(in.readInt());
        this.realmSet$isHO(in.readInt());
        this.realmSet$isBZ(in.readInt());
    }

    //From db
    public static ArrayList<CategorizedContactModel> getAllCategorizedContacts(){
        // Each call gets the default Realm again and stores it in the shared realm field.
        realm = Realm.getDefaultInstance();

        RealmResults<CategorizedContactModel> queryResults =  realm.where( CategorizedContactModel.class)
                .findAll();
        CategorizedContactModel bean = new CategorizedContactModel();
        // The list is cleared first, so a caller still holding the result of an earlier call sees
        // it refilled with the new rows.
        contactList_db.clear();
        for ( int i = 0; i< queryResults.size(); i++){
            contactList_db.add(queryResults.get(i)); // iterate over RealmResults and add each bean to list
        }

        return contactList_db;
    }


    //From db by category Filter
    public static List<CategorizedContactModel> getAllCategorizedContactsFor(int categoryType,String userType){
        realm = Realm.getDefaultInstance();

        // userType is used as a field name such as "isHC", so the query keeps rows whose
        // categoryType matches and whose named flag equals 1. An empty match returns the shared
        // list emptied.
        RealmResults<CategorizedContactModel> queryResults =  realm.where( CategorizedContactModel.class)
                .equalTo("categoryType", categoryType)
                .equalTo(userType, 1)
                .findAll();
        personDetailsModel_contacts.clear();
        realm.beginTransaction(); // iteration & add
        for ( int i = 0; i< queryResults.size(); i++){
            personDetailsModel_contacts.add(queryResults.get(i)); // iterate over RealmResults and add each bean to list
        }
        realm.commitTransaction();

        return personDetailsModel_contacts;
    }


    //Delete from db
    public static void deleteContact(CategorizedContactModel contactModel){

        realm = Realm.getDefaultInstance();

        // Every row whose name and phone number both equal the given contact's is found, so
        // duplicates are deleted together. With no match the loop does not run, and an empty
        // transaction is committed.
        RealmResults<CategorizedContactModel> queryResults =  realm.where( CategorizedContactModel.class)
                .equalTo("name", contactModel.getName())
                .equalTo("phoneNumber", contactModel.getPhoneNumber())
                .findAll();
        // Realm allows deletes only inside a write transaction, and commitTransaction makes them
        // take effect.
        realm.beginTransaction();

        // From the last row back: each delete takes its row out of the live results at once.
        for ( int i = queryResults.size() - 1; i >= 0; i--){
            personDetailsModelArrayList.add(queryResults.get(i)); // iterate over RealmResults and add each bean to list
            queryResults.deleteFromRealm(i); // Remove from the database
        }

        realm.commitTransaction();
    }

    //Comparator for sorting the list by name
    public static Comparator<CategorizedContactModel> contactComparator = new Comparator<CategorizedContactModel>() {

        // Names are upper-cased in the device's default locale and then compared by character
        // code, so "anna" and "Anna" tie and "Bob" sorts after "anna". A null name throws
        // NullPointerException.
        public int compare(CategorizedContactModel p1, CategorizedContactModel p2) {

            String ContactName1 = p1.getName().toUpperCase();
            String ContactName2 = p2.getName().toUpperCase();

            //ascending order
            return ContactName1.compareTo(ContactName2);

        }};

    //Realm field accessors
    @Override
    public String realmGet$address() { return address; }

    @Override
    public int realmGet$categoryType() { return categoryType; }

    @Override
    public String realmGet$city() { return city; }

    @Override
    public int realmGet$isBZ() { return isBZ; }

    @Override
    public int realmGet$isHC() { return isHC; }

    @Override
    public int realmGet$isHO() { return isHO; }

    @Override
    public int realmGet$isPC() { return isPC; }

    @Override
    public String realmGet$name() { return name; }

    @Override
    public String realmGet$phoneNumber() { return phoneNumber; }

    @Override
    public void realmSet$address(String address) { this.address = address; }

    @Override
    public void realmSet$categoryType(int categoryType) { this.categoryType = categoryType; }

    @Override
    public void realmSet$city(String city) { this.city = city; }

    @Override
    public void realmSet$isBZ(int isBZ) { this.isBZ = isBZ; }

    @Override
    public void realmSet$isHC(int isHC) { this.isHC = isHC; }

    @Override
    public void realmSet$isHO(int isHO) { this.isHO = isHO; }

    @Override
    public void realmSet$isPC(int isPC) { this.isPC = isPC; }

    @Override
    public void realmSet$name(String name) { this.name = name; }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) { this.phoneNumber = phoneNumber; }
}
