/*
 * Carries a customer id, an online flag kept as an int rather than a boolean, and a country id,
 * all given to the constructor.
 */
package dalmelio.netsurf_direct_us.models;

public class SwitchUpdateRequest {
    long CustID;
    int IsOnline;
    int CountryId;
    public SwitchUpdateRequest(long CustID,int IsOnline, int CountryId){
        this.CustID = CustID;
        this.IsOnline =IsOnline;
        this.CountryId=CountryId;

    }

    /**
     * Returns the flag as the stored int, so callers compare it to a number.
     */
    public int isOnline() {
        return IsOnline;
    }

    public void setOnline(int online) {
        IsOnline = online;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public int getCountryId() {
        return CountryId;
    }

    public void setCountryId(int countryId) {
        CountryId = countryId;
    }
}
