/*
 * Models a customer address lookup: Request holds a customer id and an address type id, both
 * Strings, plus an int country id, and each Response describes one stored address with its ids,
 * two address lines, location, city, state, zip code, country and recipient details. Both classes
 * only store and return values through paired getters and setters; the fields are package-private,
 * so code in the same package can bypass the accessors.
 */
package dalmelio.netsurf_direct_us.models;

public class GetCustomerMasterAddress
{
    public static class Response {
        /**
         * Response keeps both ids and names for city, state and country, such as CityId and
         * CityName; they are set independently, so nothing here keeps an id matching its name.
         */
        int CustAddId;
        int CustId;
        int CityId;
        int StateId;
        /**
         * AddressTypeFlag is an int while the Request filter AddressTypeId is a String, so
         * comparing them needs a conversion, for example Integer.parseInt("2") gives 2.
         */
        int AddressTypeFlag;
        String AddressLine1;
        String AddressLine2;
        String Location;
        int CountryId;
        String CityName;

        public void setCustAddId(int custAddId) {
            CustAddId = custAddId;
        }

        public int getCustAddId() {
            return CustAddId;
        }

        public void setCustId(int custId) {
            CustId = custId;
        }

        public int getCustId() {
            return CustId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public int getCityId() {
            return CityId;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        public int getStateId() {
            return StateId;
        }

        public void setAddressTypeFlag(int addressTypeFlag) {
            AddressTypeFlag = addressTypeFlag;
        }

        public int getAddressTypeFlag() {
            return AddressTypeFlag;
        }

        public void setAddressLine1(String addressLine1) {
            AddressLine1 = addressLine1;
        }

        public String getAddressLine1() {
            return AddressLine1;
        }

        public void setAddressLine2(String addressLine2) {
            AddressLine2 = addressLine2;
        }

        public String getAddressLine2() {
            return AddressLine2;
        }

        public void setLocation(String location) {
            Location = location;
        }

        public String getLocation() {
            return Location;
        }

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getCountryId() {
            return CountryId;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }

        public String getCityName() {
            return CityName;
        }


        String StateName;
        public void setStateName(String stateName) {
            StateName = stateName;
        }
        public String getStateName() {
            return StateName;
        }

        /**
         * ZipCode is a String, so leading zeros survive, as in "02134", which as an int would
         * become 2134.
         */
        String ZipCode;
        public void setZipCode(String zipCode) {
            ZipCode = zipCode;
        }
        public String getZipCode() {
            return ZipCode;
        }



        String RecipientName;

        public void setRecipientName(String recipientName) {
            RecipientName = recipientName;
        }

        public String getRecipientName() {
            return RecipientName;
        }

        /**
         * RecipientPhone is stored without any format check.
         */
        String RecipientPhone;

        public void setRecipientPhone(String recipientPhone) {
            RecipientPhone = recipientPhone;
        }

        public String getRecipientPhone() {
            return RecipientPhone;
        }



        String CountryName;

        public void setCountryName(String countryName) {
            CountryName = countryName;
        }

        public String getCountryName() {
            return CountryName;
        }


        /**
         * StateAbbr is stored separately from StateName, and either stays null if its setter is
         * never called.
         */
        String StateAbbr;

        public void setStateAbbr(String stateAbbr) {
            StateAbbr = stateAbbr;
        }

        public String getStateAbbr() {
            return StateAbbr;
        }

    }

    public static class Request {

        /**
         * CustID is a String here, while CountryId is an int that reads as 0 if never set.
         */
        String CustID;
        String AddressTypeId;
        int CountryId;

        public void setAddressTypeId(String addressTypeId) {
            AddressTypeId = addressTypeId;
        }

        public String getAddressTypeId() {
            return AddressTypeId;
        }

        public void setCustID(String custID) {
            CustID = custID;
        }

        public String getCustID() {
            return CustID;
        }

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getCountryId() {
            return CountryId;
        }
    }

}
