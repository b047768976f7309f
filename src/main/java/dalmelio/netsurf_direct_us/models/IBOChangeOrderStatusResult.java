/*
 * Carries the two text fields of an order status change result, Retu_Value and Retu_message, both
 * null until set.
 */
package dalmelio.netsurf_direct_us.models;

public class IBOChangeOrderStatusResult {
    private String Retu_Value;

    public String getRetu_Value() {
        return Retu_Value;
    }

    public void setRetu_Value(String retu_Value) {
        Retu_Value = retu_Value;
    }

    public String getRetu_message() {
        return Retu_message;
    }

    public void setRetu_message(String retu_message) {
        Retu_message = retu_message;
    }

    private String Retu_message;

}
