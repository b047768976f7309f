/*
 * Carries a return value and a return message as two strings, null until set, with plain getters
 * and setters; it has the same shape as SwitchStatus.
 */
package dalmelio.netsurf_direct_us.models;

public class UpdateIBOStockStatus {

    private String Retu_Value;
    private String Retu_message;


    public String getRetu_Value() {
        return Retu_Value;
    }

    public void setRetu_Value(String retu_Value) {
        this.Retu_Value = retu_Value;
    }

    public String getRetu_message() {
        return Retu_message;
    }

    public void setRetu_message(String retu_message) {
        this.Retu_message = retu_message;
    }

}
