/*
 * Request body naming the two cycle ids to compare, both mapped by Gson through @Expose. There is
 * no no-argument constructor, so any code creating one must pass both ids; the with* setters
 * return this for chaining.
 */
package dalmelio.netsurf_direct_us.models;

import com.google.gson.annotations.Expose;

public class CycleCompareChartRequest {

    @Expose
    private int FromCycleID;
    @Expose
    private int ToCycleID;

    public CycleCompareChartRequest(int fromCycleID, int toCycleID) {
        FromCycleID = fromCycleID;
        ToCycleID = toCycleID;
    }

    public int getFromCycleID() {
        return FromCycleID;
    }

    public void setFromCycleID(int FromCycleID) {
        this.FromCycleID = FromCycleID;
    }

    /**
     * Returns this, so both ids can be changed in one chained expression.
     */
    public CycleCompareChartRequest withFromCycleID(int FromCycleID) {
        this.FromCycleID = FromCycleID;
        return this;
    }

    public int getToCycleID() {
        return ToCycleID;
    }

    public void setToCycleID(int ToCycleID) {
        this.ToCycleID = ToCycleID;
    }

    public CycleCompareChartRequest withToCycleID(int ToCycleID) {
        this.ToCycleID = ToCycleID;
        return this;
    }

}
