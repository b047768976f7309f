/*
 * Holds one point of a cycle comparison chart: a Daynumber string with the current cycle's and the
 * previous cycle's amounts for it, mapped through Gson @Expose fields. Each field has a getter, a
 * setter and a with* method that sets it and returns this for chaining.
 */
package dalmelio.netsurf_direct_us.models;

import com.google.gson.annotations.Expose;

public class CycleCompareChart {

    @Expose
    private double CurrentCycleammount;

    public double getCurrentCycleammount() {
        return CurrentCycleammount;
    }

    public void setCurrentCycleammount(double currentCycleammount) {
        this.CurrentCycleammount = currentCycleammount;
    }

    public CycleCompareChart withCurrentCycleammount(double currentCycleammount) {
        this.CurrentCycleammount = currentCycleammount;
        return this;
    }

    /**
     * Daynumber is a String, so its value is kept as it arrives and never parsed as a number here.
     */
    public String getDaynumber() {
        return Daynumber;
    }

    public void setDaynumber(String daynumber) {
        this.Daynumber = daynumber;
    }

    public CycleCompareChart withDaynumber(String daynumber) {
        this.Daynumber = daynumber;
        return this;
    }

    public double getPrevCycleammount() {
        return PrevCycleammount;
    }

    public void setPrevCycleammount(double prevCycleammount) {
        this.PrevCycleammount = prevCycleammount;
    }

    public CycleCompareChart withPrevCycleammount(double prevCycleammount) {
        this.PrevCycleammount = prevCycleammount;
        return this;
    }

    @Expose
    private String Daynumber;
    @Expose
    private double PrevCycleammount;

}
