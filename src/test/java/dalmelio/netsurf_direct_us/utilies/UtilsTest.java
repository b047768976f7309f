/*
 * Checks that Utils.numberOfDays counts whole days across a spring clock change. The default time
 * zone is set to America/New_York for the call and put back in finally, so other tests keep the
 * old zone.
 */
package dalmelio.netsurf_direct_us.utilies;

import org.junit.Test;

import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

public class UtilsTest {

    @Test
    public void daysAcrossTheSpringClockChangeCountWhole() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Clocks went forward on 8 March 2026.
            assertEquals(2, Utils.numberOfDays("07/03/2026", "09/03/2026"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
