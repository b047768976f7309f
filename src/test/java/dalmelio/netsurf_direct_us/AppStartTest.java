/*
 * Drives the splash screen under Robolectric against the stub server, which is started once for
 * the class, and checks where the splash leads in each starting state. With no stored sign-in it
 * leads to the login screen, with a stored LoginResponse straight to the main screen, and with no
 * network to the no-network dialog. It also checks that a session logout reopens the splash with
 * CLEAR_TOP.
 */
package dalmelio.netsurf_direct_us;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.LoginActivityView;
import dalmelio.netsurf_direct_us.activity.SignInTest;
import dalmelio.netsurf_direct_us.activity.SplashActivity;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.models.UserSession;
import io.realm.Realm;
import stubserver.UsApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is shared by every test in the class; the first test reads its advert data.
        UsApiServer.start(UsApiServer.PORT);
    }

    @Test
    public void splashOpensTheLoginScreenWhenNoOneIsSignedIn() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash's timer runs on its own thread for 2.2 s.
        Intent next = SignInTest.nextScreen(LoginActivityView.class, 5000);
        // nextScreen waits up to 5000 ms, which is longer than the splash's 2.2 s timer.
        assertNotNull(next);
        assertEquals(LoginActivityView.class.getName(), next.getComponent().getClassName());
        // The first advert of the server's data.
        assertEquals(3, SplashActivity.notificationId);
        LoginActivityView login = Robolectric.buildActivity(LoginActivityView.class, next).setup().get();
        // Both the login button and the username field must be on screen, not just inflated.
        assertTrue(login.findViewById(R.id.login_bt).isShown());
        assertTrue(login.findViewById(R.id.username_et).isShown());
    }

    @Test
    public void splashOpensTheMainScreenAtOnceForAStoredSignIn() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // A single stored LoginResponse is all the sign-in this test provides.
        realm.createObject(LoginResponse.class).setRetu_Message("Login successful");
        realm.commitTransaction();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // No wait is needed, because the main screen is started during setup with no timer.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LandingActivity.class.getName(), next.getComponent().getClassName());
        realm.beginTransaction();
        // Removing the row keeps the stored sign-in from reaching the other tests.
        realm.where(LoginResponse.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    @Test
    public void aSessionLogoutOpensTheSplashOverClosedScreens() {
        // Called on a bare UserSession, with no screen open.
        new UserSession(RuntimeEnvironment.getApplication()).logoutUser();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // Only the CLEAR_TOP bit is checked, so other flags may also be set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void offlineTheSplashSaysSoAndOpensNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network reported, the splash finds no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The title view holds the same no_network string that ApiClient's no-network dialog uses.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_network),
                ((TextView) dialog.findViewById(R.id.text_title)).getText().toString());
        // Nothing is started, so the splash stays behind the dialog.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
