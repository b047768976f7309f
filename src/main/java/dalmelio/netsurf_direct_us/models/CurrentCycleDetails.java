/*
 * Holds a cycle's start, end and system dates as Gson-mapped strings and works out how long the
 * cycle has left. Dates use the form "MM/dd/yyyy h:mm:ss aa", a 12-hour clock with an AM/PM
 * marker, and are parsed with an English locale in the device's default time zone.
 * getRemainingFormatedTime() parses SystemDate, stores it in systemDataTime and passes it to the
 * overload, which splits EndDate minus that time into days, hours, minutes and seconds. Both the
 * millisecond getter and the split write remainingTimeInMiliseconds as a side effect.
 */
package dalmelio.netsurf_direct_us.models;

import com.google.gson.annotations.Expose;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class CurrentCycleDetails {

    /**
     * Returns EndDate minus SystemDate in milliseconds, which is negative once the end has passed,
     * and stores both systemDataTime and the result. Only ParseException is caught, and on it the
     * method returns whatever remainingTimeInMiliseconds last held, or 0 if it was never set.
     */
    public long getRemainingTimeInMiliseconds() {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);
            systemDataTime = formatter.parse(SystemDate).getTime();
            remainingTimeInMiliseconds = formatter.parse(EndDate).getTime() - systemDataTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return remainingTimeInMiliseconds;
    }

    public void setRemainingTimeInMiliseconds(long remainingTimeInMiliseconds) {
        this.remainingTimeInMiliseconds = remainingTimeInMiliseconds;
    }
    public long systemDataTime;
    long remainingTimeInMiliseconds;

    /**
     * Fills {days, hours, minutes, seconds} from EndDate minus the given epoch-millisecond time.
     * When a smaller part comes out zero, one unit is borrowed from the part above it: 3600 s
     * gives {0, 0, 59, 60}, while 90061 s needs no borrow and gives {1, 1, 1, 1}. With less than
     * one whole second left, an end that has passed, or an EndDate that fails to parse, all four
     * stay 0.
     */
    public long[] getRemainingFormatedTime(long systemDataTime) {
        long remainingDays=0;
        long remainingHours=0;
        long remainingMinutes=0;
        long remainingSeconds=0;

        // The array starts as all zeros and keeps them unless the branch below runs.
        long remaingTime[] = new long[4];

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);
            long endDataTime = formatter.parse(EndDate).getTime();

            remainingTimeInMiliseconds = endDataTime - systemDataTime;

            if ((remainingTimeInMiliseconds / 1000) > 0) {
                long seconds = remainingTimeInMiliseconds / 1000;

                remainingDays = seconds / (24 * 60 * 60);
                remaingTime[0] = remainingDays;
                long remainSeconds = seconds % (24 * 60 * 60);
                remainingHours = remainSeconds / (60 * 60);
                remaingTime[1] = remainingHours;
                // A whole number of days with no spare hours borrows a day, so 1 day 0 h is shown
                // as 0 days 24 h.
                if (remainingDays > 0 && remainingHours == 0) {
                    remainingHours = 24;
                    remaingTime[1] = remainingHours;
                    remainingDays = remaingTime[0]-1;
                    remaingTime[0] = remainingDays;
                }
                remainSeconds = remainSeconds % (60 * 60);
                remainingMinutes = remainSeconds / (60);
                remaingTime[2] = remainingMinutes;
                // Hours are borrowed the same way, so 1 h 0 min becomes 0 h 60 min before seconds
                // are checked.
                if (remainingHours > 0 && remainingMinutes == 0) {
                    remainingMinutes = 60;
                    remaingTime[2] = remainingMinutes;
                    remainingHours = remainingHours-1;
                    remaingTime[1] = remainingHours;
                }
                // A whole minute borrows from the minute count, as a whole hour and day do from
                // theirs. For example, 120 s gives {0, 0, 1, 60} and 86400 s {0, 23, 59, 60}.
                remainSeconds = remainSeconds % (60);
                if (remainingMinutes>0 && remainSeconds==0){
                    remainingMinutes = remainingMinutes-1;
                    remainSeconds = 60;
                    remaingTime[2] = remainingMinutes;
                }
                remainingSeconds = remainSeconds;
                remaingTime[3] = remainingSeconds;

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return remaingTime;
    }

    /**
     * If SystemDate fails to parse, the exception is caught and the all-zero array is returned.
     * Otherwise the parsed time stays in systemDataTime for later calls.
     */
    public long[] getRemainingFormatedTime() {
        long remaingTime[] = new long[4];

        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy h:mm:ss aa", Locale.ENGLISH);
            systemDataTime = formatter.parse(SystemDate).getTime();
            remaingTime=getRemainingFormatedTime(systemDataTime);
        }catch (Exception e){
            e.printStackTrace();
        }
        return remaingTime;


    }

    @Expose
    private String CurrentCycle;
    @Expose
    private int CycleId;
    @Expose
    private String EndDate;
    @Expose
    private String StartDate;
    @Expose
    private String SystemDate;


    public String getCurrentCycle() {
        return CurrentCycle;
    }

    public void setCurrentCycle(String currentCycle) {
        this.CurrentCycle = currentCycle;
    }

    /**
     * Each with* method sets its field and returns this, so several can be chained.
     */
    public CurrentCycleDetails withCurrentCycle(String currentCycle) {
        this.CurrentCycle = currentCycle;
        return this;
    }

    /**
     * The int field is returned boxed. setCycleId and withCycleId unbox their argument, so passing
     * null throws NullPointerException.
     */
    public Integer getCycleId() {
        return CycleId;
    }

    public void setCycleId(Integer cycleId) {
        this.CycleId = cycleId;
    }

    public CurrentCycleDetails withCycleId(Integer cycleId) {
        this.CycleId = cycleId;
        return this;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        this.EndDate = endDate;
    }

    public CurrentCycleDetails withEndDate(String endDate) {
        this.EndDate = endDate;
        return this;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        this.StartDate = startDate;
    }

    public CurrentCycleDetails withStartDate(String startDate) {
        this.StartDate = startDate;
        return this;
    }

    public String getSystemDate() {
        return SystemDate;
    }

    public void setSystemDate(String systemDate) {
        this.SystemDate = systemDate;
    }

    public CurrentCycleDetails withSystemDate(String systemDate) {
        this.SystemDate = systemDate;
        return this;
    }

}
