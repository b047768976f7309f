/*
 * Groups the request and response shapes for an account profile lookup as two static nested
 * classes that share no state. Request carries a country id and a customer id, both as strings.
 * Response carries the customer's name, reference, club, region, join date, cycle labels, image
 * path and a set of amounts. Its bonus, income, profit and commission amounts are doubles, so
 * fractional values are kept. CustId, W9FormStatus and DistributorDiscount stay ints. The outer
 * class has no members of its own.
 */
package dalmelio.netsurf_direct_us.models;

public class AccountProfileData {

    /**
     * Ids are strings here even though Response.CustId is an int, so moving a value between them
     * needs parsing or formatting.
     */
    public static class Request {
        private String CountryId;
        private String CustID;

        public String getCountryId() {
            return CountryId;
        }

        public void setCountryId(String countryId) {
            CountryId = countryId;
        }

        public String getCustID() {
            return CustID;
        }

        public void setCustID(String custID) {
            CustID = custID;
        }
    }

    public static class Response {
        private String Club;
        private String JoinDate;
        private String LastCycle;
        private String CurrentCycle;
        private String imagepath;

        /**
         * These methods are declared above the CustId field they use. Field position in the class
         * body does not limit access from methods.
         */
        public int getCustId() {
            return CustId;
        }

        public void setCustId(int custId) {
            CustId = custId;
        }

        private int CustId;
        private int W9FormStatus;
        /**
         * Doubles keep fractional amounts such as 1250.75, which assigning to AccountInfo's int
         * fields by cast would cut to 1250.
         */
        private double CumulativeIncome;
        private double RetailProfit;
        private String RefNo;
        private String Name;
        private double WelcomeBonus;
        private double BusinessCommission;
        private double RetailBusinessDevelopmentBonus;
        private double LeadershipBonus;
        private double PresidentialBonus;
        private String Region;
        /**
         * DistributorDiscount is the one amount-like field kept as an int, so it cannot hold a
         * fraction.
         */
        private int DistributorDiscount;

        public int getDistributorDiscount() {
            return DistributorDiscount;
        }

        public void setDistributorDiscount(int distributorDiscount) {
            DistributorDiscount = distributorDiscount;
        }

        public int getW9FormStatus() {
            return W9FormStatus;
        }

        public void setW9FormStatus(int w9FormStatus) {
            W9FormStatus = w9FormStatus;
        }

        public double getCumulativeIncome() {
            return CumulativeIncome;
        }

        public void setCumulativeIncome(double cumulativeIncome) {
            CumulativeIncome = cumulativeIncome;
        }

        public double getRetailProfit() {
            return RetailProfit;
        }

        public void setRetailProfit(double retailProfit) {
            RetailProfit = retailProfit;
        }

        public double getWelcomeBonus() {
            return WelcomeBonus;
        }

        public void setWelcomeBonus(double welcomeBonus) {
            WelcomeBonus = welcomeBonus;
        }

        public double getBusinessCommission() {
            return BusinessCommission;
        }

        public void setBusinessCommission(double businessCommission) {
            BusinessCommission = businessCommission;
        }

        public double getRetailBusinessDevelopmentBonus() {
            return RetailBusinessDevelopmentBonus;
        }

        public void setRetailBusinessDevelopmentBonus(double retailBusinessDevelopmentBonus) {
            RetailBusinessDevelopmentBonus = retailBusinessDevelopmentBonus;
        }

        public double getLeadershipBonus() {
            return LeadershipBonus;
        }

        public void setLeadershipBonus(double leadershipBonus) {
            LeadershipBonus = leadershipBonus;
        }

        public double getPresidentialBonus() {
            return PresidentialBonus;
        }

        public void setPresidentialBonus(double presidentialBonus) {
            PresidentialBonus = presidentialBonus;
        }

        public void setRefNo(String refNo) {
            RefNo = refNo;
        }

        public String getRefNo() {
            return RefNo;
        }

        public void setRegion(String region) {
            Region = region;
        }

        public String getRegion() {
            return Region;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getClub() {
            return Club;
        }

        public void setClub(String club) {
            Club = club;
        }


        public String getJoinDate() {
            return JoinDate;
        }

        public void setJoinDate(String joinDate) {
            JoinDate = joinDate;
        }

        public String getLastCycle() {
            return LastCycle;
        }

        public void setLastCycle(String lastCycle) {
            LastCycle = lastCycle;
        }

        public String getCurrentCycle() {
            return CurrentCycle;
        }

        public void setCurrentCycle(String currentCycle) {
            CurrentCycle = currentCycle;
        }

        public String getImagepath() {
            return imagepath;
        }

        public void setImagepath(String imagepath) {
            this.imagepath = imagepath;
        }
    }

}
