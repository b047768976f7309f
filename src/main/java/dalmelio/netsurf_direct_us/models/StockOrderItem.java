/*
 * Order record that Gson fills from JSON keys such as "OrderID" and "TotalOrderAmount", that Realm
 * can store as a RealmObject, and that Android can pass between components as a Parcelable. Every
 * public getter and setter goes through the matching realmGet$ or realmSet$ method instead of
 * touching the field directly. The parcel writer and the parcel constructor use those same
 * methods. Parcelling writes thirteen values and reads them back in one fixed order, so the write
 * list and the read list must stay aligned.
 */
package dalmelio.netsurf_direct_us.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.StockOrderItemRealmProxyInterface;

/**
 * Because the class implements the proxy interface, a subclass can supply its own realmGet$ and
 * realmSet$ methods; in this class they only read and write the plain fields.
 */
public class StockOrderItem extends RealmObject implements Parcelable, StockOrderItemRealmProxyInterface {
    @SerializedName("AreaLocation")
    @Expose
    private String areaLocation;
    @SerializedName("FullAddress")
    @Expose
    private String fullAddress;
    /**
     * Coordinates are kept as strings exactly as received, so any numeric use must parse them
     * first.
     */
    @SerializedName("LatitudeOfConsumer")
    @Expose
    private String latitudeOfConsumer;
    @SerializedName("LongitudeOfConsumer")
    @Expose
    private String longitudeOfConsumer;
    @SerializedName("MobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("OrderDate")
    @Expose
    private String orderDate;
    /**
     * Order and status ids are 64-bit longs and are parcelled with writeLong and readLong.
     */
    @SerializedName("OrderID")
    @Expose
    private long orderID;
    @SerializedName("OrderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("OrderStatusID")
    @Expose
    private long orderStatusID;
    /**
     * Money values are single-precision floats, so an amount such as 1234.56 is held only
     * approximately.
     */
    @SerializedName("TotalDiscount")
    @Expose
    private float totalDiscount;
    @SerializedName("TotalOrderAmount")
    @Expose
    private float totalOrderAmount;
    /**
     * The JSON key is spelled "TypeofConsumer" with a lower-case "of", and incoming data must
     * match that spelling exactly.
     */
    @SerializedName("TypeofConsumer")
    @Expose
    private String typeofConsumer;

    /**
     * @return The areaLocation
     */
    public String getAreaLocation() {
        // Delegates to the proxy accessor instead of returning the field, so an overriding
        // subclass is honoured; every getter and setter below follows this pattern.
        return realmGet$areaLocation();
    }

    /**
     * @param areaLocation The AreaLocation
     */
    public void setAreaLocation(String areaLocation) {
        realmSet$areaLocation(areaLocation);
    }

    /**
     * @return The fullAddress
     */
    public String getFullAddress() {
        return realmGet$fullAddress();
    }

    /**
     * @param fullAddress The FullAddress
     */
    public void setFullAddress(String fullAddress) {
        realmSet$fullAddress(fullAddress);
    }

    /**
     * @return The latitudeOfConsumer
     */
    public String getLatitudeOfConsumer() {
        return realmGet$latitudeOfConsumer();
    }

    /**
     * @param latitudeOfConsumer The LatitudeOfConsumer
     */
    public void setLatitudeOfConsumer(String latitudeOfConsumer) {
        realmSet$latitudeOfConsumer(latitudeOfConsumer);
    }

    /**
     * @return The longitudeOfConsumer
     */
    public String getLongitudeOfConsumer() {
        return realmGet$longitudeOfConsumer();
    }

    /**
     * @param longitudeOfConsumer The LongitudeOfConsumer
     */
    public void setLongitudeOfConsumer(String longitudeOfConsumer) {
        realmSet$longitudeOfConsumer(longitudeOfConsumer);
    }

    /**
     * @return The mobileNumber
     */
    public String getMobileNumber() {
        return realmGet$mobileNumber();
    }

    /**
     * @param mobileNumber The MobileNumber
     */
    public void setMobileNumber(String mobileNumber) {
        realmSet$mobileNumber(mobileNumber);
    }

    /**
     * @return The name
     */
    public String getName() {
        return realmGet$name();
    }

    /**
     * @param name The Name
     */
    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * @return The orderDate
     */
    public String getOrderDate() {
        return realmGet$orderDate();
    }

    /**
     * @param orderDate The OrderDate
     */
    public void setOrderDate(String orderDate) {
        realmSet$orderDate(orderDate);
    }

    /**
     * @return The orderID
     */
    public long getOrderID() {
        return realmGet$orderID();
    }

    /**
     * @param orderID The OrderID
     */
    public void setOrderID(long orderID) {
        realmSet$orderID(orderID);
    }

    /**
     * @return The orderStatus
     */
    public String getOrderStatus() {
        return realmGet$orderStatus();
    }

    /**
     * @param orderStatus The OrderStatus
     */
    public void setOrderStatus(String orderStatus) {
        realmSet$orderStatus(orderStatus);
    }

    /**
     * @return The orderStatusID
     */
    public long getOrderStatusID() {
        return realmGet$orderStatusID();
    }

    /**
     * @param orderStatusID The OrderStatusID
     */
    public void setOrderStatusID(long orderStatusID) {
        realmSet$orderStatusID(orderStatusID);
    }

    /**
     * @return The totalDiscount
     */
    public float getTotalDiscount() {
        return realmGet$totalDiscount();
    }

    /**
     * @param totalDiscount The TotalDiscount
     */
    public void setTotalDiscount(float totalDiscount) {
        realmSet$totalDiscount(totalDiscount);
    }

    /**
     * @return The totalOrderAmount
     */
    public float getTotalOrderAmount() {
        return realmGet$totalOrderAmount();
    }

    /**
     * @param totalOrderAmount The TotalOrderAmount
     */
    public void setTotalOrderAmount(float totalOrderAmount) {
        realmSet$totalOrderAmount(totalOrderAmount);
    }

    /**
     * @return The typeofConsumer
     */
    public String getTypeofConsumer() {
        return realmGet$typeofConsumer();
    }

    /**
     * @param typeofConsumer The TypeofConsumer
     */
    public void setTypeofConsumer(String typeofConsumer) {
        realmSet$typeofConsumer(typeofConsumer);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Values are written as areaLocation, fullAddress, the two coordinates, mobileNumber,
        // name, orderDate and orderID, then typeofConsumer before orderStatus, orderStatusID and
        // the two floats. This differs from the field order and must match the reads in the Parcel
        // constructor exactly, since parcel values carry no names.
        dest.writeString(realmGet$areaLocation());
        dest.writeString(realmGet$fullAddress());
        dest.writeString(realmGet$latitudeOfConsumer());
        dest.writeString(realmGet$longitudeOfConsumer());
        dest.writeString(realmGet$mobileNumber());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$orderDate());
        // orderID is written with writeLong, so the reader must call readLong at this same
        // position or every later value shifts.
        dest.writeLong(realmGet$orderID());
        dest.writeString(realmGet$typeofConsumer());
        dest.writeString(realmGet$orderStatus());
        dest.writeLong(realmGet$orderStatusID());
        dest.writeFloat(realmGet$totalDiscount());
        dest.writeFloat(realmGet$totalOrderAmount());
    }

    /**
     * Public no-argument constructor, which Realm needs to create instances and which code uses to
     * build an empty item before calling setters.
     */
    public StockOrderItem() {
    }

    /**
     * Rebuilds an item by reading values in the exact order writeToParcel wrote them; for example,
     * typeofConsumer is read right after orderID, matching the write.
     */
    protected StockOrderItem(Parcel in) {
        realmSet$areaLocation(in.readString());
        realmSet$fullAddress(in.readString());
        realmSet$latitudeOfConsumer(in.readString());
        realmSet$longitudeOfConsumer(in.readString());
        realmSet$mobileNumber(in.readString());
        realmSet$name(in.readString());
        realmSet$orderDate(in.readString());
        realmSet$orderID(in.readLong());
        realmSet$typeofConsumer(in.readString());
        realmSet$orderStatus(in.readString());
        realmSet$orderStatusID(in.readLong());
        realmSet$totalDiscount(in.readFloat());
        realmSet$totalOrderAmount(in.readFloat());
    }

    /**
     * Android looks up this static CREATOR field to rebuild items from a parcel; createFromParcel
     * forwards to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<StockOrderItem> CREATOR = new Parcelable.Creator<StockOrderItem>() {
        @Override
        public StockOrderItem createFromParcel(Parcel source) {
            return new StockOrderItem(source);
        }

        @Override
        public StockOrderItem[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when a whole array of items is
            // unparcelled.
            return new StockOrderItem[size];
        }
    };

    /**
     * Plain field reads; these realmGet$ methods are the single read path used by the getters and
     * by writeToParcel.
     */
    public String realmGet$areaLocation() {
        return areaLocation;
    }

    public String realmGet$fullAddress() {
        return fullAddress;
    }

    public String realmGet$latitudeOfConsumer() {
        return latitudeOfConsumer;
    }

    public String realmGet$longitudeOfConsumer() {
        return longitudeOfConsumer;
    }

    public String realmGet$mobileNumber() {
        return mobileNumber;
    }

    public String realmGet$name() {
        return name;
    }

    public String realmGet$orderDate() {
        return orderDate;
    }

    public long realmGet$orderID() {
        return orderID;
    }

    public String realmGet$orderStatus() {
        return orderStatus;
    }

    public long realmGet$orderStatusID() {
        return orderStatusID;
    }

    public float realmGet$totalDiscount() {
        return totalDiscount;
    }

    public float realmGet$totalOrderAmount() {
        return totalOrderAmount;
    }

    public String realmGet$typeofConsumer() {
        return typeofConsumer;
    }

    /**
     * Plain field writes; the setters and the Parcel constructor store values only through these
     * methods.
     */
    public void realmSet$areaLocation(String value) {
        areaLocation = value;
    }

    public void realmSet$fullAddress(String value) {
        fullAddress = value;
    }

    public void realmSet$latitudeOfConsumer(String value) {
        latitudeOfConsumer = value;
    }

    public void realmSet$longitudeOfConsumer(String value) {
        longitudeOfConsumer = value;
    }

    public void realmSet$mobileNumber(String value) {
        mobileNumber = value;
    }

    public void realmSet$name(String value) {
        name = value;
    }

    public void realmSet$orderDate(String value) {
        orderDate = value;
    }

    public void realmSet$orderID(long value) {
        orderID = value;
    }

    public void realmSet$orderStatus(String value) {
        orderStatus = value;
    }

    public void realmSet$orderStatusID(long value) {
        orderStatusID = value;
    }

    public void realmSet$totalDiscount(float value) {
        totalDiscount = value;
    }

    public void realmSet$totalOrderAmount(float value) {
        totalOrderAmount = value;
    }

    public void realmSet$typeofConsumer(String value) {
        typeofConsumer = value;
    }
}
