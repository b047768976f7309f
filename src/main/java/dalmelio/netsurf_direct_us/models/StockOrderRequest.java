/*
 * Carries a customer id and an order type, both fixed by the constructor and with no getters.
 */
package dalmelio.netsurf_direct_us.models;

public class StockOrderRequest {
    private long CustID;
    private int OrderType;

    public StockOrderRequest(long CustID, int OrderType){
        this.CustID = CustID;
        this.OrderType = OrderType;
    }
}
