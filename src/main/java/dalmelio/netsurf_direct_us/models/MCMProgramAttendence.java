/*
 * Groups the request and reply for a program attendance call: Request carries a program id, a
 * customer id and an int attendance value, and Response carries one int result.
 */
package dalmelio.netsurf_direct_us.models;

public class MCMProgramAttendence {
    public static class Request {

        private int ProgramId;
        private int CustID;

        public int getIsAttending() {
            return IsAttending;
        }

        public void setIsAttending(int isAttending) {
            IsAttending = isAttending;
        }

        private int IsAttending;

        public int getProgramId() {
            return ProgramId;
        }

        public void setProgramId(int programId) {
            ProgramId = programId;
        }

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int custID) {
            CustID = custID;
        }
    }

    public static class Response {

        public int getRetu_Val() {
            return Retu_Val;
        }

        /**
         * The setter is named setResult but writes Retu_Val, so it pairs with getRetu_Val.
         */
        public void setResult(int retu_Val) {
            Retu_Val = retu_Val;
        }

        private int Retu_Val;


    }
}
