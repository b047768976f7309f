/*
 * Groups the request and response of a comparison between a current cycle and a last cycle.
 * Request carries only a customer id. Response returns, for each of the two cycles, its id plus
 * Reg, Rep and Total counts and turnovers, all as doubles and mapped by Gson through @Expose.
 * getString serializes a whole Response back to JSON with a default Gson.
 */
package dalmelio.netsurf_direct_us.models;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

public class CycleCompareToDetail {


    public static class Response {

        /**
         * The Current* fields and the Last* fields declared after them form matching pairs, one
         * for each measure, so a measure added to one cycle needs its twin in the other.
         */
        @Expose
        private int CurrentCycleId;
        /**
         * Counts are declared double, so a whole-number count in the JSON is read as, for example,
         * 12.0.
         */
        @Expose
        private double CurrentCycleRegCount;
        @Expose
        private double CurrentCycleRegTurnover;
        @Expose
        private double CurrentCycleRepCount;
        @Expose
        private double CurrentCycleRepTurnover;
        /**
         * Total values are fields of their own; nothing in this class computes them from the Reg
         * and Rep values.
         */
        @Expose
        private double CurrentCycleTotalCount;
        @Expose
        private double CurrentCycleTotalTurnover;
        @Expose
        private int LastCycleId;
        @Expose
        private double LastCycleRegCount;
        @Expose
        private double LastCycleRegTurnover;
        @Expose
        private double LastCycleRepCount;
        @Expose
        private double LastCycleRepTurnover;
        @Expose
        private double LastCycleTotalCount;
        @Expose
        private double LastCycleTotalTurnover;

        public String getString() {
            return new Gson().toJson(this);
        }
        public int getCurrentCycleId() {
            return CurrentCycleId;
        }

        public void setCurrentCycleId(int CurrentCycleId) {
            this.CurrentCycleId = CurrentCycleId;
        }

        public double getCurrentCycleRegCount() {
            return CurrentCycleRegCount;
        }

        public void setCurrentCycleRegCount(double CurrentCycleRegCount) {
            this.CurrentCycleRegCount = CurrentCycleRegCount;
        }

        public double getCurrentCycleRegTurnover() {
            return CurrentCycleRegTurnover;
        }

        public void setCurrentCycleRegTurnover(double CurrentCycleRegTurnover) {
            this.CurrentCycleRegTurnover = CurrentCycleRegTurnover;
        }

        public double getCurrentCycleRepCount() {
            return CurrentCycleRepCount;
        }

        public void setCurrentCycleRepCount(double CurrentCycleRepCount) {
            this.CurrentCycleRepCount = CurrentCycleRepCount;
        }

        public double getCurrentCycleRepTurnover() {
            return CurrentCycleRepTurnover;
        }

        public void setCurrentCycleRepTurnover(double CurrentCycleRepTurnover) {
            this.CurrentCycleRepTurnover = CurrentCycleRepTurnover;
        }

        public double getCurrentCycleTotalCount() {
            return CurrentCycleTotalCount;
        }

        public void setCurrentCycleTotalCount(double CurrentCycleTotalCount) {
            this.CurrentCycleTotalCount = CurrentCycleTotalCount;
        }

        public double getCurrentCycleTotalTurnover() {
            return CurrentCycleTotalTurnover;
        }

        public void setCurrentCycleTotalTurnover(double CurrentCycleTotalTurnover) {
            this.CurrentCycleTotalTurnover = CurrentCycleTotalTurnover;
        }

        public int getLastCycleId() {
            return LastCycleId;
        }

        public void setLastCycleId(int LastCycleId) {
            this.LastCycleId = LastCycleId;
        }

        public double getLastCycleRegCount() {
            return LastCycleRegCount;
        }

        public void setLastCycleRegCount(double LastCycleRegCount) {
            this.LastCycleRegCount = LastCycleRegCount;
        }

        public double getLastCycleRegTurnover() {
            return LastCycleRegTurnover;
        }

        public void setLastCycleRegTurnover(double LastCycleRegTurnover) {
            this.LastCycleRegTurnover = LastCycleRegTurnover;
        }

        public double getLastCycleRepCount() {
            return LastCycleRepCount;
        }

        public void setLastCycleRepCount(double LastCycleRepCount) {
            this.LastCycleRepCount = LastCycleRepCount;
        }

        public double getLastCycleRepTurnover() {
            return LastCycleRepTurnover;
        }

        public void setLastCycleRepTurnover(double LastCycleRepTurnover) {
            this.LastCycleRepTurnover = LastCycleRepTurnover;
        }

        public double getLastCycleTotalCount() {
            return LastCycleTotalCount;
        }

        public void setLastCycleTotalCount(double LastCycleTotalCount) {
            this.LastCycleTotalCount = LastCycleTotalCount;
        }

        public double getLastCycleTotalTurnover() {
            return LastCycleTotalTurnover;
        }

        public void setLastCycleTotalTurnover(double LastCycleTotalTurnover) {
            this.LastCycleTotalTurnover = LastCycleTotalTurnover;
        }
    }


    public static class Request {
        private int CustID;

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int CustID) {
            this.CustID = CustID;
        }
    }
}
