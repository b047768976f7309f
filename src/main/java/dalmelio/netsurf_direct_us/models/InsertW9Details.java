/*
 * Defines a Request carrying a customer's names, tax numbers, contact details, address, account
 * number and several detail fields, and a Response carrying a return message and an int return
 * value. Every Request field, including CustId and Total1099, is a String, so this class does no
 * parsing, rounding or validation. The two nested classes are static and share no state, and each
 * accessor reads or writes exactly one private field.
 */
package dalmelio.netsurf_direct_us.models;

public class InsertW9Details {
    /**
     * All fields are Strings defaulting to null, so skipping a setter leaves that field null
     * rather than empty. An empty string and null stay distinct.
     */
    public static class Request {
        public String getCustId() {
            return CustId;
        }

        public void setCustId(String custId) {
            // this. is optional here because custId differs in case from the field CustId. It is
            // required in setTIN and setEIN, where the parameter and field names match exactly.
            this.CustId = custId;
        }

        public String getTIN() {
            return TIN;
        }

        public void setTIN(String TIN) {
            this.TIN = TIN;
        }

        public String getEIN() {
            return EIN;
        }

        public void setEIN(String EIN) {
            this.EIN = EIN;
        }

        public String getFirstName() {
            return FirstName;
        }

        public void setFirstName(String firstName) {
            FirstName = firstName;
        }

        public String getSuffix() {
            return Suffix;
        }

        public void setSuffix(String suffix) {
            Suffix = suffix;
        }

        public String getBusinessName() {
            return BusinessName;
        }

        public void setBusinessName(String businessName) {
            BusinessName = businessName;
        }

        public String getMiddleName() {
            return MiddleName;
        }

        public void setMiddleName(String middleName) {
            MiddleName = middleName;
        }

        public String getLastName() {
            return LastName;
        }

        public void setLastName(String lastName) {
            LastName = lastName;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getEmailId() {
            return EmailId;
        }

        public void setEmailId(String emailId) {
            EmailId = emailId;
        }

        public String getAddressLine1() {
            return AddressLine1;
        }

        public void setAddressLine1(String addressLine1) {
            AddressLine1 = addressLine1;
        }

        public String getAddressLine2() {
            return AddressLine2;
        }

        public void setAddressLine2(String addressLine2) {
            AddressLine2 = addressLine2;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getStateAbbr() {
            return StateAbbr;
        }

        public void setStateAbbr(String stateAbbr) {
            StateAbbr = stateAbbr;
        }

        /**
         * ZipCode is text, so a code such as 02134 keeps its leading zero.
         */
        public String getZipCode() {
            return ZipCode;
        }

        public void setZipCode(String zipCode) {
            ZipCode = zipCode;
        }

        public String getCountry() {
            return Country;
        }

        public void setCountry(String country) {
            Country = country;
        }

        /**
         * AccNumber is text, so leading zeros in a value such as 00123 are kept where an int or
         * long field would drop them.
         */
        public String getAccNumber() {
            return AccNumber;
        }

        public void setAccNumber(String accNumber) {
            AccNumber = accNumber;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        public String getRentsDtls() {
            return RentsDtls;
        }

        public void setRentsDtls(String rentsDtls) {
            RentsDtls = rentsDtls;
        }

        public String getNonEmpCompnsation() {
            return NonEmpCompnsation;
        }

        public void setNonEmpCompnsation(String nonEmpCompnsation) {
            NonEmpCompnsation = nonEmpCompnsation;
        }

        public String getOtherDtls() {
            return OtherDtls;
        }

        public void setOtherDtls(String otherDtls) {
            OtherDtls = otherDtls;
        }

        /**
         * Total1099 is stored as given and is not computed from RentsDtls, NonEmpCompnsation or
         * OtherDtls, so whoever sets them must keep them consistent.
         */
        public String getTotal1099() {
            return Total1099;
        }

        public void setTotal1099(String total1099) {
            Total1099 = total1099;
        }

        public String getCustTypeId() {
            return CustTypeId;
        }

        public void setCustTypeId(String custTypeId) {
            CustTypeId = custTypeId;
        }

        private String CustId;
        private String TIN;
        private String EIN;
        private String FirstName;
        private String Suffix;
        private String BusinessName;
        private String MiddleName;
        private String LastName;
        private String MobileNumber;
        private String EmailId;
        private String AddressLine1;
        private String AddressLine2;
        private String CityName;
        private String StateAbbr;
        private String ZipCode;
        private String Country;
        private String AccNumber;
        private String Remarks;
        private String RentsDtls;
        private String NonEmpCompnsation;
        private String OtherDtls;
        private String Total1099;
        private String CustTypeId;
    }

    /**
     * In this Response, Retu_Value is an int and the message getter is getRetu_Message with a
     * capital M. IBOChangeOrderStatusResult instead has a String Retu_Value and getRetu_message.
     */
    public static class Response {
        public String getRetu_Message() {
            return Retu_Message;
        }

        public void setRetu_Message(String retu_Message) {
            Retu_Message = retu_Message;
        }

        /**
         * Retu_Value defaults to 0 when never set, so a 0 alone cannot distinguish an unset
         * response from one that carried zero.
         */
        public int getRetu_Value() {
            return Retu_Value;
        }

        public void setRetu_Value(int retu_Value) {
            Retu_Value = retu_Value;
        }

        private String Retu_Message;
        private int Retu_Value;
    }
}
