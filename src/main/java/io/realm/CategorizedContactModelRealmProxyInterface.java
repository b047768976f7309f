/*
 * Declares a getter and setter pair for each stored field of a categorized contact, so callers
 * read and write those fields through this interface.
 */
package io.realm;

@SuppressWarnings("all")
public interface CategorizedContactModelRealmProxyInterface {
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    /**
     * The isBZ, isHC, isPC and isHO fields and categoryType are plain ints, and this interface
     * sets no allowed range for any of them.
     */
    public int realmGet$isBZ();
    public void realmSet$isBZ(int value);
    public int realmGet$isHC();
    public void realmSet$isHC(int value);
    public int realmGet$categoryType();
    public void realmSet$categoryType(int value);
    public int realmGet$isPC();
    public void realmSet$isPC(int value);
    public int realmGet$isHO();
    public void realmSet$isHO(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$phoneNumber();
    public void realmSet$phoneNumber(String value);
}
