/*
 * Carries a device token registration. Request sends a customer id, a device token id and a
 * country id, and Response returns a device token id. Here CustID is an int and CountryId is a
 * String.
 */
package dalmelio.netsurf_direct_us.models;

public class FirebaseModel {

    public static class Response {

        private String DeviceTokenId;

        public String getDeviceTokenId() {
            return DeviceTokenId;
        }

        public void setDeviceTokenId(String DeviceTokenId) {
            this.DeviceTokenId = DeviceTokenId;
        }
    }

    public static class Request {

        private int CustID;
        /**
         * Uses the same field name as Response, so both map the same JSON key.
         */
        private String DeviceTokenId;
        private String CountryId;

        public int getCustID() {
            return CustID;
        }

        public void setCustID(int CustID) {
            this.CustID = CustID;
        }

        public String getDeviceTokenId() {
            return DeviceTokenId;
        }

        public void setDeviceTokenId(String DeviceTokenId) {
            this.DeviceTokenId = DeviceTokenId;
        }

        public String getCountryId() {
            return CountryId;
        }

        public void setCountryId(String CountryId) {
            this.CountryId = CountryId;
        }
    }
}
