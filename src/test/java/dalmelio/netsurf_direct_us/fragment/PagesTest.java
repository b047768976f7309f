/*
 * Drives the drawer's web-page, help and customer-support screens through the row index handed to
 * open on the screen that mainScreen returns for a user ID. Each web-page row is checked for the
 * exact URL it loads and for cancelling on a certificate error. It is also checked for a back
 * press that first steps back in the WebView history and only then removes the screen, which is
 * found by its row number as a tag. Help is checked against a bundled asset, and support against
 * the dial intent its call button starts.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.Intent;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Date;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages, help and customer support from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends DrawerRows {

    @Test
    public void webPagesAskForTheirAddressesAndBackGoesBackInThePageFirst() throws Exception {
        LandingActivity landing = mainScreen("1001");
        // Drawer row indices of the web pages, paired by position with the entries of urls.
        int[] rows = {4, 6, 7, 9};
        // Every address carries CustId=101, the customer id that ApiClientTest expects the login
        // server to return for user 1001.
        String[] urls = {"https://portal.example/ManageNetwork?CustId=101&CountryId=1",
                "https://api.invite-service.example/WebPages/InviteNow.aspx?CustName=Anna Miller&CustId=101&CustNo=US1001",
                "https://portal.example/AutoDashBoard/AutoDashBoard?CustId=101&CountryId=1",
                "https://shop.example/ShopOnline?CustId=101&CountryId=1"};
        for (int i = 0; i < rows.length; i++) {
            Fragment page = open(landing, rows[i]);
            WebView web = (WebView) page.getView().findViewById(R.id.webview);
            assertEquals(urls[i], shadowOf(web).getLastLoadedUrl());
            // A certificate error stops the page.
            boolean[] cancelled = {false};
            // The anonymous handler only records cancel(), so the assertion proves the client
            // cancels rather than proceeds; the one-element array lets the inner class set a flag
            // while capturing an effectively final local.
            shadowOf(web).getWebViewClient().onReceivedSslError(web, new SslErrorHandler() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                }
            }, new SslError(SslError.SSL_UNTRUSTED, new SslCertificate("page", "nobody", new Date(), new Date()), urls[i]));
            assertTrue(cancelled[0]);
            // The page's history as a WebView keeps it: its address, then a link followed in it.
            shadowOf(web).pushEntryToHistory(urls[i]);
            shadowOf(web).pushEntryToHistory(urls[i] + "#next");
            // With two history entries, the first back press only moves the WebView to the earlier
            // entry, so the same fragment must still be registered under its row tag.
            landing.onBackPressed();
            assertEquals(urls[i], web.getUrl());
            assertSame(page, landing.getSupportFragmentManager().findFragmentByTag("" + rows[i]));
            // The history has no earlier entry now, so this press leaves the page and the
            // fragment's tag no longer resolves.
            landing.onBackPressed();
            assertNull(landing.getSupportFragmentManager().findFragmentByTag("" + rows[i]));
        }
    }

    @Test
    public void helpShowsTheHelpPageOfTheAppsAssets() throws Exception {
        Fragment help = open(mainScreen("1001"), 16);
        assertEquals("file:///android_asset/help.html",
                shadowOf((WebView) help.getView().findViewById(R.id.webview_help)).getLastLoadedUrl());
        // The \A delimiter matches only at the start of input, so next() returns the whole asset
        // as one token.
        String page = new Scanner(RuntimeEnvironment.getApplication().getAssets().open("help.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("Sign in with your distributor ID and password."));
    }

    @Test
    public void customerSupportDialsTheShownNumber() throws Exception {
        Fragment support = open(mainScreen("1002"), 14);
        TextView phone = (TextView) support.getView().findViewById(R.id.txt_phonenumber);
        assertEquals("(312) 555-0100", phone.getText().toString());
        // The dial URI is compared with the on-screen text, so the dialled number follows whatever
        // the screen shows.
        support.getView().findViewById(R.id.img_call_now).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + phone.getText(), dial.getDataString());
    }
}
