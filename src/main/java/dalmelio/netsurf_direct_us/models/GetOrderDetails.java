/*
 * Models an order detail query: Request holds an invoice id, and each Response row describes one
 * product line with its id, name, image, quantity, selection flag, receipt type, invoice date and
 * several double amounts. Fields are package-private with paired getters and setters that pass
 * values through unchanged.
 */
package dalmelio.netsurf_direct_us.models;

public class GetOrderDetails
{
    public static class Response {

        /**
         * Selected is false until set and is read through getSelected; nothing here ties it to
         * Quantity or any other field.
         */
        boolean Selected;
        int ProdId;
        String Product;


        public void setProdId(int prodId) {
            ProdId = prodId;
        }

        public int getProdId() {
            return ProdId;
        }


        public void setReceiptTypeID(int receiptTypeID) {
            ReceiptTypeID = receiptTypeID;
        }

        public int getReceiptTypeID() {
            return ReceiptTypeID;
        }


        int ReceiptTypeID;



        public void setProduct(String product) {
            Product = product;
        }

        public String getProduct() {
            return Product;
        }

        public void setSelected(boolean selected) {
            Selected = selected;
        }

        public boolean getSelected() {
            return Selected;
        }


        String ImageUrl;


        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public String getImageUrl() {
            return ImageUrl;
        }


        /**
         * Quantity has no bounds check, so 0 or a negative count is kept as given.
         */
        int Quantity;

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public int getQuantity() {
            return Quantity;
        }


        /**
         * RetailPrice, Taxes and SubTotal are independent stored doubles; SubTotal is not
         * recomputed from the others, so it need not equal Quantity times RetailPrice plus Taxes.
         */
        double RetailPrice;
        double Taxes;

        public void setRetailPrice(double retailPrice) {
            RetailPrice = retailPrice;
        }

        public double getRetailPrice() {
            return RetailPrice;
        }

        public void setTaxes(double taxes) {
            Taxes = taxes;
        }

        public double getTaxes() {
            return Taxes;
        }

        double DP;

        public void setDP(double DP) {
            this.DP = DP;
        }

        public double getDP() {
            return DP;
        }

        int InvoiceId;

        /**
         * The parameter _InvoiceId is distinct from the field name, so the plain assignment needs
         * no this. qualifier.
         */
        public void setInvoiceId(int _InvoiceId) {
            InvoiceId = _InvoiceId;
        }

        public int getInvoiceId() {
            return InvoiceId;
        }

        double SubTotal;

        public void setSubTotal(double subTotal) {
            SubTotal = subTotal;
        }

        public double getSubTotal() {
            return SubTotal;
        }

        double BP;

        public void setBP(double BP) {
            this.BP = BP;
        }

        public double getBP() {
            return BP;
        }

        String SelectedProduct;

        String InvoiceDate;

        public void setInvoiceDate(String invoiceDate) {
            InvoiceDate = invoiceDate;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }




    }


    public static class Request {

        /**
         * InvoiceId reads as 0 when never set.
         */
        int InvoiceId;

        public void setInvoiceId(int invoiceId) {
            InvoiceId = invoiceId;
        }

        public int getInvoiceId() {
            return InvoiceId;
        }

    }
}
