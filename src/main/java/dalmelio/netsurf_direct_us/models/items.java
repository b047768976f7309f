/*
 * Represents one invoice line in a refund request, where validateInsertInvoiceRefundRequst.Request
 * holds a list of these. It identifies the line by invoice, product, receipt type and financial
 * year. It carries the invoiced quantity, the requested refund quantity, a request type, a
 * customer remark and a selection flag, and its accessors pass values through unchanged.
 */
package dalmelio.netsurf_direct_us.models;

public class items {
    private String CustRemark;

    private int FinYearId;

    private String InvoiceDate;

    private int InvoiceId;

    private int InvoiceQty;

    private int ProdId;

    private int ReceiptTypeId;

     /**
      * Kept as a String while InvoiceQty is an int, so nothing here checks that the value is
      * numeric or no larger than the invoiced quantity.
      */
     private String RefundReqQty;

    private String ReqType;

    /**
     * The accessor is named getSelected rather than isSelected, and an unset flag reads false.
     */
    private boolean Selected;

    public boolean getSelected() {
        return this.Selected;
    }

    public void setSelected(boolean Selected) {
        this.Selected = Selected;
    }

    public int getInvoiceId() {
        return this.InvoiceId;
    }

    public void setInvoiceId(int InvoiceId) {
        this.InvoiceId = InvoiceId;
    }

    public int getReceiptTypeId() {
        return this.ReceiptTypeId;
    }

    public void setReceiptTypeId(int ReceiptTypeId) {
        this.ReceiptTypeId = ReceiptTypeId;
    }

    public int getProdId() {
        return this.ProdId;
    }

    public void setProdId(int ProdId) {
        this.ProdId = ProdId;
    }

    public int getInvoiceQty() {
        return this.InvoiceQty;
    }

    public void setInvoiceQty(int InvoiceQty) {
        this.InvoiceQty = InvoiceQty;
    }

    public String getRefundReqQty() {
        return this.RefundReqQty;
    }

    public void setRefundReqQty(String RefundReqQty) {
        this.RefundReqQty = RefundReqQty;
    }

    public int getFinYearId() {
        return this.FinYearId;
    }

    public void setFinYearId(int FinYearId) {
        this.FinYearId = FinYearId;
    }

    public String getInvoiceDate() {
        return this.InvoiceDate;
    }

    public void setInvoiceDate(String InvoiceDate) {
        this.InvoiceDate = InvoiceDate;
    }

    public String getCustRemark() {
        return this.CustRemark;
    }

    public void setCustRemark(String CustRemark) {
        this.CustRemark = CustRemark;
    }

    public String getReqType() {
        return this.ReqType;
    }

    public void setReqType(String ReqType) {
        this.ReqType = ReqType;
    }
}
