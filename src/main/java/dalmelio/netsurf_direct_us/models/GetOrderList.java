/*
 * Pairs a request holder and a response holder for an order listing call: the caller fills Request
 * through its setters and reads each returned row through Response getters. Both nested classes
 * are static, so either can be created without an outer GetOrderList instance. Neither class
 * validates, converts or copies anything. Each accessor reads or writes one field directly, and
 * unset fields keep Java defaults (0, 0.0 or null).
 */
package dalmelio.netsurf_direct_us.models;

public class GetOrderList {

    /**
     * Request fields have package access, so other classes in this package can read or write them
     * without the setters. CustID, PrefLanguageId and CountryId are ints and read as 0 when never
     * set.
     */
    public static class Request {

        int PrefLanguageId;
        int CustID;

        public void setPrefLanguageId(int prefLanguageId) {
            PrefLanguageId = prefLanguageId;
        }

        public int getPrefLanguageId() {
            return PrefLanguageId;
        }

        public void setCustID(int custID) {
            CustID = custID;
        }

        public int getCustID() {
            return CustID;
        }

        int CountryId;

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getCountryId() {
            return CountryId;
        }

        /**
         * MonthName is free text with no format enforced here, so a null or any spelling is stored
         * exactly as given.
         */
        String MonthName;

        public void setMonthName(String monthName) {
            MonthName = monthName;
        }

        public String getMonthName() {
            return MonthName;
        }


        /**
         * IntroCustId is a String while CustID is an int, so moving a value between the two needs
         * a conversion by the caller.
         */
        String IntroCustId;

        public void setIntroCustId(String introCustId) {
            IntroCustId = introCustId;
        }

        public String getIntroCustId() {
            return IntroCustId;
        }
    }

    /**
     * Response mixes types: the three address fields, ShippingCharges, InvoiceDate and
     * InvoiceMonth are unparsed Strings, while RetailPrice, Taxes, DP, SubTotal and BP are doubles
     * and Quantity, SrNo, InvoiceId and InvAddId are ints.
     */
    public static class Response {

        String ShipFromAddress;

        public void setBillingAddress(String billingAddress) {
            BillingAddress = billingAddress;
        }

        public String getBillingAddress() {
            return BillingAddress;
        }

        String BillingAddress;

        public void setShipToAddress(String shipToAddress) {
            ShipToAddress = shipToAddress;
        }

        public String getShipToAddress() {
            return ShipToAddress;
        }

        public void setShipFromAddress(String shipFromAddress) {
            ShipFromAddress = shipFromAddress;
        }

        public String getShipFromAddress() {
            return ShipFromAddress;
        }

        String ShipToAddress;

        public void setShippingCharges(String shippingCharges) {
            ShippingCharges = shippingCharges;
        }

        public String getShippingCharges() {
            return ShippingCharges;
        }

        /**
         * ShippingCharges is a String, unlike the double fields below, so it must be parsed before
         * it can be added to SubTotal or Taxes.
         */
        String ShippingCharges;

        public void setInvAddId(int invAddId) {
            InvAddId = invAddId;
        }

        public int getInvAddId() {
            return InvAddId;
        }

        int InvAddId;

        public void setSrNo(int srNo) {
            SrNo = srNo;
        }

        public int getSrNo() {
            return SrNo;
        }

        int SrNo;

        public void setInvoiceDate(String invoiceDate) {
            InvoiceDate = invoiceDate;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }

        String InvoiceDate;

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public int getQuantity() {
            return Quantity;
        }

        int Quantity;

        public void setRetailPrice(double retailPrice) {
            RetailPrice = retailPrice;
        }

        public double getRetailPrice() {
            return RetailPrice;
        }

        /**
         * Doubles hold binary fractions, so a value like 0.1 is stored approximately and sums of
         * these fields can drift in the last digits.
         */
        double RetailPrice;

        public void setTaxes(double taxes) {
            Taxes = taxes;
        }

        public double getTaxes() {
            return Taxes;
        }

        double Taxes;

        /**
         * this. is required here because the parameter DP has the same name as the field and would
         * otherwise assign to itself.
         */
        public void setDP(double DP) {
            this.DP = DP;
        }

        public double getDP() {
            return DP;
        }

        double DP;

        public void setInvoiceId(int invoiceId) {
            InvoiceId = invoiceId;
        }

        public int getInvoiceId() {
            return InvoiceId;
        }

        int InvoiceId;

        public void setSubTotal(double subTotal) {
            SubTotal = subTotal;
        }

        public double getSubTotal() {
            return SubTotal;
        }

        double SubTotal;

        /**
         * Same name shadowing as setDP: without this. the parameter BP would be assigned to itself
         * and the field would stay 0.0.
         */
        public void setBP(double BP) {
            this.BP = BP;
        }

        public double getBP() {
            return BP;
        }

        double BP;

        public void setInvoiceMonth(String invoiceMonth) {
            InvoiceMonth = invoiceMonth;
        }

        public String getInvoiceMonth() {
            return InvoiceMonth;
        }

        String InvoiceMonth;
    }
}
