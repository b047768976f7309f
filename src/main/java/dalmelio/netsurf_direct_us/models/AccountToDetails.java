/*
 * Pairs a Request with a Response. The Request carries the customer, financial-year and cycle ids
 * as strings. The Response gives one leg's total, carry-forward, current and last-cycle point
 * figures. getString turns the outer instance into JSON through Gson.
 */
package dalmelio.netsurf_direct_us.models;

import com.google.gson.Gson;

public class AccountToDetails {

    public static class Request {
        private String CustID;
        private String FinYearId;
        private String CycleId;

        public String getCycleId() {
            return CycleId;
        }

        public void setCycleId(String cycleId) {
            CycleId = cycleId;
        }

        public String getFinYearId() {
            return FinYearId;
        }

        public void setFinYearId(String finId) {
            FinYearId = finId;
        }

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String CustId) {
            CustID = CustId;
        }

    }

    public static class Response {
        /**
         * Leg is a label string, and every point figure next to it is a double.
         */
        private String Leg;
        private double TotalBPs;
        private double CarryForward;
        private double CurrentBPs;
        private double LastCycleBPs;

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

        public double getCarryForward() {
            return CarryForward;
        }

        public void setCarryForward(double carryForward) {
            CarryForward = carryForward;
        }

        public double getCurrentBPs() {
            return CurrentBPs;
        }

        public void setCurrentBPs(double currentBPs) {
            CurrentBPs = currentBPs;
        }

        public double getLastCycleBPs() {
            return LastCycleBPs;
        }

        public void setLastCycleBPs(double lastCycleBPs) {
            LastCycleBPs = lastCycleBPs;
        }
    }

    /**
     * Gson writes the fields of this outer object. Request and Response are separate static
     * classes rather than fields of it, so their values are not part of the output. A new Gson
     * instance is created on each call.
     */
    public String getString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
