package dalmelio.netsurf_direct_us.models;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;

/**
 * The cycle countdown that CycleComparisonFragment shows: EndDate less SystemDate split into
 * {days, hours, minutes, seconds}.
 */
public class CurrentCycleDetailsTest {

    private static long[] remaining(String systemDate, String endDate) {
        CurrentCycleDetails details = new CurrentCycleDetails();
        details.setSystemDate(systemDate);
        details.setEndDate(endDate);
        return details.getRemainingFormatedTime();
    }

    @Test
    public void splitsTheTimeLeftIntoDaysHoursMinutesAndSeconds() {
        assertArrayEquals(new long[]{1, 1, 1, 1}, remaining("12/01/2026 9:00:00 AM", "12/02/2026 10:01:01 AM"));
        // A whole minute shows as the minute before with 60 seconds.
        assertArrayEquals(new long[]{0, 0, 1, 60}, remaining("12/01/2026 11:58:00 PM", "12/02/2026 12:00:00 AM"));
        // So do a whole hour and a whole day.
        assertArrayEquals(new long[]{0, 0, 60, 30}, remaining("12/01/2026 9:00:00 AM", "12/01/2026 10:00:30 AM"));
        assertArrayEquals(new long[]{0, 24, 5, 3}, remaining("12/01/2026 9:00:00 AM", "12/02/2026 9:05:03 AM"));
        assertArrayEquals(new long[]{0, 23, 59, 60}, remaining("12/01/2026 9:00:00 AM", "12/02/2026 9:00:00 AM"));
    }

    @Test
    public void anEndedCycleOrAnUnreadableDateGivesZeros() {
        assertArrayEquals(new long[4], remaining("12/02/2026 9:00:00 AM", "12/01/2026 9:00:00 AM"));
        assertArrayEquals(new long[4], remaining("2026-12-01", "12/02/2026 9:00:00 AM"));
    }
}
