package dalmelio.netsurf_direct_us.models;

import java.util.ArrayList;

/**
 * Request and reply of ValidateInsertInvoiceRefundRequst, the refund of invoice lines. Field names
 * are the JSON keys.
 */
public class validateInsertInvoiceRefundRequst {

    /**
     * The invoice lines to refund, each with its quantity and reason.
     */
    public static class Request {

        private ArrayList<items> items;

        public void setItems(ArrayList<items> items) {
            this.items = items;
        }
    }

    /**
     * Retu_Value is "1" when the refund was accepted; Retu_message is the text shown either way.
     */
    public static class Response {

        private String Retu_Value;
        private String Retu_message;

        public String getRetuValue() {
            return Retu_Value;
        }

        public String getRetuMessage() {
            return Retu_message;
        }
    }
}
