/*
 * Pairs a customer id with a category number for a stock request, set through the constructor and
 * changeable through setters. getCustId and setCustId access the field CustID.
 */
package dalmelio.netsurf_direct_us.models;

public class IBOStockRequest {
    long CustID;
    int Category;

    public IBOStockRequest(long custID, int category) {
        CustID = custID;
        Category = category;
    }

    public long getCustId() {
        return CustID;
    }

    public void setCustId(long custID) {
        CustID = custID;
    }

    public int getCategory() {
        return Category;
    }

    public void setCategory(int category) {
        Category = category;
    }
}
