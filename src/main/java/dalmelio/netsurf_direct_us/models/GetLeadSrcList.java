/*
 * Holds one lead source entry as a private int id and a String label, read and written only
 * through its getters and setters; there is no Request class here.
 */
package dalmelio.netsurf_direct_us.models;

public class GetLeadSrcList {
    public static class Response


    {
        private int CustLeadSrcId;

        public int getCustLeadSrcId() {
            return CustLeadSrcId;
        }

        public void setCustLeadSrcId(int custLeadSrcId) {
            CustLeadSrcId = custLeadSrcId;
        }

        private String CustLeadSrc;

        public String getCustLeadSrc() {
            return CustLeadSrc;
        }

        public void setCustLeadSrc(String custLeadSrc) {
            CustLeadSrc = custLeadSrc;
        }

    }


}
