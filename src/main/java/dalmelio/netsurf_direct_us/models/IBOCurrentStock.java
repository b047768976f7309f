/*
 * Describes one stock entry with a category, owner id, discount, product name, quantity on hand
 * and sub-product id, plus a checked flag kept alongside them. Each accessor reads or writes a
 * single private field without checks.
 */
package dalmelio.netsurf_direct_us.models;

public class IBOCurrentStock {

    private int CategoryID;

    private long CustID;
    /**
     * DiscountByIBO is a float, so it keeps only about seven significant decimal digits.
     */
    private float DiscountByIBO;
    private String ProductName;
    private int QtyInHand;

    private int SubProdId;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * checked starts false for each new instance, and within this class only setChecked changes
     * it.
     */
    private boolean checked;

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

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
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
