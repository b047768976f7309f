/*
 * Signs in through the real login screen against a stub server and checks the main screen, a wrong
 * password, changing the password and the forgot-password dialog, all under Robolectric. The
 * server is started once for the class and shared by every test, while the after-each-test step
 * deletes the stored LoginResponse rows so every test begins signed out. The static helpers
 * signIn, nextScreen, mainScreen and idleUntil let other test classes drive the same flow. They
 * poll: each pass runs the main looper's queued tasks, checks a condition and sleeps 50 ms until a
 * deadline, so answers from the server's background thread can land.
 */
package dalmelio.netsurf_direct_us.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.widgets.NetsurfDialogPassForgot;
import io.realm.Realm;
import stubserver.UsApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Static so that one server instance outlives the per-test instances JUnit creates; set by
     * startServer, read by stopServer.
     */
    private static UsApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Binds the fixed UsApiServer.PORT, so a second start while one is still running would
        // compete for the same port.
        server = UsApiServer.start(UsApiServer.PORT);
    }

    /** The password change is a write: the next start of the server loads its data afresh. */
    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Clears the stored login so the next sign-in cannot reuse a saved session; the password test
     * also calls it directly between sign-ins.
     */
    @After
    public void signOut() {
        Realm realm = Realm.getDefaultInstance();
        // Realm only allows deleteAllFromRealm inside a write transaction, so begin and commit
        // must bracket it.
        realm.beginTransaction();
        realm.where(LoginResponse.class).findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }

    /** Signs in on the login screen; the main screen's intent, or null when none opens. */
    public static Intent signIn(String user, String password) throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // text is typed in.
        LoginActivityView login = Robolectric.buildActivity(LoginActivityView.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText(user);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_bt).performClick();
        // A wrong password makes this wait the full 5000 ms before returning null.
        return nextScreen(LandingActivity.class, 5000);
    }

    /** The next screen the app starts, waited for while the main looper runs. */
    public static Intent nextScreen(Class<?> screen, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity removes the intent from the queue, so intents for other
            // screens popped while waiting are dropped, not kept for later calls.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents without an explicit component, such as a chooser, are skipped by the null
            // check.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
            // The sleep gives the network thread time to answer between two runs of the looper.
            Thread.sleep(50);
        }
        return null;
    }

    @Test
    public void signingInOpensTheMainScreenWithTheServersMenu() throws Exception {
        Intent main = signIn("1001", "pass1001");
        assertNotNull(main);
        ListView drawer = (ListView) mainScreen(main).findViewById(R.id.list_left_drawer);
        // mainScreen has already waited for a non-empty adapter, so this count is read after the
        // menu arrived, not while it is still empty.
        assertEquals(19, drawer.getAdapter().getCount());
        // The main screen preloads the current cycle.
        assertEquals(1, LandingActivity.currentCycleDetails.size());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        // A null result means no main screen opened within the wait; the toast from the failed
        // login is then the latest one.
        assertNull(signIn("1001", "wrong"));
        assertEquals("Login Failed", ShadowToast.getTextOfLatestToast());
    }

    /** The main screen started with the intent, once its drawer holds the server's menu. */
    public static LandingActivity mainScreen(Intent intent) throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        ListView drawer = (ListView) landing.findViewById(R.id.list_left_drawer);
        // A drawer still empty after 5000 ms fails the calling test here rather than leaving it to
        // read a partial menu.
        assertTrue(idleUntil(() -> drawer.getAdapter() != null && drawer.getAdapter().getCount() > 0, 5000));
        return landing;
    }

    /** Runs the main looper until the condition holds or millis pass; whether it held. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // The condition is tested before sleeping, so one that already holds returns at once
        // without running the looper.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, because the final run of the looper may have made it
        // true just as the deadline passed.
        return condition.getAsBoolean();
    }

    private static void waitForToast() throws Exception {
        // The result is ignored; the caller's assertion on the toast text reports a timeout.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 5000);
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextSignInChecks() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, signIn("1002", "pass1002")).setup().get();
        new NetsurfDialogPassForgot(landing, "CHANGE PASSWORD", "", "Submit", "Cancel").show();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pass_old)).setText("pass1002");
        ((EditText) dialog.findViewById(R.id.pass_new)).setText("fresh1002");
        // A confirmation that differs, if only in case, is refused and the dialog stays to correct it.
        ((EditText) dialog.findViewById(R.id.pass_confirm)).setText("FRESH1002");
        dialog.findViewById(R.id.button_accept).performClick();
        // The mismatch is checked without running the looper or calling the server, so the toast
        // is there straight after the click.
        assertEquals("Password dose not match", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.pass_confirm)).setText("fresh1002");
        // Without this reset waitForToast would return at once on the earlier mismatch toast
        // instead of waiting for the server's answer.
        ShadowToast.reset();
        dialog.findViewById(R.id.button_accept).performClick();
        waitForToast();
        // trim lets the server's message match even if it comes padded with whitespace.
        assertEquals("Password changed successfully", ShadowToast.getTextOfLatestToast().trim());
        signOut();
        // The old password must now fail, which costs the full 5000 ms of signIn's wait.
        assertNull(signIn("1002", "pass1002"));
        Intent main = signIn("1002", "fresh1002");
        assertNotNull(main);

        // Offline the change and the main screen say so instead of crashing.
        shadowOf((ConnectivityManager) landing.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The same dialog is shown again with its fields still holding the earlier input; only the
        // network is now missing.
        dialog.show();
        dialog.findViewById(R.id.button_accept).performClick();
        assertEquals(landing.getString(R.string.no_network_msg), latestMessage());
        // A fresh main screen, built from the earlier sign-in intent while offline, is expected to
        // show the same message dialog.
        Robolectric.buildActivity(LandingActivity.class, main).setup();
        assertEquals(landing.getString(R.string.no_network_msg), latestMessage());
    }

    private static String latestMessage() {
        // The looper runs first so a dialog posted after the click is shown before the newest
        // dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_message)).getText().toString();
    }

    @Test
    public void forgotPasswordShowsTheServersAnswerForTheEmail() throws Exception {
        LoginActivityView login = Robolectric.buildActivity(LoginActivityView.class).setup().get();
        login.findViewById(R.id.forgot_bt).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pass_emailid)).setText("Anna.Miller@example.com");
        dialog.findViewById(R.id.button_accept).performClick();
        waitForToast();
        assertEquals("Your login details have been sent to anna.miller@example.com", ShadowToast.getTextOfLatestToast());
    }
}
