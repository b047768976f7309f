/*
 * Holds the customer id sent for a daily calling target lookup and the three counts returned for
 * it, each behind a plain getter and setter. All fields are private ints that default to 0, so an
 * unset response reads as zero rather than missing.
 */
package dalmelio.netsurf_direct_us.models;

public class GetUpdatedDailyCallingTarget {


    public static class Request {

        private int CustID;

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int custID) {
            this.CustID = custID;
        }
    }

    /**
     * No relation among the three counts is checked: RemainingCalling is stored as given, not
     * computed from DailyCallingTarget minus AchievedCalling.
     */
    public static class Response {

        private int RemainingCalling;

        public int getRemainingCalling() {
            return RemainingCalling;
        }

        public void setRemainingCalling(int remainingCalling) {
            RemainingCalling = remainingCalling;
        }

        public int getAchievedCalling() {
            return AchievedCalling;
        }

        public void setAchievedCalling(int achievedCalling) {
            AchievedCalling = achievedCalling;
        }

        public int getDailyCallingTarget() {
            return DailyCallingTarget;
        }

        public void setDailyCallingTarget(int dailyCallingTarget) {
            DailyCallingTarget = dailyCallingTarget;
        }

        private int AchievedCalling;
        private int DailyCallingTarget;
    }
}
