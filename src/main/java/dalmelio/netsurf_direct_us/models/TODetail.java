/*
 * Stores one leg's point figures as doubles and turns them into display strings. Four methods each
 * format one field with the same grouping pattern, and getString serializes the whole object to
 * JSON with Gson.
 */
package dalmelio.netsurf_direct_us.models;

import com.google.gson.Gson;

import java.text.DecimalFormat;

public class TODetail {

    private String Leg;
    private double LastCycleBPs;
    private double CurrentBPs;
    private double CarryForward;
    private double TotalBPs;

    public String getLeg() {
        return Leg;
    }

    public void setLeg(String leg) {
        Leg = leg;
    }

    public double getTotalBPs() {
        return TotalBPs;
    }

    public void setTotalBPs(double totalBPs) {
        TotalBPs = totalBPs;
    }

    public String getFormatedLastTotalTurnOver() {
        // With this pattern, DecimalFormat uses only the last grouping size, three, and shows no
        // fraction digits. So 1234567.4 becomes "1,234,567", using the default locale's
        // separators.
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        try {
            return formatter.format(TotalBPs);
        } catch (NumberFormatException e) {
            return TotalBPs + "";
        } catch (NullPointerException e) {
            return TotalBPs + "";
        }
    }


    public double getCarryForward() {
        return CarryForward;
    }

    public void setCarryForward(double carryForward) {
        CarryForward = carryForward;
    }

    /**
     * Formats CarryForward the same way; rounding is half-even, so 2.5 shows as "2".
     */
    public String getFormatedCarryForward() {
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        try {
            return formatter.format(CarryForward);
        } catch (NumberFormatException e) {
            return CarryForward + "";
        } catch (NullPointerException e) {
            return CarryForward + "";
        }
    }

    public double getCurrentBPs() {
        return CurrentBPs;
    }

    public void setCurrentBPs(double currentBPs) {
        CurrentBPs = currentBPs;
    }

    public String getFormatedCurrentTurnOver() {
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        try {
            return formatter.format(CurrentBPs);
        } catch (NumberFormatException e) {
            return CurrentBPs + "";
        } catch (NullPointerException e) {
            return CurrentBPs + "";
        }
    }

    public double getLastCycleBPs() {
        return LastCycleBPs;
    }

    public void setLastCycleBPs(double lastCycleBPs) {
        LastCycleBPs = lastCycleBPs;
    }
    /**
     * Formats LastCycleBPs with the same pattern.
     */
    public String getFormatedCurrentBPs() {
        DecimalFormat formatter = new DecimalFormat("##,##,##0");
        try {
            return formatter.format(LastCycleBPs);
        } catch (NumberFormatException e) {
            return LastCycleBPs + "";
        } catch (NullPointerException e) {
            return LastCycleBPs + "";
        }
    }

    /**
     * Gson names the JSON keys after the fields, giving keys such as "Leg" and "TotalBPs".
     */
    public String getString() {
        return new Gson().toJson(this);
    }
}
