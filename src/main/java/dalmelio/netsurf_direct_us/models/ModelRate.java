/*
 * Holds a rate as a string that starts as "-1" and is read through getRateGet.
 */
package dalmelio.netsurf_direct_us.models;

public class ModelRate {

    private String rateGet = "-1";

    public String getRateGet() {
        return rateGet;
    }

    public void setRateGet(String rateGet) {
    }
}
