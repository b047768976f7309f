/*
 * Bundles the customer id, order id and new status id for an order status change. The constructor
 * sets all three at once, and the setters can overwrite any of them later.
 */
package dalmelio.netsurf_direct_us.models;

public class IBOChangeOrderStatusUpdateRequest {
    /**
     * OrderID is a long while CustID and NewStatusId are ints, so an order id above 2147483647
     * fits but a customer id that large does not.
     */
    private int CustID,NewStatusId;
    private long OrderID;

    public IBOChangeOrderStatusUpdateRequest(int custID, long orderID, int newStatusId) {
        CustID = custID;
        OrderID = orderID;
        NewStatusId = newStatusId;
    }

    public int getNewStatusId() {
        return NewStatusId;
    }

    public void setNewStatusId(int newStatusId) {
        NewStatusId = newStatusId;
    }

    public long getOrderID() {
        return OrderID;
    }

    public void setOrderID(long orderID) {
        OrderID = orderID;
    }

    public int getCustID() {
        return CustID;
    }

    public void setCustID(int custID) {
        CustID = custID;
    }
}
