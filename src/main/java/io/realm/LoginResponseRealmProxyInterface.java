/*
 * Declares a getter and setter pair for each stored field of a login record, getters first and
 * setters after in the same order. Names, ids, contact details, dates, messages and the login
 * token are Strings or ints, the two income figures are doubles, and flags are split between int
 * fields such as IsPaid, IsGeo and IsOnline and boolean ones such as IsActive, W9Status1 and
 * CallTargetSet.
 */
package io.realm;

public interface LoginResponseRealmProxyInterface {
    public String realmGet$CustomerName();
    public String realmGet$FirstName();
    public int realmGet$IntroducerId();
    public String realmGet$MiddleName();
    public String realmGet$LastName();
    public String realmGet$EmailId();
    public int realmGet$CountryId();
    public String realmGet$MobileNumber();
    public int realmGet$ParentId();
    /**
     * Dates are kept as Strings, so no date parsing or format checking happens at this level.
     */
    public String realmGet$BirthDate();
    public String realmGet$JoinDate();
    public String realmGet$AddedOnDate();
    public int realmGet$PrefLanguageId();
    public String realmGet$CustNo();
    public int realmGet$ClubId();
    /**
     * IsPaid is an int, not a boolean, so callers compare it against numbers rather than testing
     * it as true or false.
     */
    public int realmGet$IsPaid();
    public String realmGet$ClubName();
    public int realmGet$IsGeo();
    public boolean realmGet$IsActive();
    /**
     * Both income values are doubles.
     */
    public double realmGet$LastMonthIncome();
    public double realmGet$TotalIncome();
    public int realmGet$CustId();
    public String realmGet$UserId();
    public String realmGet$UserPassword();
    public int realmGet$BuyerTypeId();
    public int realmGet$StatusId();
    public String realmGet$Retu_Message();
    public String realmGet$LoginTokenNo();
    public boolean realmGet$W9Status1();
    public String realmGet$W9StatusMessage();
    public int realmGet$IsOnline();
    public String realmGet$UnPaidMessage();
    public int realmGet$ReceiptDiscnt();
    public boolean realmGet$CallTargetSet();
    /**
     * Setters mirror the getters one for one, each taking the type its getter returns.
     */
    public void realmSet$CustomerName(String value);
    public void realmSet$FirstName(String value);
    public void realmSet$IntroducerId(int value);
    public void realmSet$MiddleName(String value);
    public void realmSet$LastName(String value);
    public void realmSet$EmailId(String value);
    public void realmSet$CountryId(int value);
    public void realmSet$MobileNumber(String value);
    public void realmSet$ParentId(int value);
    public void realmSet$BirthDate(String value);
    public void realmSet$JoinDate(String value);
    public void realmSet$AddedOnDate(String value);
    public void realmSet$PrefLanguageId(int value);
    public void realmSet$CustNo(String value);
    public void realmSet$ClubId(int value);
    public void realmSet$IsPaid(int value);
    public void realmSet$ClubName(String value);
    public void realmSet$IsGeo(int value);
    public void realmSet$IsActive(boolean value);
    public void realmSet$LastMonthIncome(double value);
    public void realmSet$TotalIncome(double value);
    public void realmSet$CustId(int value);
    public void realmSet$UserId(String value);
    public void realmSet$UserPassword(String value);
    public void realmSet$BuyerTypeId(int value);
    public void realmSet$StatusId(int value);
    public void realmSet$Retu_Message(String value);
    public void realmSet$LoginTokenNo(String value);
    public void realmSet$W9Status1(boolean value);
    public void realmSet$W9StatusMessage(String value);
    public void realmSet$IsOnline(int value);
    public void realmSet$UnPaidMessage(String value);
    public void realmSet$ReceiptDiscnt(int value);
    public void realmSet$CallTargetSet(boolean value);
}
