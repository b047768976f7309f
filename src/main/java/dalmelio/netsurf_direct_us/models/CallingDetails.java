/*
 * Defines the data for recording a call and the reply to it. Request holds the customer id, mobile
 * number, call date, called person's name, a status code and a call type id. Response holds an int
 * validity value and an info message. The two nested classes share no state.
 */
package dalmelio.netsurf_direct_us.models;

public class CallingDetails {
    public static class Request {

        /**
         * CustID is an int here, while AccountRequest and AccountToDetails.Request carry customer
         * ids as strings.
         */
        private int CustID;
        private String MobileNumber;
        /**
         * CalledDate is a plain string, so no date format is checked here.
         */
        private String CalledDate;
        private String CalledPersonName;
        private int CallStatus;
        /**
         * This field shares its name and int type with the id field of CallingType.
         */
        private int CallTypeId;

        public int getCallTypeId() {
            return CallTypeId;
        }

        public void setCallTypeId(int callTypeId) {
            CallTypeId = callTypeId;
        }

        public int getCallStatus() {
            return CallStatus;
        }

        public void setCallStatus(int callStatus) {
            CallStatus = callStatus;
        }

        public String getCalledPersonName() {
            return CalledPersonName;
        }

        public void setCalledPersonName(String calledPersonName) {
            CalledPersonName = calledPersonName;
        }

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int custID) {
            CustID = custID;
        }

        public String getCalledDate() {
            return CalledDate;
        }

        public void setCalledDate(String calledDate) {
            CalledDate = calledDate;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }


    }


    public static class Response {

        /**
         * IsValid is an int rather than a boolean, so callers compare it with numeric values.
         */
        private int IsValid;
        private String InfoMessage;

        public int getIsValid() {
            return IsValid;
        }

        public void setIsValid(int isValid) {
            IsValid = isValid;
        }

        public String getInfoMessage() {
            return InfoMessage;
        }

        public void setInfoMessage(String infoMessage) {
            InfoMessage = infoMessage;
        }
    }
}
