/*
 * Drives My Account, the W9 form and My Page through real screens against the stub server, using
 * SignInTest's polling helpers to wait for the server's answers. User 1001 has a finished W9 and
 * goes straight to the main screen. User 1002 does not, so signing in stacks the W9 form over the
 * main screen until a sent form marks it done. signInTop returns the screen on top of what login
 * started; legRow and shown read what the server's data put into the views; shared taps a share
 * button and returns the text handed to the chooser. The My Page test stops the server to check
 * how a failed request ends, and restarts it in a finally block.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.activity.LoginActivityView;
import dalmelio.netsurf_direct_us.activity.PageActivity;
import dalmelio.netsurf_direct_us.activity.PageViewActivty;
import dalmelio.netsurf_direct_us.activity.SignInTest;
import dalmelio.netsurf_direct_us.activity.W9fromActivity;
import dalmelio.netsurf_direct_us.activity.WebPageActivity;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import io.realm.Realm;

import static dalmelio.netsurf_direct_us.activity.SignInTest.idleUntil;
import static dalmelio.netsurf_direct_us.activity.SignInTest.nextScreen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends DrawerRows {

    /**
     * Signs in on the login screen; the screen that it opens last, which is the one on top
     * (Robolectric hands the started screens back last first).
     */
    private static Intent signInTop(String user, String password) throws Exception {
        // Same steps as SignInTest.signIn, but the result is the top screen instead of waiting for
        // a particular class.
        LoginActivityView login = Robolectric.buildActivity(LoginActivityView.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText(user);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        // Emptying the queue first keeps intents started by earlier tests from satisfying the wait
        // below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        login.findViewById(R.id.login_bt).performClick();
        // peek only looks, so the intent stays queued for the get that follows.
        assertTrue(idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        // For 1002 this is the W9 form; the main screen's intent stays queued, where nextScreen
        // can still find it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the view once the server's answer has filled it. */
    private static String shown(LandingActivity landing, int id) throws Exception {
        // If the wait times out, whatever text is there, possibly empty, is returned and the
        // caller's assertion shows it.
        idleUntil(() -> landing.findViewById(id) != null && ((TextView) landing.findViewById(id)).length() > 0, 5000);
        return ((TextView) landing.findViewById(id)).getText().toString();
    }

    /**
     * Adapter position 0 is skipped, so row 0 reads position 1 and row 1 reads position 2 of the
     * three entries the tests wait for.
     */
    private static String legRow(LandingActivity landing, int row) {
        ListView legs = (ListView) landing.findViewById(R.id.list_my_account_legs);
        // Each getView call with a null convertView builds a new row view, so the two lookups read
        // two separate inflations of the same position.
        TextView leg = (TextView) legs.getAdapter().getView(row + 1, null, legs).findViewById(R.id.leg_ref_tv);
        TextView current = (TextView) legs.getAdapter().getView(row + 1, null, legs).findViewById(R.id.current_to_value_tv);
        // The texts are joined with no separator, so the space in "Left 4,200.00" must come from
        // the views' own text.
        return leg.getText() + current.getText().toString();
    }

    @Test
    public void myAccountShowsTheUsersProfileAndBusinessPointsByLeg() throws Exception {
        // A user whose W9 is done is not stopped by the form: the main screen is on top.
        Intent top = signInTop("1001", "pass1001");
        assertEquals(LandingActivity.class.getName(), top.getComponent().getClassName());
        LandingActivity landing = SignInTest.mainScreen(top);
        assertEquals("Anna Miller", shown(landing, R.id.text_dist_name));
        // Index 0 opens My Account, whose fields are checked next; shown waits for each to be
        // filled by the server.
        landing.onClickFragment(0);
        assertEquals("Anna Miller", shown(landing, R.id.txt_my_account_name));
        assertEquals("Ref No : US1001", shown(landing, R.id.txt_my_account_ref_no));
        assertEquals("Club : Gold\nRegion : Midwest\nJoined on : 03/01/2019\nCurrent cycle : 6600.0 BP"
                + "\nLast cycle : 6000.0 BP\nW9 form : done", shown(landing, R.id.txt_my_account_details));
        assertTrue(shown(landing, R.id.txt_my_account_income).startsWith("Cumulative income : $ 15,250\nRetail profit : $ 1,840"));
        ListView legs = (ListView) landing.findViewById(R.id.list_my_account_legs);
        // The legs arrive after the profile, so the rows are read only once all three entries are
        // there.
        assertTrue(idleUntil(() -> legs.getAdapter().getCount() == 3, 5000));
        assertEquals("Left 4,200.00", legRow(landing, 0));
        assertEquals("Right 2,400.00", legRow(landing, 1));
    }

    @Test
    public void aUserWithoutW9ReachesTheFormAndASentFormIsDoneForTheNextSignIn() throws Exception {
        Intent form = signInTop("1002", "pass1002");
        // The W9 form is on top; the main screen started during sign-in is still queued beneath
        // it.
        assertEquals(W9fromActivity.class.getName(), form.getComponent().getClassName());
        Intent mainIntent = nextScreen(LandingActivity.class, 5000);
        LandingActivity landing = SignInTest.mainScreen(mainIntent);
        // The home tile opens My Account with this user's own figures.
        landing.findViewById(R.id.rl_my_account).performClick();
        // The "pending" ending holds only before the form is sent; the final sign-in below expects
        // the other branch.
        assertTrue(shown(landing, R.id.txt_my_account_details).endsWith("W9 form : pending"));
        ListView legs = (ListView) landing.findViewById(R.id.list_my_account_legs);
        assertTrue(idleUntil(() -> legs.getAdapter().getCount() == 3, 5000));
        assertEquals("Left 600.00", legRow(landing, 0));

        // The later button leaves the form unsent and must still open the main screen.
        Robolectric.buildActivity(W9fromActivity.class, form).setup().get().findViewById(R.id.btn_later).performClick();
        assertNotNull(nextScreen(LandingActivity.class, 5000));

        // A second form from the same intent, so it starts with no input left over from the first.
        W9fromActivity w9 = Robolectric.buildActivity(W9fromActivity.class, form).setup().get();
        EditText city = (EditText) w9.findViewById(R.id.edit_city);
        // City and state arrive from the server after setup, so the city field is waited for
        // before being checked.
        assertTrue(idleUntil(() -> city.length() > 0, 5000));
        assertEquals("Austin", city.getText().toString());
        assertEquals("TX", ((EditText) w9.findViewById(R.id.edit_state)).getText().toString());
        TextView status = (TextView) w9.findViewById(R.id.tx_status);
        w9.findViewById(R.id.btnw9_submit).performClick();
        // A submit without first and last name is refused at once, with no request, so the status
        // text is read straight away.
        assertEquals("Please enter first and last name", status.getText().toString());
        ((EditText) w9.findViewById(R.id.edit_first_name)).setText("Ben");
        ((EditText) w9.findViewById(R.id.edit_last)).setText("Carter");
        ((EditText) w9.findViewById(R.id.edt_tin)).setText("123-45-6789");
        ((EditText) w9.findViewById(R.id.edit_email)).setText("ben.carter@example.com");
        city.setText("Dallas");
        w9.findViewById(R.id.btnw9_submit).performClick();
        // With Dallas the refusal comes from the server, so the status is polled rather than read
        // at once.
        assertTrue(idleUntil(() -> "Address not found".contentEquals(status.getText()), 5000));

        city.setText("Austin");
        w9.findViewById(R.id.btnw9_submit).performClick();
        // With Austin the form is saved and the app moves on to a web page instead of showing an
        // error.
        Intent page = nextScreen(WebPageActivity.class, 5000);
        assertNotNull(page);
        assertEquals("W9 form saved", ShadowToast.getTextOfLatestToast());
        WebPageActivity web = Robolectric.buildActivity(WebPageActivity.class, page).setup().get();
        // The WebView shadow records the last URL passed to loadUrl, which is how the page address
        // is checked without loading anything.
        assertEquals("https://portal.example/W9Form?CustId=102", shadowOf(web.webView).getLastLoadedUrl());
        // Its button signs in again; the server now tells that the W9 is done.
        web.findViewById(R.id.fab).performClick();
        assertNotNull(nextScreen(LandingActivity.class, 5000));
        // After the re-sign-in, each stored LoginResponse row is expected to say the W9 is done.
        for (LoginResponse row : Realm.getDefaultInstance().where(LoginResponse.class).findAll()) {
            assertTrue(row.getW9Status1());
        }
        signOut();
        // With the stored login cleared, a fresh sign-in of 1002 now puts the main screen on top
        // instead of the form.
        assertEquals(LandingActivity.class.getName(), signInTop("1002", "pass1002").getComponent().getClassName());
    }

    @Test
    public void myPageSharesAndShowsTheUsersPageAddress() throws Exception {
        LandingActivity landing = mainScreen("1002");
        landing.findViewById(R.id.promote_page).performClick();
        Intent next = nextScreen(PageViewActivty.class, 5000);
        PageViewActivty pageView = Robolectric.buildActivity(PageViewActivty.class, next).setup().get();
        String url = "https://mypage.netsurf.example/US1002";
        // The share text depends on the server's answer, so the tap is repeated until the chooser
        // carries the address.
        assertTrue(idleUntil(() -> shared(pageView, R.id.button_share).endsWith(url), 5000));

        pageView.findViewById(R.id.button_view).performClick();
        PageActivity page = Robolectric.buildActivity(PageActivity.class, nextScreen(PageActivity.class, 5000)).setup().get();
        assertTrue(idleUntil(() -> url.equals(shadowOf(page.webView).getLastLoadedUrl()), 5000));
        assertTrue(shared(page, R.id.fab).endsWith(url));
        // With the server down the page's request fails, and its loading dialog closes.
        stopServer();
        // finally runs startServer whether or not the assertions pass, so later tests do not start
        // with the server stopped.
        try {
            pageView.findViewById(R.id.button_view).performClick();
            Robolectric.buildActivity(PageActivity.class, nextScreen(PageActivity.class, 5000)).setup();
            // The page's loading dialog must close even though its request failed.
            assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5000));
        } finally {
            startServer();
        }
    }

    /** The text that a tap on the view shares through the chooser, or "". */
    private static String shared(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Each call takes one intent off the started-activity queue, so a tap that starts anything
        // else also loses that intent.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (chooser == null || !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            // An empty result keeps an idleUntil poll going rather than failing it, because
            // endsWith on "" is false.
            return "";
        }
        // The shared text sits in the intent that the chooser wraps under EXTRA_INTENT, not in the
        // chooser itself.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        return text == null ? "" : text;
    }
}
