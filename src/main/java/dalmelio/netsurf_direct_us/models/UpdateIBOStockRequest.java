/*
 * Mutable holder for a stock update: a category id, a customer id, a float discount, a quantity on
 * hand and a sub-product id, each zero until its setter is called.
 */
package dalmelio.netsurf_direct_us.models;

public class UpdateIBOStockRequest {
    private int CategoryID;
    private long CustID;
    private float DiscountByIBO;
    /**
     * The quantity is an int, so it holds whole units only.
     */
    private int QtyInHand;
    private int SubProdId;

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int categoryID) {
        CategoryID = categoryID;
    }

    public long getCustID() {
        return CustID;
    }

    public void setCustID(long custID) {
        CustID = custID;
    }

    public float getDiscountByIBO() {
        return DiscountByIBO;
    }

    public void setDiscountByIBO(float discountByIBO) {
        DiscountByIBO = discountByIBO;
    }

    public int getQtyInHand() {
        return QtyInHand;
    }

    public void setQtyInHand(int qtyInHand) {
        QtyInHand = qtyInHand;
    }

    public int getSubProdId() {
        return SubProdId;
    }

    public void setSubProdId(int subProdId) {
        SubProdId = subProdId;
    }
}
