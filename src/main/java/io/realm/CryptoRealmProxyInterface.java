/*
 * Declares get and set accessors for an int id and two String fields, timestamp and note.
 */
package io.realm;

public interface CryptoRealmProxyInterface {
    public int realmGet$id();
    public String realmGet$timestamp();
    public String realmGet$note();
    public void realmSet$id(int value);
    public void realmSet$timestamp(String value);
    public void realmSet$note(String value);
}
