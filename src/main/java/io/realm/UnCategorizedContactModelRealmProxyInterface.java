/*
 * Declares get and set accessors for an uncategorized contact's int id, int deleted marker, name
 * and phone number.
 */
package io.realm;

public interface UnCategorizedContactModelRealmProxyInterface {
    public int realmGet$id();
    public int realmGet$deleted();
    public String realmGet$name();
    public String realmGet$phoneNumber();
    public void realmSet$id(int value);
    public void realmSet$deleted(int value);
    public void realmSet$name(String value);
    public void realmSet$phoneNumber(String value);
}
