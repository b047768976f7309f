/*
 * Shows the distributor invitation page in a WebView, with a progress dialog while each page
 * loads. The URL carries the signed-in user's name, id and number from LandingActivity's static
 * fields, so these must be set before this screen opens. The back key and the up arrow walk back
 * through the WebView's history before they close the screen.
 */
package dalmelio.netsurf_direct_us.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.utilies.Utils;

/**
 * Invites a new distributor again from the invitation status list: the invitation page that
 * AddNewNboFragment shows, for the signed-in distributor.
 */
public class InviteNewActivity extends AppCompatActivity {

    Toolbar toolbar;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_new);
        setUpToolBar();
        webView = (WebView) findViewById(R.id.webview);
        // The invitation page is loaded with JavaScript enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The dialog is shown at every page start and hidden at every finish, so each
                // redirect shows it and hides it once.
                Utils.showProgressDialog(InviteNewActivity.this, true);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Utils.hideProgressDialog();
            }
        });
        // The query is built by plain concatenation of CustName, CustId and CustNo, in that order,
        // after the base URL taken from resources.
        webView.loadUrl(getString(R.string.invite_new_url) + "?CustName=" + LandingActivity.Username
                + "&CustId=" + LandingActivity.CustId + "&CustNo=" + LandingActivity.CustNo);
    }

    private void setUpToolBar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.club_net_surf));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("INVITE NEW");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back pages through the history first. For example, after two link clicks, two presses
        // return to the first page and a third closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
