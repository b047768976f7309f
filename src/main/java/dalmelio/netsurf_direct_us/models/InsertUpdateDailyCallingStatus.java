/*
 * Defines a Request for recording a call status, carrying customer, target, club and call details,
 * and a Response carrying an info message and an int validity code. Each accessor touches one
 * private field without checks.
 */
package dalmelio.netsurf_direct_us.models;

public class InsertUpdateDailyCallingStatus {


    public static class Request {

        /**
         * CustID, DailyTarget and ClubId are ints that read as 0 until set, so an unset value
         * cannot be told apart from an explicit zero.
         */
        private int CustID;

        public int getDailyTarget() {
            return DailyTarget;
        }

        public void setDailyTarget(int dailyTarget) {
            DailyTarget = dailyTarget;
        }

        public int getClubId() {
            return ClubId;
        }

        public void setClubId(int clubId) {
            ClubId = clubId;
        }

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int custID) {
            CustID = custID;
        }

        /**
         * CallTypeId, CalledPersonName and CalledDate are all Strings, so the date travels as text
         * and no format is checked here.
         */
        public void setCallTypeId(String callTypeId) {
            CallTypeId = callTypeId;
        }

        public void setCalledPersonName(String calledPersonName) {
            CalledPersonName = calledPersonName;
        }

        public void setCalledDate(String calledDate) {
            CalledDate = calledDate;
        }

        private int DailyTarget;
        private int ClubId;
        private String CallTypeId;
        private String CalledPersonName;
        private String CalledDate;
    }

    public static class Response {

        public String getInfoMessage() {
            return InfoMessage;
        }

        public void setInfoMessage(String infoMessage) {
            InfoMessage = infoMessage;
        }

        /**
         * IsValid is an int, not a boolean, so callers compare it to a number. It is 0 when never
         * set.
         */
        public int getIsValid() {
            return IsValid;
        }

        public void setIsValid(int isValid) {
            IsValid = isValid;
        }

        private String InfoMessage;
        private int IsValid;
    }
}
