/*
 * Models an invitation-list query: Request names the customer and filters by country, month and
 * joining status, all three passed as Strings, and each Response row describes one invitation with
 * the invitee's contact details, country, status, dates, lead source and activation link. Fields
 * are package-private and each has a plain getter and setter, so values pass through unchanged and
 * unset fields stay 0 or null. Dates here are Strings, so these classes do no parsing or ordering
 * of them.
 */
package dalmelio.netsurf_direct_us.models;

public class GetCustInvitationList {
    public static class Response {


        /**
         * CustInviteId is an int whose setter accepts any value, including 0 or a negative number,
         * without checks.
         */
        int CustInviteId;
        int CountryId;
        String MobileNumber;
        int PrefLanguageId;
        String FirstName;
        String EmailId;
        String CountryName;
        String CountryCode;
        /**
         * Several fields share one declaration here; they are still independent, and each starts
         * as null.
         */
        String InviteStatus, DateOfInvitation, ValidTill;
        String CustLeadSrc;
        /**
         * ActivationLink is stored as the raw String given; it is not parsed or validated as a
         * URL.
         */
        String ActivationLink;
        int JoiningPackSchId;
        String MappedStatus, DateOfAccepted, CityName;
        String LastName, MiddleName;

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getMappedStatus() {
            return MappedStatus;
        }

        public void setMappedStatus(String mappedStatus) {
            MappedStatus = mappedStatus;
        }

        public int getJoiningPackSchId() {
            return JoiningPackSchId;
        }

        public void setJoiningPackSchId(int joiningPackSchId) {
            JoiningPackSchId = joiningPackSchId;
        }

        /**
         * CustLeadSrcId sits beside the String CustLeadSrc; the two are set separately and nothing
         * here keeps them consistent.
         */
        int CustLeadSrcId;

        public void setCustLeadSrcId(int custLeadSrcId) {
            CustLeadSrcId = custLeadSrcId;
        }

        public int getCustLeadSrcId() {
            return CustLeadSrcId;
        }


        public int getCustInviteId() {
            return CustInviteId;
        }

        public void setCustInviteId(int custInviteId) {
            CustInviteId = custInviteId;
        }

        public int getCountryId() {
            return CountryId;
        }

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getPrefLanguageId() {
            return PrefLanguageId;
        }

        public void setPrefLanguageId(int prefLanguageId) {
            PrefLanguageId = prefLanguageId;
        }

        /**
         * InvitationBy and ParentId default to 0 when a row never sets them, so an unset value
         * can't be told apart from an explicit 0.
         */
        int InvitationBy;

        public void setInvitationBy(int invitationBy) {
            InvitationBy = invitationBy;
        }

        public int getInvitationBy() {
            return InvitationBy;
        }

        int ParentId;

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public int getParentId() {
            return ParentId;
        }

        /**
         * This field is lower-case monthId, unlike its neighbours, while getMonthId and setMonthId
         * keep the usual accessor names; it is an int here but MonthId in Request is a String.
         */
        int monthId;

        public int getMonthId() {
            return monthId;
        }

        public void setMonthId(int monthId) {
            this.monthId = monthId;
        }


        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getLastName() {
            return LastName;
        }

        public String getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(String middleName) {
            MiddleName = middleName;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        /**
         * setParam1 writes the same MobileNumber field as setMobileNumber, so whichever is called
         * last decides what getMobileNumber returns.
         */
        public void setParam1(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public String getCountryName() {
            return CountryName;
        }

        public void setCountryName(String countryName) {
            CountryName = countryName;
        }

        public String getCountryCode() {
            return CountryCode;
        }

        public void setCountryCode(String countryCode) {
            CountryCode = countryCode;
        }

        public String getInviteStatus() {
            return InviteStatus;
        }

        public void setInviteStatus(String inviteStatus) {
            InviteStatus = inviteStatus;
        }

        public String getDateOfInvitation() {
            return DateOfInvitation;
        }

        public void setDateOfInvitation(String dateOfInvitation) {
            DateOfInvitation = dateOfInvitation;
        }

        public String getValidTill() {
            return ValidTill;
        }

        public void setValidTill(String validTill) {
            ValidTill = validTill;
        }

        public String getCustLeadSrc() {
            return CustLeadSrc;
        }

        public void setCustLeadSrc(String custLeadSrc) {
            CustLeadSrc = custLeadSrc;
        }

        public String getActivationLink() {
            return ActivationLink;
        }

        public void setActivationLink(String activationLink) {
            ActivationLink = activationLink;
        }

        public String getDateOfAccepted() {
            return DateOfAccepted;
        }

        public void setDateOfAccepted(String dateOfAccepted) {
            DateOfAccepted = dateOfAccepted;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }
    }


    /**
     * Request holds CountryId and MonthId as Strings, unlike the int CountryId and monthId in
     * Response, so callers convert first, for example Integer.toString(5) gives "5" before
     * setting.
     */
    public static class Request {

        int CustID;
        /**
         * An unset filter stays null rather than an empty string.
         */
        String CountryId, MonthId, JoiningStatus;

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int custID) {
            CustID = custID;
        }

        public void setCountryId(String countryId) {
            CountryId = countryId;
        }

        public String getCountryId() {
            return CountryId;
        }


        public void setMonthId(String monthId) {
            MonthId = monthId;
        }

        public String getMonthId() {
            return MonthId;
        }

        public void setJoiningStatus(String joiningStatus) {
            JoiningStatus = joiningStatus;
        }

        public String getJoiningStatus() {
            return JoiningStatus;
        }


    }


}
