/*
 * Defines a request and a per-row response for an order summary query. Request carries a language
 * id, a customer id, a country id and a month name; each Response row carries SrNo, an invoice id,
 * date and month, a quantity and several double amounts. Every field is package-private with a
 * matching getter and setter that store and return values unchanged, so any class in this package
 * can also read or write the fields directly.
 */
package dalmelio.netsurf_direct_us.models;

public class GetConsumerOrderSummary
{
    public static class Response {

        /**
         * Fields are declared beside the accessors that use them rather than all at the top; an
         * int left unset reads as 0 and a String as null.
         */
        int SrNo;
        String InvoiceDate;
        int Quantity;

        public void setSrNo(int srNo) {
            SrNo = srNo;
        }

        public int getSrNo() {
            return SrNo;
        }

        public void setInvoiceDate(String invoiceDate) {
            InvoiceDate = invoiceDate;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }

        public void setQuantity(int quantity) {
            Quantity = quantity;
        }

        public int getQuantity() {
            return Quantity;
        }


        /**
         * Amounts are binary doubles, not decimals, so arithmetic on them can drift: 0.1 + 0.2
         * gives 0.30000000000000004, so round when formatting totals.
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


        String InvoiceMonth;

        public void setInvoiceMonth(String invoiceMonth) {
            InvoiceMonth = invoiceMonth;
        }

        public String getInvoiceMonth() {
            return InvoiceMonth;
        }

    }


    public static class Request {

        int PrefLanguageId;
        int CustID;
        int CountryId;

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

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getCountryId() {
            return CountryId;
        }

        /**
         * MonthName is free-form text with no check that it names a real month; null is stored as
         * given.
         */
        String MonthName;

        public void setMonthName(String monthName) {
            MonthName = monthName;
        }

        public String getMonthName() {
            return MonthName;
        }
    }

}
