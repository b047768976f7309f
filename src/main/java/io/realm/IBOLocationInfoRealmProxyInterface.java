/*
 * Declares get and set accessors for a long CustID and the double Latitude and Longitude values.
 */
package io.realm;

public interface IBOLocationInfoRealmProxyInterface {
    public long realmGet$CustID();
    public double realmGet$Latitude();
    public double realmGet$Longitude();
    public void realmSet$CustID(long value);
    public void realmSet$Latitude(double value);
    public void realmSet$Longitude(double value);
}
