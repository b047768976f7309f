/*
 * Holds the login exchange. Request carries a user id, a password, a country id, a preferred
 * language id and an int login source. Response returns the customer's numeric ids, status, paid
 * and active values, contact details, names, a return message and a customer number. Neither class
 * uses @Expose, and each field has a plain getter and setter.
 */
package dalmelio.netsurf_direct_us.models;

public class DistributorLogin {

    public static class Response {

        /**
         * CustId is an int and is separate from the String CustNo at the end of this class.
         */
        private int CustId;
        /**
         * IsPaid is an int, while IsActive below is a boolean, so the two are read differently.
         */
        private int IsPaid;
        private int StatusId;
        private int IntroducerId;
        private int ParentId;
        private String MobileNumber;
        /**
         * Its getter is getIsActive, following the field name rather than the usual isX form for
         * booleans.
         */
        private boolean IsActive;
        /**
         * BirthDate stays a String, so no date parsing happens when it is read.
         */
        private String BirthDate;
        private String LastName;
        private String EmailId;
        private String FirstName;
        private String MiddleName;
        /**
         * The underscore in Retu_Message carries into the names of its getter and setter.
         */
        private String Retu_Message;
        private String CustNo;

        public int getCustId() {
            return CustId;
        }

        public void setCustId(int CustId) {
            this.CustId = CustId;
        }

        public int getIsPaid() {
            return IsPaid;
        }

        public void setIsPaid(int IsPaid) {
            this.IsPaid = IsPaid;
        }

        public int getStatusId() {
            return StatusId;
        }

        public void setStatusId(int StatusId) {
            this.StatusId = StatusId;
        }

        public int getIntroducerId() {
            return IntroducerId;
        }

        public void setIntroducerId(int IntroducerId) {
            this.IntroducerId = IntroducerId;
        }

        public int getParentId() {
            return ParentId;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String MobileNumber) {
            this.MobileNumber = MobileNumber;
        }

        public boolean getIsActive() {
            return IsActive;
        }

        public void setIsActive(boolean IsActive) {
            this.IsActive = IsActive;
        }

        public String getBirthDate() {
            return BirthDate;
        }

        public void setBirthDate(String BirthDate) {
            this.BirthDate = BirthDate;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String LastName) {
            this.LastName = LastName;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String EmailId) {
            this.EmailId = EmailId;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String FirstName) {
            this.FirstName = FirstName;
        }

        public String getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(String MiddleName) {
            this.MiddleName = MiddleName;
        }

        public String getRetu_Message() {
            return Retu_Message;
        }

        public void setRetu_Message(String Retu_Message) {
            this.Retu_Message = Retu_Message;
        }
        public String getCustNo() {
            return CustNo;
        }

        public void setCustNo(String CustNo) {
            this.CustNo = CustNo;
        }
    }


    public static class Request {

        private String UserId;
        private String UserPassword;
        private String CountryId;
        private String PrefLanguageId;
        /**
         * LoginSrc is the only int in Request; the user, country and language ids are all Strings.
         */
        private int LoginSrc;

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public String getUserPassword() {
            return UserPassword;
        }

        public void setUserPassword(String UserPassword) {
            this.UserPassword = UserPassword;
        }

        public String getCountryId() {
            return CountryId;
        }

        public void setCountryId(String CountryId) {
            this.CountryId = CountryId;
        }

        public String getPrefLanguageId() {
            return PrefLanguageId;
        }

        public void setPrefLanguageId(String PrefLanguageId) {
            this.PrefLanguageId = PrefLanguageId;
        }

        public int getLoginSrc() {
            return LoginSrc;
        }

        public void setLoginSrc(int loginSrc) {
            LoginSrc = loginSrc;
        }
    }
}
