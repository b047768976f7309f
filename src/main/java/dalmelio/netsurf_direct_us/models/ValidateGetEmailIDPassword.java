/*
 * Request and reply holders for a lookup by email. Request sends EmailId, CountryId and
 * BuyerTypeId, all as strings. Response returns Retu_value, Retu_Mess, LoginEmailId and UserName.
 * The accessors store and return values unchanged.
 */
package dalmelio.netsurf_direct_us.models;

public class ValidateGetEmailIDPassword {

    public static class Response {

        private String Retu_Mess;
        /**
         * Unlike the other Response fields this one is a package-private primitive int, so it
         * reads 0 until it is set.
         */
        int Retu_value;
        public int getRetu_value() {
        return Retu_value;
    }

        public void setRetu_value(int retu_value) {
            Retu_value = retu_value;
        }
        private String LoginEmailId;

        private String UserName;

        public String getRetu_Mess() {
            return this.Retu_Mess;
        }

        public void setRetu_Mess(String Retu_Mess) {
            this.Retu_Mess = Retu_Mess;
        }

        public String getLoginEmailId() {
            return this.LoginEmailId;
        }

        public void setLoginEmailId(String LoginEmailId) {
            this.LoginEmailId = LoginEmailId;
        }

        public String getUserName() {
            return this.UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

    }

    public static class Request {

        private String EmailId;

        /**
         * CountryId is a String here, while ValidateAddressReadonly.Request keeps it as an int.
         */
        private String CountryId;

        private String BuyerTypeId;

        public String getEmailId() {
            return this.EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        public String getCountryId() {
            return this.CountryId;
        }

        public void setCountryId(String CountryId) {
            this.CountryId = CountryId;
        }

        public String getBuyerTypeId() {
            return this.BuyerTypeId;
        }

        public void setBuyerTypeId(String BuyerTypeId) {
            this.BuyerTypeId = BuyerTypeId;
        }
    }
}
