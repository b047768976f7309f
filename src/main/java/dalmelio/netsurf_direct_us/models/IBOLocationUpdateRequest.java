/*
 * Carries a customer id, city, full address and coordinates for a location update. The constructor
 * fills all five fields, and the accessors then read or replace them one at a time.
 */
package dalmelio.netsurf_direct_us.models;

public class IBOLocationUpdateRequest {
    long CustID;
    String City,FullAddress;

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getFullAddress() {
        return FullAddress;
    }

    public void setFullAddress(String fullAddress) {
        FullAddress = fullAddress;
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

    /**
     * Latitude and Longitude are declared after the methods that use them, which Java allows for
     * fields. No range check is applied, so any double, including NaN, is accepted.
     */
    double Latitude,Longitude;

    public IBOLocationUpdateRequest(long custID, String city, String fullAddress, double latitude, double longitude) {
        CustID = custID;
        City = city;
        FullAddress = fullAddress;
        Latitude = latitude;
        Longitude = longitude;
    }
}
