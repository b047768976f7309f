/*
 * Models a consumer list: Request carries only a customer id, and each Response row holds a
 * consumer's id, name, email, mobile number and city, plus an invoice date, receipt type id and
 * invoice amount. The fields are package-private and paired with plain getters and setters.
 */
package dalmelio.netsurf_direct_us.models;

public class GetMyConcumerList {
    public static class Response {

        int ConsumerId;
        String Name;
        String Email;
        String MobileNumber;
        String CityName;

        public void setConsumerId(int consumerId) {
            ConsumerId = consumerId;
        }

        public int getConsumerId() {
            return ConsumerId;
        }

        public void setInvoiceDate(String invoiceDate) {
            InvoiceDate = invoiceDate;
        }

        public String getInvoiceDate() {
            return InvoiceDate;
        }

        /**
         * InvoiceDate is declared after the accessors that use it, which Java allows because
         * fields are in scope across the whole class body.
         */
        String InvoiceDate;

        public void setReceiptTypeID(int receiptTypeID) {
            ReceiptTypeID = receiptTypeID;
        }

        public int getReceiptTypeID() {
            return ReceiptTypeID;
        }


        int ReceiptTypeID;
        /**
         * InvoiceAmt is a double, so a value like 0.1 is held as the nearest binary fraction;
         * round before display.
         */
        double InvoiceAmt;

        public void setInvoiceAmt(double invoiceAmt) {
            InvoiceAmt = invoiceAmt;
        }

        public double getInvoiceAmt() {
            return InvoiceAmt;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getName() {
            return Name;
        }

        public void setEmail(String email) {
            Email = email;
        }

        public String getEmail() {
            return Email;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }


        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getCityName() {
            return CityName;
        }


    }


    public static class Request {

        int CustID;

        public void setCustID(int custID) {
            CustID = custID;
        }

        public int getCustID() {
            return CustID;
        }


    }

}
