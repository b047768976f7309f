/*
 * Holds the account and session details of a logged-in customer as a Realm model, so one object
 * can carry the login reply and also be stored in the app's Realm database. Every field is private
 * and has a plain getter and setter with no checks or conversions. Unset fields keep Java's
 * defaults: null for strings, 0 for numbers and false for booleans. Field names start with a
 * capital letter and keep that exact spelling, and Realm stores each field under its own name, so
 * renaming a field changes what is persisted.
 */
package dalmelio.netsurf_direct_us.models;

import io.realm.RealmObject;

public class LoginResponse extends RealmObject {
    private String UserId;
    private String UserPassword;
    /**
     * W9Status1 is a boolean and its text goes in W9StatusMessage; the getter and setter keep the
     * trailing 1 in their names.
     */
    private boolean W9Status1;
    private String W9StatusMessage;
    /**
     * CustId, ClubId, StatusId, IntroducerId and ParentId are plain ints, so an id that was never
     * set reads as 0.
     */
    private int CustId;
    /**
     * IsGeo, IsOnline and IsPaid are ints rather than booleans, so they hold whatever number is
     * set; the booleans here are W9Status1, IsActive and CallTargetSet.
     */
    private int IsGeo;
    private int IsOnline;
    private int IsPaid;
    private int ClubId;
    private int ReceiptDiscnt;
    private int StatusId;
    private int IntroducerId;
    private int ParentId;
    /**
     * MobileNumber and EmailId are kept as plain text exactly as set, with no format checks.
     */
    private String MobileNumber;
    private boolean IsActive;
    /**
     * BirthDate, AddedOnDate and JoinDate are kept as text exactly as set; nothing in this class
     * parses or validates them.
     */
    private String BirthDate;
    private String AddedOnDate;
    private String EmailId;
    private String CustomerName;
    private String ClubName;
    /**
     * Retu_Message keeps its underscore in the field, getter and setter names.
     */
    private String Retu_Message;
    private String CustNo;
    private String JoinDate;
    private int BuyerTypeId;
    private int PrefLanguageId;
    private int CountryId;
    /**
     * TotalIncome and LastMonthIncome are doubles, which are binary floating point, so a decimal
     * amount such as 0.1 is stored only approximately.
     */
    private double TotalIncome ;
    private double LastMonthIncome ;
    private String FirstName ;
    private String LastName ;
    private String MiddleName ;
    /**
     * LoginTokenNo is a string with no checks; it is saved along with the other fields whenever
     * this object is written to Realm.
     */
    private String LoginTokenNo ;
    private String UnPaidMessage ;
    private boolean CallTargetSet;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public String getUserPassword() {
        return UserPassword;
    }

    public void setUserPassword(String userPassword) {
        UserPassword = userPassword;
    }

    /**
     * W9Status1 and IsActive are read through get-prefixed getters (getW9Status1, getIsActive),
     * while CallTargetSet uses isCallTargetSet, so callers must use these exact names.
     */
    public boolean getW9Status1() {
        return W9Status1;
    }

    public void setW9Status1(boolean w9Status) {
        W9Status1 = w9Status;
    }

    public String getW9StatusMessage() {
        return W9StatusMessage;
    }

    public void setW9StatusMessage(String w9StatusMessage) {
        W9StatusMessage = w9StatusMessage;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int custId) {
        CustId = custId;
    }

    public void setIsGeo(int isGeo) {
        IsGeo = isGeo;
    }

    public int getIsGeo() {
        return IsGeo;
    }

    public int getIsOnline() {
        return IsOnline;
    }

    public void setIsOnline(int isOnline) {
        IsOnline = isOnline;
    }

    public int getIsPaid() {
        return IsPaid;
    }

    public void setIsPaid(int isPaid) {
        IsPaid = isPaid;
    }

    public int getClubId() {
        return ClubId;
    }

    public void setClubId(int clubId) {
        ClubId = clubId;
    }

    public int getReceiptDiscnt() {
        return ReceiptDiscnt;
    }

    public void setReceiptDiscnt(int receiptDiscnt) {
        ReceiptDiscnt = receiptDiscnt;
    }

    public int getStatusId() {
        return StatusId;
    }

    public void setStatusId(int statusId) {
        StatusId = statusId;
    }

    public int getIntroducerId() {
        return IntroducerId;
    }

    public void setIntroducerId(int introducerId) {
        IntroducerId = introducerId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public boolean getIsActive() {
        return IsActive;
    }

    public void setIsActive(boolean active) {
        IsActive = active;
    }

    public String getBirthDate() {
        return BirthDate;
    }

    public void setBirthDate(String birthDate) {
        BirthDate = birthDate;
    }

    public String getAddedOnDate() {
        return AddedOnDate;
    }

    public void setAddedOnDate(String addedOnDate) {
        AddedOnDate = addedOnDate;
    }

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getClubName() {
        return ClubName;
    }

    public void setClubName(String clubName) {
        ClubName = clubName;
    }

    public String getRetu_Message() {
        return Retu_Message;
    }

    public void setRetu_Message(String retu_Message) {
        Retu_Message = retu_Message;
    }

    public String getCustNo() {
        return CustNo;
    }

    public void setCustNo(String custNo) {
        CustNo = custNo;
    }

    public String getJoinDate() {
        return JoinDate;
    }

    public void setJoinDate(String joinDate) {
        JoinDate = joinDate;
    }


    public int getBuyerTypeId() {
        return BuyerTypeId;
    }

    public void setBuyerTypeId(int buyerTypeId) {
        BuyerTypeId = buyerTypeId;
    }

    public int getPrefLanguageId() {
        return PrefLanguageId;
    }

    public void setPrefLanguageId(int prefLanguageId) {
        PrefLanguageId = prefLanguageId;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }

    public double getTotalIncome() {
        return TotalIncome;
    }

    public void setTotalIncome(double totalIncome) {
        TotalIncome = totalIncome;
    }

    public double getLastMonthIncome() {
        return LastMonthIncome;
    }

    public void setLastMonthIncome(double lastMonthIncome) {
        LastMonthIncome = lastMonthIncome;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLoginTokenNo() {
        return LoginTokenNo;
    }

    public void setLoginTokenNo(String loginTokenNo) {
        LoginTokenNo = loginTokenNo;
    }

    public String getUnPaidMessage() {
        return UnPaidMessage;
    }

    public void setUnPaidMessage(String unPaidMessage) {
        UnPaidMessage = unPaidMessage;
    }

    public boolean isCallTargetSet() {
        return CallTargetSet;
    }

    public void setCallTargetSet(boolean callTargetSet) {
        CallTargetSet = callTargetSet;
    }

}
