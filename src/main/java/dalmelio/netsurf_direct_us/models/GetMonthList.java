/*
 * Describes a month list: Request carries a country id as a String, and each Response entry gives
 * a month number, two String forms of the month, a cycle id and a flag. Accessors store and return
 * values unchanged.
 */
package dalmelio.netsurf_direct_us.models;

public class GetMonthList {
    public static class Response {

        /**
         * MonthNo is not range-checked, so 0 or 13 is stored as given.
         */
        int MonthNo;
        String NameOfMonth, StrMonth;
        int CurrCycleId;
        /**
         * iscurr defaults to false until setIscurr is called, and its reader is getIscurr.
         */
        boolean iscurr;



        public void setMonthNo(int monthNo) {
            MonthNo = monthNo;
        }

        public int getMonthNo() {
            return MonthNo;
        }





        public void setNameOfMonth(String nameOfMonth) {
            NameOfMonth = nameOfMonth;
        }

        public String getNameOfMonth() {
            return NameOfMonth;
        }


        public void setStrMonth(String strMonth) {
            StrMonth = strMonth;
        }

        public String getStrMonth() {
            return StrMonth;
        }


        public void setCurrCycleId(int currCycleId) {
            CurrCycleId = currCycleId;
        }

        public int getCurrCycleId() {
            return CurrCycleId;
        }


        public void setIscurr(boolean iscurr) {
            this.iscurr = iscurr;
        }

        public boolean getIscurr() {
            return this.iscurr;
        }

    }

    public static class Request {
        String CountryId;
        public void setCountryId(String countryId) {
            CountryId = countryId;
        }

        public String getCountryId() {
            return CountryId;
        }
    }

}
