/*
 * Pairs a request carrying a String customer number with a response holding a single page URL
 * String, each stored and returned unchanged by its setter and getter.
 */
package dalmelio.netsurf_direct_us.models;

public class GetMyPageURL
{
    public static class Request {

        String CustNo;

        public void setCustNo(String custNo) {
            CustNo = custNo;
        }

        public String getCustNo() {
            return CustNo;
        }

    }

    public static class Response {


        String MyPageUrl;
        public void setMyPageUrl(String myPageUrl) {
            MyPageUrl = myPageUrl;
        }
        public String getMyPageUrl() {
            return MyPageUrl;
        }
    }
}
