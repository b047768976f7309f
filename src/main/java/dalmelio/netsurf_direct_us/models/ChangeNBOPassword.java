/*
 * Holds the bodies of a password-change call. Request carries a customer id with the old and new
 * password, and Response brings back an int flag and a message. Each field has a plain getter and
 * setter.
 */
package dalmelio.netsurf_direct_us.models;

public class ChangeNBOPassword {

    public static class Response {

        /**
         * ReturnFlag is package-private, unlike the private Returnmsg, so other code in this
         * package can read it without the getter.
         */
        int ReturnFlag;
        private String Returnmsg;

        public int getReturnFlag() {
            return ReturnFlag;
        }

        public void setReturnFlag(int returnFlag) {
            ReturnFlag = returnFlag;
        }

        public String getReturnmsg() {
            return Returnmsg;
        }

        public void setReturnmsg(String returnmsg) {
            Returnmsg = returnmsg;
        }

    }

    public static class Request {

        private String CustId;
        private String OldPassword;
        private String NewPassword;


        public String getCustId() {
            return CustId;
        }

        public void setCustId(String custId) {
            CustId = custId;
        }

        public String getOldPassword() {
            return OldPassword;
        }

        public void setOldPassword(String oldPassword) {
            OldPassword = oldPassword;
        }

        public String getNewPassword() {
            return NewPassword;
        }

        public void setNewPassword(String newPassword) {
            NewPassword = newPassword;
        }
    }

}
