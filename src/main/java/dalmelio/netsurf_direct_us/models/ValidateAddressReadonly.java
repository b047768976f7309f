/*
 * Plain request and reply holders for an address check. Request carries a numeric CountryId with a
 * state abbreviation and a city name. Response returns Retu_Value, a message, and numeric StateId
 * and CityId. The accessors copy values in and out without checks.
 */
package dalmelio.netsurf_direct_us.models;

public class ValidateAddressReadonly {

    public static class Response {


        /**
         * These are primitive ints, so an unset Retu_Value, StateId or CityId reads as 0 rather
         * than null, and a reader cannot tell 0 from missing.
         */
        private int Retu_Value;

        private int StateId;

        private int CityId;

        private String Retu_message;



        public int getRetu_Value() {
            return this.Retu_Value;
        }

        public void setRetu_Value(int Retu_Value) {
            this.Retu_Value = Retu_Value;
        }

        public int getStateId() {
            return this.StateId;
        }

        public void setStateId(int StateId) {
            this.StateId = StateId;
        }

        public int getCityId() {
            return this.CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getRetu_message() {
            return this.Retu_message;
        }

        public void setRetu_message(String Retu_message) {
            this.Retu_message = Retu_message;
        }

    }

    public static class Request {


        private int CountryId;

        private String StateAbbr;

        private String City;


        public int getCountryId() {
            return this.CountryId;
        }

        public void setCountryId(int CountryId) {
            this.CountryId = CountryId;
        }

        public String getStateAbbr() {
            return this.StateAbbr;
        }

        public void setStateAbbr(String StateAbbr) {
            this.StateAbbr = StateAbbr;
        }

        public String getCity() {
            return this.City;
        }

        public void setCity(String City) {
            this.City = City;
        }

    }
}
