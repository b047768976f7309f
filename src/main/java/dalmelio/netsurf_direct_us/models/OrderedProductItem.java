/*
 * Describes one product line of an order: the order, line and product ids, the product name, the
 * quantity sold and the rate, all set together by the constructor and changeable through setters.
 */
package dalmelio.netsurf_direct_us.models;

public class OrderedProductItem{
    /**
     * The rate arrives as a long but is kept as a float, so values above 16,777,216 may be rounded
     * to the nearest float.
     */
    public OrderedProductItem(int orderID, int orderTrnID, int prodID, String productName, int qtySold, long rate) {
        OrderID = orderID;
        OrderTrnID = orderTrnID;
        ProdID = prodID;
        ProductName = productName;
        QtySold = qtySold;
        Rate = rate;
    }

    private int OrderID;
    private int OrderTrnID;
    private int ProdID;

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int orderID) {
        OrderID = orderID;
    }

    public int getOrderTrnID() {
        return OrderTrnID;
    }

    public void setOrderTrnID(int orderTrnID) {
        OrderTrnID = orderTrnID;
    }

    public int getProdID() {
        return ProdID;
    }

    public void setProdID(int prodID) {
        ProdID = prodID;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public int getQtySold() {
        return QtySold;
    }

    public void setQtySold(int qtySold) {
        QtySold = qtySold;
    }

    /**
     * Returns the stored float, so callers get float precision whatever type was passed to the
     * constructor.
     */
    public float getRate() {
        return Rate;
    }

    public void setRate(float rate) {
        Rate = rate;
    }

    private String ProductName;
    private int QtySold;
    private float Rate;
}
