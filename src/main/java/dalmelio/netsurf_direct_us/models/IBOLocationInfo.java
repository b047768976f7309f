/*
 * Stores a customer id with a latitude and longitude as a Realm object, so instances can be saved
 * to and read from a local Realm database.
 */
package dalmelio.netsurf_direct_us.models;

import io.realm.RealmObject;

public class IBOLocationInfo extends RealmObject{
    long CustID;

    double Latitude,Longitude;

    public IBOLocationInfo(long custID,double latitude,double longitude){
        setCustID(custID);
        setLatitude(latitude);
        setLongitude(longitude);
    }

    /**
     * Realm needs a public no-argument constructor to create instances when reading them back, so
     * this one must stay even though it sets nothing.
     */
    public IBOLocationInfo(){

    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
