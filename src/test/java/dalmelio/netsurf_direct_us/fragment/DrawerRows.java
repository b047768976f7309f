package dalmelio.netsurf_direct_us.fragment;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.SignInTest;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;

/** For the tests of screens that the drawer opens: the server, started afresh per class, and the sign-in. */
public abstract class DrawerRows {

    @BeforeClass
    public static void startServer() throws Exception {
        SignInTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        SignInTest.stopServer();
    }

    @After
    public void signOut() {
        new SignInTest().signOut();
    }

    /** Signs in as user (password "pass" + user): the main screen with the server's menu. */
    static LandingActivity mainScreen(String user) throws Exception {
        return SignInTest.mainScreen(SignInTest.signIn(user, "pass" + user));
    }

    /** Taps the drawer's row (the menu's order less one); the fragment it shows. */
    static Fragment open(LandingActivity landing, int row) throws Exception {
        ((ListView) landing.findViewById(R.id.list_left_drawer)).performItemClick(null, row, 0);
        idleUntil(() -> landing.getSupportFragmentManager().findFragmentByTag("" + row) != null, 5000);
        return landing.getSupportFragmentManager().findFragmentByTag("" + row);
    }
}
