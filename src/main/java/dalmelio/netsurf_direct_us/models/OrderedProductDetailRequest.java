/*
 * Carries one order id, fixed at construction, with no getter or setter.
 */
package dalmelio.netsurf_direct_us.models;

public class OrderedProductDetailRequest {
    public OrderedProductDetailRequest(long orderID)
    {
        this.OrderID = orderID;
    }

    private long OrderID;
}
