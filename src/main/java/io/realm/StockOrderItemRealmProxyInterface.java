/*
 * Declares get and set accessors for a stock order record: long order and status ids, float
 * discount and order totals, and Strings for name, area, status text, consumer type, date, phone
 * and full address. The consumer's latitude and longitude are Strings here, unlike the doubles
 * used for coordinates in IBOLocationInfoRealmProxyInterface, so any numeric use needs parsing.
 */
package io.realm;

public interface StockOrderItemRealmProxyInterface {
    public long realmGet$orderID();
    public String realmGet$areaLocation();
    public float realmGet$totalDiscount();
    public float realmGet$totalOrderAmount();
    public String realmGet$name();
    public long realmGet$orderStatusID();
    public String realmGet$orderStatus();
    public String realmGet$typeofConsumer();
    public String realmGet$orderDate();
    public String realmGet$mobileNumber();
    public String realmGet$latitudeOfConsumer();
    public String realmGet$longitudeOfConsumer();
    public String realmGet$fullAddress();
    public void realmSet$orderID(long value);
    public void realmSet$areaLocation(String value);
    public void realmSet$totalDiscount(float value);
    public void realmSet$totalOrderAmount(float value);
    public void realmSet$name(String value);
    public void realmSet$orderStatusID(long value);
    public void realmSet$orderStatus(String value);
    public void realmSet$typeofConsumer(String value);
    public void realmSet$orderDate(String value);
    public void realmSet$mobileNumber(String value);
    public void realmSet$latitudeOfConsumer(String value);
    public void realmSet$longitudeOfConsumer(String value);
    public void realmSet$fullAddress(String value);
}
