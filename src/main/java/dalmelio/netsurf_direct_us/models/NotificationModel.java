/*
 * Stores one push notification as a Realm row and moves it between components as a Parcel. The
 * Parcel constructor and writeToParcel handle all nine fields in one fixed order, and CREATOR
 * rebuilds a notification from that stream. getAllureadNotification queries the default Realm for
 * rows whose isRead is 0 and copies them into a list. The realmGet$ and realmSet$ methods
 * implement the Realm proxy interface that the public getters and the Parcel code call, so every
 * field read and write passes through one set of methods.
 */
package dalmelio.netsurf_direct_us.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.NotificationModelRealmProxyInterface;
import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;

/**
 * A push notification stored in Realm, also passed in a Parcel as the "data" extra. action is the
 * code ("1" to "12") that picks the screen; Param1 and Param2 carry that screen's arguments. Every
 * getter and setter goes through realmGet$/realmSet$, like CategorizedContactModel.
 */
public class NotificationModel extends RealmObject implements Parcelable,
        NotificationModelRealmProxyInterface {

    /**
     * Field names are the Realm column names; queries name "NotificationId" and "isRead".
     */
    private String title;
    private String alert;
    private String action;
    private String Param1;
    private String Param2;
    private String Param3;
    private int CustID;
    private String NotificationId;
    /**
     * 0 while unread.
     */
    private int isRead;

    public String getTitle() { return realmGet$title(); }

    public String getAlert() { return realmGet$alert(); }

    public String getAction() { return realmGet$action(); }

    public String getParam1() { return realmGet$Param1(); }

    public String getParam2() { return realmGet$Param2(); }

    public String getNotificationId() { return realmGet$NotificationId(); }

    /**
     * Realm creates the stored objects through a public no-argument constructor, so this one has
     * to stay even though it sets nothing.
     */
    public NotificationModel() {
        //Empty constructor for db
    }

    //Constructor for parcel
    protected NotificationModel(Parcel in) {
        // The order must match writeToParcel exactly: title, alert, action, Param1, Param2,
        // Param3, CustID, NotificationId, isRead; reading out of step would, for example, take
        // Param3's string where CustID's int is expected and shift every later field.
        realmSet$title(in.readString());
        realmSet$alert(in.readString());
        realmSet$action(in.readString());
        realmSet$Param1(in.readString());
        realmSet$Param2(in.readString());
        realmSet$Param3(in.readString());
        realmSet$CustID(in.readInt());
        realmSet$NotificationId(in.readString());
        realmSet$isRead(in.readInt());
    }

    /**
     * The unread notifications in store order, in a new list on every call.
     */
    public static ArrayList<NotificationModel> getAllureadNotification() {
        Realm realm = Realm.getDefaultInstance();
        // Only rows with isRead equal to 0 match, so a notification stored with any other value, 1
        // or otherwise, is left out.
        RealmResults<NotificationModel> queryResults = realm.where(NotificationModel.class)
                .equalTo("isRead", 0)
                .findAll();
        // The query results are copied element by element into a plain ArrayList in result order;
        // an empty store gives an empty list, never null.
        ArrayList<NotificationModel> unread = new ArrayList<>();
        for (NotificationModel notification : queryResults) {
            unread.add(notification);
        }
        return unread;
    }

    //Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each field is written at the position the Parcel constructor reads it from, with CustID
        // and isRead written as ints between the strings.
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$alert());
        dest.writeString(realmGet$action());
        dest.writeString(realmGet$Param1());
        dest.writeString(realmGet$Param2());
        dest.writeString(realmGet$Param3());
        dest.writeInt(realmGet$CustID());
        dest.writeString(realmGet$NotificationId());
        dest.writeInt(realmGet$isRead());
    }

    public static final Creator<NotificationModel> CREATOR = new Creator<NotificationModel>() {
        // The rebuilt notification is a new object made by the Parcel constructor, not a row read
        // from Realm.
        public NotificationModel createFromParcel(Parcel in) {
            return new NotificationModel(in);
        }

        public NotificationModel[] newArray(int size) {
            return new NotificationModel[size];
        }
    };

    //Realm field accessors
    @Override
    public String realmGet$title() { return title; }

    @Override
    public String realmGet$alert() { return alert; }

    @Override
    public String realmGet$action() { return action; }

    @Override
    public String realmGet$Param1() { return Param1; }

    @Override
    public String realmGet$Param2() { return Param2; }

    /**
     * Param3 and CustID have no public getter, so outside this class they are reached only through
     * these accessors and the Parcel.
     */
    @Override
    public String realmGet$Param3() { return Param3; }

    @Override
    public int realmGet$CustID() { return CustID; }

    @Override
    public String realmGet$NotificationId() { return NotificationId; }

    @Override
    public int realmGet$isRead() { return isRead; }

    @Override
    public void realmSet$title(String value) { this.title = value; }

    @Override
    public void realmSet$alert(String value) { this.alert = value; }

    @Override
    public void realmSet$action(String value) { this.action = value; }

    @Override
    public void realmSet$Param1(String value) { this.Param1 = value; }

    @Override
    public void realmSet$Param2(String value) { this.Param2 = value; }

    @Override
    public void realmSet$Param3(String value) { this.Param3 = value; }

    @Override
    public void realmSet$CustID(int value) { this.CustID = value; }

    @Override
    public void realmSet$NotificationId(String value) { this.NotificationId = value; }

    /**
     * A stored notification whose isRead is set to any value other than 0 no longer appears in
     * getAllureadNotification.
     */
    @Override
    public void realmSet$isRead(int value) { this.isRead = value; }
}
