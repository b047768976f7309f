/*
 * Request asks for the cities of one state in one country, and Response describes a single city
 * with its name, its own id and the ids of the country and state it belongs to. All ids here are
 * ints.
 */
package dalmelio.netsurf_direct_us.models;

public class GetAllCity {

    public static class Response {
        private String CityName;
        private int CityId;
        private int CountryId;
        private int StateId;

        public int getCountryId() {
            return CountryId;
        }

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }

        public int getStateId() {
            return StateId;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public String getCityName() {
            return CityName;
        }

        public void setCityName(String cityName) {
            CityName = cityName;
        }
    }

    /**
     * Both ids stay 0 when no setter has been called, and a Gson-built body then sends them as 0.
     */
    public static class Request {
        private int CountryId;
        private int StateId;

        /**
         * StateId and CountryId have the same names as in Response, so a city's parent ids can be
         * copied straight across.
         */
        public int getStateId() {
            return StateId;
        }

        public void setStateId(int stateId) {
            StateId = stateId;
        }

        public int getCountryId() {
            return CountryId;
        }

        public void setCountryId(int countryId) {
            CountryId = countryId;
        }
    }
}
