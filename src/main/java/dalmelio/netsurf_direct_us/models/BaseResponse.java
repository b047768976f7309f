/*
 * Holds one error string, read through getError.
 */
package dalmelio.netsurf_direct_us.models;

public class BaseResponse {
    String error;

    public String getError() {
        return error;
    }
}
