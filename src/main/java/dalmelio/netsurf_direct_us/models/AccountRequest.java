/*
 * Holds the customer, financial-year and cycle ids for an account query as strings, with one
 * getter and setter for each. It has the same three fields as AccountToDetails.Request.
 */
package dalmelio.netsurf_direct_us.models;

public class AccountRequest {
    private String CustID;
    private String FinYearId;
    private String CycleId;

    public String getCustID() {
        return CustID;
    }

    public void setCustID(String custID) {
        CustID = custID;
    }

    public String getFinYearId() {
        return FinYearId;
    }

    public void setFinYearId(String finYearId) {
        FinYearId = finYearId;
    }
    public void setCycleId(String cycleId) {
        CycleId = cycleId;
    }

    public String getCycleId() {
        return CycleId;
    }

}
