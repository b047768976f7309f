/*
 * Exercises the network client against a local HTTP server started once for the class. A login
 * request proves requests and responses travel both ways, and a request with no body proves such
 * calls reach the server. With no active network the client is not built and a dialog is shown
 * instead. Each test gets a fresh activity to pass to the client.
 */
package dalmelio.netsurf_direct_us.utilies;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import dalmelio.netsurf_direct_us.models.DistributorLogin;
import dalmelio.netsurf_direct_us.models.CurrentCycleDetails;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialog;
import stubserver.UsApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @BeforeClass
    public static void startServer() throws IOException {
        // Runs once before all tests, so every test talks to the same server.
        UsApiServer.start(UsApiServer.PORT);
    }

    private int loginCustId(String userId, String password) {
        DistributorLogin.Request request = new DistributorLogin.Request();
        request.setUserId(userId);
        request.setUserPassword(password);
        // toBlocking().first() waits for the first emitted list, and the customer id is read from
        // its first element.
        return ApiClient.getApiClient(activity, true).getDistLogin(request).toBlocking().first().get(0).getCustId();
    }

    @Test
    public void onlineClientLogsInOnlyWithTheRightPassword() {
        assertEquals(101, loginCustId("1001", "pass1001"));
        // A wrong password still returns a row, with customer id -1 rather than an error.
        assertEquals(-1, loginCustId("1001", "pass1002"));
    }

    @Test
    public void bodilessPostReachesTheServer() {
        CurrentCycleDetails cycle = ApiClient.getApiClient(activity, true).getCycleCompHeader().toBlocking().first().get(0);
        // A positive remaining time shows the server answered the request with a current cycle.
        assertTrue(cycle.getRemainingTimeInMiliseconds() > 0);
    }

    @Test
    public void offlineGivesNoClientAndShowsTheNoNetworkDialog() {
        // With no active network info, the client treats the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(ApiClient.getApiClient(activity, true));
        // Offline, the client also shows the app's own dialog, and it must be visible.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NetsurfDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
