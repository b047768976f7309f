/*
 * Declares get and set accessors for a notification's title, alert, action, three Param strings,
 * an int CustID, a String NotificationId and isRead. isRead is an int, so read state is stored as
 * a number rather than a boolean.
 */
package io.realm;

public interface NotificationModelRealmProxyInterface {
    public String realmGet$title();
    public String realmGet$alert();
    public String realmGet$action();
    public String realmGet$Param1();
    public String realmGet$Param2();
    public String realmGet$Param3();
    public int realmGet$CustID();
    public String realmGet$NotificationId();
    public int realmGet$isRead();
    public void realmSet$title(String value);
    public void realmSet$alert(String value);
    public void realmSet$action(String value);
    public void realmSet$Param1(String value);
    public void realmSet$Param2(String value);
    public void realmSet$Param3(String value);
    public void realmSet$CustID(int value);
    public void realmSet$NotificationId(String value);
    public void realmSet$isRead(int value);
}
