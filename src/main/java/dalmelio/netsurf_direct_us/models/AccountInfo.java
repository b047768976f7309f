/*
 * Holds one customer's account summary as plain fields with getters and setters. Amounts are whole
 * ints; dates, cycles, names and references are strings. Four of the amounts also have a
 * getFormated method that builds a new DecimalFormat on each call and returns the int with
 * grouping separators. If formatting throws, these methods fall back to the plain decimal text.
 * Each method reads or writes a single field, so fields can be set in any order.
 */
package dalmelio.netsurf_direct_us.models;

import java.text.DecimalFormat;

public class AccountInfo {

    private int CustId;
    private int W9FormStatus;
    /**
     * Amounts are ints here, while AccountProfileData.Response stores the same-named amounts as
     * doubles. A cast from there to here drops any fraction, so 1250.75 becomes 1250.
     */
    private int CumulativeIncome;
    private int RetailProfit;
    private int WelcomeBonus;
    private int BusinessCommission;
    private int RetailBusinessDevelopmentBonus;
    private int LeadershipBonus;
    private int PresidentialBonus;
    private int DistributorDiscount;
    private String JoinDate;
    private String Region;
    private String Club;
    private String CurrentCycle;
    private String LastCycle;

    private String Name;

    private String RefNo;
    private String imagepath;
    public int getCumulativeIncome() {
        return CumulativeIncome;
    }

    public void setCumulativeIncome(int cumulativeIncome) {
        CumulativeIncome = cumulativeIncome;
    }

    public String getFormatedCumulativeIncome() {
        try {
            // DecimalFormat groups by the number of digits after the last comma in the pattern, so
            // "##,##,##0" gives groups of three. For example, 1234567 becomes "1,234,567", and 0
            // becomes "0" because of the final 0 digit. The separator character follows the
            // default locale.
            return new DecimalFormat("##,##,##0").format(CumulativeIncome);
        } catch (Exception e) {
            e.printStackTrace();
            return ""+CumulativeIncome;
        }
    }

    public String getClub() {
        return Club;
    }

    public void setClub(String club) {
        Club = club;
    }

    public int getCustId() {
        return CustId;
    }

    public void setCustId(int custId) {
        CustId = custId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public int getW9FormStatus() {
        return W9FormStatus;
    }

    public void setW9FormStatus(int w9FormStatus) {
        W9FormStatus = w9FormStatus;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getCurrentCycle() {
        return CurrentCycle;
    }

    public void setCurrentCycle(String currentCycle) {
        CurrentCycle = currentCycle;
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

    public int getRetailBusinessDevelopmentBonus() {
        return RetailBusinessDevelopmentBonus;
    }

    public void setRetailBusinessDevelopmentBonus(int retailBusinessDevelopmentBonus) {
        RetailBusinessDevelopmentBonus = retailBusinessDevelopmentBonus;
    }

    /**
     * Formats RetailBusinessDevelopmentBonus with the same three-digit grouping as
     * getFormatedCumulativeIncome, so 98000 becomes "98,000".
     */
    public String getFormatedBusinessDevelopment() {
        try {
            return new DecimalFormat("##,##,##0").format(RetailBusinessDevelopmentBonus);
        } catch (NumberFormatException e) {
            return "" + RetailBusinessDevelopmentBonus;
        } catch (NullPointerException e) {
            return "" + RetailBusinessDevelopmentBonus;
        }
    }

    public String getRefNo() {
        return RefNo;
    }

    public void setRefNo(String refNo) {
        RefNo = refNo;
    }

    public int getRetailProfit() {
        return RetailProfit;
    }

    public void setRetailProfit(int retailProfit) {
        RetailProfit = retailProfit;
    }

    /**
     * Formats the RetailProfit field, so 25000 becomes "25,000".
     */
    public String getFormatedProductPromotion() {
        try {
            return new DecimalFormat("##,##,##0").format(RetailProfit);
        } catch (NumberFormatException e) {
            return "" + RetailProfit;
        } catch (NullPointerException e) {
            return "" + RetailProfit;
        }
    }

    public int getBusinessCommission() {
        return BusinessCommission;
    }

    public void setBusinessCommission(int businessCommission) {
        BusinessCommission = businessCommission;
    }

    /**
     * Formats the BusinessCommission field. A negative value keeps its sign, so -4500 becomes
     * "-4,500".
     */
    public String getFormatedLastCycleTotalPayout() {
        try {
            return new DecimalFormat("##,##,##0").format(BusinessCommission);
        } catch (NumberFormatException e) {
            return "" + BusinessCommission;
        } catch (NullPointerException e) {
            return "" + BusinessCommission;
        }
    }

    public int getLeadershipBonus() {
        return LeadershipBonus;
    }

    public void setLeadershipBonus(int leadershipBonus) {
        LeadershipBonus = leadershipBonus;
    }

    public int getPresidentialBonus() {
        return PresidentialBonus;
    }

    public void setPresidentialBonus(int presidentialBonus) {
        PresidentialBonus = presidentialBonus;
    }

    public int getWelcomeBonus() {
        return WelcomeBonus;
    }

    public void setWelcomeBonus(int welcomeBonus) {
        WelcomeBonus = welcomeBonus;
    }

    public int getDistributorDiscount() {
        return DistributorDiscount;
    }

    public void setDistributorDiscount(int distributorDiscount) {
        DistributorDiscount = distributorDiscount;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
