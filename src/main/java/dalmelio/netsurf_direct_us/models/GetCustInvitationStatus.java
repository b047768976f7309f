/*
 * Carries an invitation status query and its counts: Request holds a customer id with country and
 * month filters as Strings, and Response holds integer counts for StarterKit, JP300, JP500 and
 * JP800 plus accepted and pending totals. Each setter stores its argument and each getter returns
 * it, with no arithmetic between fields.
 */
package dalmelio.netsurf_direct_us.models;

public class GetCustInvitationStatus {
    public static class Response {


        int StarterKit;
        int JP300, JP500, JP800;
        /**
         * TotalAccepted and TotalPending are stored as given, not computed from StarterKit or the
         * JP fields, so they need not equal any sum of them.
         */
        int TotalAccepted;
        int TotalPending;

        public int getStarterKit() {
            return StarterKit;
        }

        public void setStarterKit(int starterKit) {
            StarterKit = starterKit;
        }


        public void setJP300(int JP300) {
            this.JP300 = JP300;
        }

        public int getJP300() {
            return JP300;
        }

        public void setJP500(int JP500) {
            this.JP500 = JP500;
        }

        public int getJP500() {
            return JP500;
        }

        public void setJP800(int JP800) {
            this.JP800 = JP800;
        }

        public int getJP800() {
            return JP800;
        }


        public void setTotalAccepted(int totalAccepted) {
            TotalAccepted = totalAccepted;
        }

        public int getTotalAccepted() {
            return TotalAccepted;
        }


        public void setTotalPending(int totalPending) {
            TotalPending = totalPending;
        }

        public int getTotalPending() {
            return TotalPending;
        }


    }


    public static class Request {

        int CustID;
        /**
         * CountryId and MonthId stay null until set.
         */
        String CountryId, MonthId;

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


    }

}
