/*
 * Shows a web page passed in the launching intent inside a WebView and, when the intent's W9 flag
 * is "yes", offers a floating button that logs in again with the credentials stored in Realm.
 * onCreate reads the stored login, sets up the toolbar and the WebView, then loads the page. The
 * WebView client shows a progress dialog on each page start, hides it on finish, and reports SSL
 * errors in a dialog. A successful re-login whose W9 status is true writes that status back to the
 * stored login rows, opens the landing screen and closes this one. The Realm instance opened in
 * onCreate is shared with the login callback.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.DistributorLogin;
import dalmelio.netsurf_direct_us.models.GetMyPageURL;
import dalmelio.netsurf_direct_us.models.LoginResponse;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/*
 * This class provides web view for different operation support cases.
 * */
public class WebPageActivity extends AppCompatActivity {

    /**
     * Default Realm instance opened in onCreate; the login callback reuses it for its write
     * transaction, so it must still be open when a login response arrives.
     */
    Realm realm;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.webview)
    public WebView webView;


    private Observable<ArrayList<GetMyPageURL.Response>> pagedataObservable;
    private Observable<ArrayList<GetMyPageURL.Response>> pageObservable;
    Observable<ArrayList<LoginResponse>> loginResponseObservable;

    Subscription subscription;


    /**
     * Credentials copied from the stored LoginResponse in onCreate and sent when the floating
     * button is tapped; they stay empty strings if nothing is stored.
     */
    private String Userid="";
    private String passwd="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        ButterKnife.bind(this);

         // Realm must be initialised before getDefaultInstance is called, or that call fails.
         Realm.init(this);
         realm = Realm.getDefaultInstance();


        // If several LoginResponse rows are stored, each pass overwrites the pair, so the last row
        // returned wins; with no rows the fields keep their empty defaults.
        RealmResults<LoginResponse> loginResponses = realm.where(LoginResponse.class).findAll();
        for (LoginResponse loginResponse : loginResponses) {
            Userid=loginResponse.getUserId();
            passwd=loginResponse.getUserPassword();


        }
        try {
            setUpToolBar();

            // The intent carries the page address under "WEB" and a yes/no flag under "W9" that
            // decides whether the re-login button is shown.
            Intent i = getIntent();
            String url = i.getStringExtra("WEB");
            String status1 = i.getStringExtra("W9");

            // The WebView is configured before loadUrl so that the client and the JavaScript
            // setting already apply to the first page.
            initWebview();

            FloatingActionButton fab = (FloatingActionButton)findViewById(R.id.fab);

            webView.loadUrl(url);  //loading url on web view

            // The comparison ignores case, so "Yes" or "YES" also show the button; any other value
            // hides it.
            if (status1.equalsIgnoreCase("yes")) {
               fab.show();
            } else {
                fab.hide();

            }

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Arguments go password first, then user id, matching the (pd, uname) order of
                    // startLoginProcedure.
                    startLoginProcedure(passwd,Userid);

                }
            });



        } catch (Exception e) {


        }

    }

    //initializing toolbar
    private void setUpToolBar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.primaryDark));

        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));

        (toolbar).setTitle("NETSURF DIRECT");


        // setSupportActionBar must run before getSupportActionBar, which returns the action bar
        // backed by this toolbar; the up arrow enabled below reaches onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The up arrow behaves like the back key and closes this screen.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so fragment back-stack entries, whose count is
        // only logged, are not popped one by one first.
        Timber.d("trying to stop activity count is %s ", "" + getSupportFragmentManager().getBackStackEntryCount());

        finish();
    }

    //webview initialization
    private void initWebview() {

        // Shows the progress dialog before the first load; CustomWebviewClient hides it in
        // onPageFinished and shows it again on every later page start.
        Utils.showProgressDialog(this, true);

        try {

            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);

            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new MyBrowser());
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);


            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                // From API 21 on, HTTP resources inside an HTTPS page are blocked rather than
                // loaded.
                webView.getSettings().setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // CustomWebviewClient is the client in force when loadUrl runs, so its progress and
            // SSL callbacks apply to the page.
            webView.setWebViewClient(new CustomWebviewClient());
            webView.setWebChromeClient(new WebChromeClient());

        } catch (SecurityException e) {

        }
    }

    /**
     * Will login to get info regarding to customers
     */
    public void startLoginProcedure(String pd, String uname) {

        UsApiInterface apiService =

                ApiClient.getApiClient(this, true);

        // The request sends the stored credentials with fixed values: language id "1", country id
        // "1" and login source 1.
        DistributorLogin.Request loginForm = new DistributorLogin.Request();
        loginForm.setUserId(uname);
        loginForm.setUserPassword(pd);
        loginForm.setPrefLanguageId("1");
        loginForm.setCountryId("1");
        loginForm.setLoginSrc(1);



        loginResponseObservable = apiService.getDistLogin(loginForm);

        // The request runs on the IO scheduler and its results arrive on the main thread, so the
        // callbacks can show toasts and start activities directly.
        subscription=loginResponseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ArrayList<LoginResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                try {

                    // Any request or parsing failure ends here and is reported only as a toast.
                    Toast.makeText(WebPageActivity.this,"Login Failed",Toast.LENGTH_LONG).show();

                } catch (Exception e1) {
                    Timber.i("error while showing snack bar %s ", "" + e1.getMessage());
                    Toast.makeText(WebPageActivity.this,"error is"+e1.getMessage(),Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onNext(ArrayList<LoginResponse> loginResponse) {

                Timber.i("user id is %s ", "" + loginResponse.get(0).getCustId());
                Timber.i("login id is %s ", "" + loginResponse.get(0).getCustNo());

                try {

                    // A customer id of -1 is treated as a failed login and any other value as
                    // success; only the first entry of the response list is examined.
                    int cust_status=loginResponse.get(0).getCustId();

                    if(cust_status!=-1) {
                        //start next activity
                        if (loginResponse.get(0).getW9Status1()) {

                            Timber.i("user id is %s ", "" + loginResponse.get(0).getCustId());
                            // Only stored rows whose W9Status1 is still false are updated, and all
                            // of them change inside one transaction; for example, a single stored
                            // row with false becomes true before LandingActivity starts.
                            RealmResults<LoginResponse> loguser = realm.where(LoginResponse.class).equalTo("W9Status1", false).findAll();
                            realm.beginTransaction();
                            for(LoginResponse user :loguser)
                            {
                                user.setW9Status1(loginResponse.get(0).getW9Status1());
                            }
                            realm.commitTransaction();

                            Intent intent = new Intent(WebPageActivity.this, LandingActivity.class);
                            startActivity(intent);
                            // finish() removes this screen, so pressing back on the landing screen
                            // does not return here.
                            finish();
                        } else {
                            // The login succeeded but the W9 status is false, so the message from
                            // the response is shown and the user stays on this page.
                            Toast.makeText(WebPageActivity.this," "+loginResponse.get(0).getW9StatusMessage(),Toast.LENGTH_LONG).show();
                        }

                    }
                    else
                    {
                        Toast.makeText(WebPageActivity.this,"Login Failed",Toast.LENGTH_LONG).show();
                    }

                } catch (Exception e1) {
                    Timber.i("error while showing snack bar %s ", "" + e1.getMessage());
                    Toast.makeText(WebPageActivity.this,"error is"+e1.getMessage(),Toast.LENGTH_LONG).show();

                }



            }
        });
    }

    /*
    override webview to get callbacks for web progress
    showing ssl alerts for different cases
    */
    private class CustomWebviewClient extends WebViewClient {

        /**
         * The base implementation cancels the load, so the dialog only explains why the page did
         * not open; its cancel button just dismisses it.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {


            super.onReceivedSslError(view, sslErrorHandler, error);

            AlertDialog.Builder builder = new AlertDialog.Builder(WebPageActivity.this);

            // Remains "Alert" for any primary error other than the four cases handled below, such
            // as an invalid date or a generic invalid certificate.
            String message = "Alert";

            switch (error.getPrimaryError()){

                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;

                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;

                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;

                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;

            }

            builder.setTitle("Alert");
            builder.setMessage(message);

            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            Utils.hideProgressDialog();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Runs for every navigation, including links followed inside the page, so the dialog
            // reappears until the matching onPageFinished.
            Utils.showProgressDialog(WebPageActivity.this, true);

        }
    }

    private class MyBrowser extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Utils.showProgressDialog(WebPageActivity.this, true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utils.hideProgressDialog();

        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
