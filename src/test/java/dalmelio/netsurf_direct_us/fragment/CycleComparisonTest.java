/*
 * Checks the cycle comparison screen that the drawer row of menu order 2 opens: this and the last
 * cycle's sale counts and turnovers, their sums, the two chart series, and a second user's count
 * after a sign-out. A second test cuts first the network, then the server, and checks that a
 * CONNECTIVITY_ACTION broadcast, once either is back, loads the figures. Each sign-in builds a
 * fresh LandingActivity that the test destroys before the next one.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.fragment.EventsTest.signedIn;
import static dalmelio.netsurf_direct_us.fragment.EventsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CycleComparisonTest extends DrawerRows {

    @Test
    public void bothCyclesTotalsAndTheirChartPerUser() throws Exception {
        ActivityController<LandingActivity> main = signedIn("1001");
        // EventsTest.open finds the drawer row by its menu order, not by its position, and returns
        // the fragment that the tap adds.
        View screen = EventsTest.open(main.get(), 2).getView();
        LineChart chart = screen.findViewById(R.id.cycle_compare_chart);
        // The chart's data field is read by reflection; it stays null until the figures arrive, so
        // every check below first waits on it.
        assertTrue(idleUntil(() -> ReflectionHelpers.getField(chart, "data") != null, 5000));
        // currentCycleDetails is a static list on LandingActivity; its first entry names the cycle
        // that the label ends with.
        assertTrue(text(screen, R.id.current_cycle_tv).endsWith(LandingActivity.currentCycleDetails.get(0).getCurrentCycle()));
        // this cycle's count and turnover, the last cycle's turnover
        assertEquals(" 8", text(screen, R.id.trc_current_tv));
        assertEquals("$ 515.5", text(screen, R.id.rrt_last_tv));
        assertEquals("$ 695", text(screen, R.id.rrt_current_tv));
        // both cycles' count and turnover, each in its row
        assertEquals(" 19", ((TextView) ((ViewGroup) screen.findViewById(R.id.trc_current_tv).getParent()).getChildAt(3)).getText().toString());
        // Child 3 of each row holds both cycles together: 515.5 + 695 = 1210.5.
        assertEquals("$ 1210.5", ((TextView) ((ViewGroup) screen.findViewById(R.id.rrt_last_tv).getParent()).getChildAt(3)).getText().toString());
        // all customers' turnover by day: this cycle up to its last sale, the last cycle on every day
        LineData data = ReflectionHelpers.getField(chart, "data");
        List<Entry> current = data.getDataSets().get(0).getYVals();
        List<Entry> last = data.getDataSets().get(1).getYVals();
        // Only three points, since this cycle's series stops at its last sale.
        assertEquals(3, current.size());
        assertEquals(455.5f, current.get(0).getVal(), 0.01f);
        // The last cycle's series has one point per x value.
        assertEquals(data.getXValCount(), last.size());
        assertEquals(580f, last.get(1).getVal(), 0.01f);
        main.destroy();

        // A second user signs in within the same test, so the sign-out is called here as well as
        // after the test.
        signOut();
        main = signedIn("1002");
        View other = EventsTest.open(main.get(), 2).getView();
        // The second screen has no chart wait, so the wait is on the count text.
        assertTrue(idleUntil(() -> text(other, R.id.trc_current_tv).equals(" 3"), 5000));
        main.destroy();
    }

    /** Offline, or when the details fail, the screen has no data; the connection's return, told by the main screen, loads it. */
    @Test
    public void theReturningConnectionLoadsTheComparison() throws Exception {
        ActivityController<LandingActivity> main = signedIn("1002");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the screen loads nothing and shows its not-available text.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        View screen = EventsTest.open(main.get(), 2).getView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.txt_data_not_available).getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Restoring the network is not enough; this broadcast is what makes the screen load.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(idleUntil(() -> text(screen, R.id.trc_current_tv).equals(" 3"), 5000));
        main.destroy();

        // The header comes and starts the countdown; the details it then asks for find no server.
        main = signedIn("1002");
        View again = EventsTest.open(main.get(), 2).getView();
        // A real-time wait, so the header request finishes before the server stops.
        Thread.sleep(1000);
        stopServer();
        assertTrue(idleUntil(() -> again.findViewById(R.id.txt_data_not_available).getVisibility() == View.VISIBLE, 5000));
        startServer();
        // The network never went away here, so the broadcast alone retries the load.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(idleUntil(() -> text(again, R.id.trc_current_tv).equals(" 3"), 5000));
        main.destroy();
    }
}
