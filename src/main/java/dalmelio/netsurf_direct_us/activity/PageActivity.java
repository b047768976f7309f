/*
 * Shows the customer's own page in a WebView and lets them share its link. onCreate sets up the
 * toolbar and the WebView, which shows a progress dialog, and then getPageDetails asks the API for
 * the page URL of LandingActivity.CustNo. The first URL returned is loaded into the WebView and
 * also built into textToShare_link, which the floating button sends through a share chooser. The
 * WebView client shows the progress dialog when a page starts and hides it when the page finishes;
 * a failed request also hides it. An SSL error raises a dialog, and both of its buttons cancel the
 * load.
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.models.GetMyPageURL;
import dalmelio.netsurf_direct_us.utilies.ApiClient;
import dalmelio.netsurf_direct_us.utilies.UsApiInterface;
import dalmelio.netsurf_direct_us.utilies.Utils;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class PageActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    private Observable<ArrayList<GetMyPageURL.Response>> pageObservable;
    private Observable<ArrayList<GetMyPageURL.Response>> pagedataObservable;
    Subscription subscription;
    /**
     * Share text built in onNext from the first returned URL. It stays null until that response
     * arrives, so a share before then carries no text.
     */
    private String textToShare_link;
    @BindView(R.id.webview)
    public WebView webView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page);
        // Must run before initWebview, which dereferences webView, a field that is set only here.
        ButterKnife.bind(this);

        setUpToolBar();
       // Shows the progress dialog that a later onPageFinished, or a failed request, hides.
       initWebview();

        // Returns at once; the URL arrives later on the main thread and only then is the page
        // loaded.
        getPageDetails();


        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        // Any exception thrown while building or starting the chooser is caught and ignored, so
        // the tap then does nothing.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=the.package.id \n\n";
                    // The subject is fixed; only the greeting plus link is sent as the body.
                    sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare_link);


                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                }
            }
        });

    }
    private void setUpToolBar() {
        // Looks the toolbar up again by id, so it holds the same view the binding already set.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getResources().getColor(R.color.my_region));
        toolbar.setTitleTextColor(getResources().getColor(android.R.color.white));
        toolbar.setTitle("PROMOTE YOUR BUSINESS");
        this.setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    private void getPageDetails() {
        // If no service comes back, no request is made and the progress dialog from initWebview
        // stays shown.
        UsApiInterface apiService = ApiClient.getApiClient(this, true);
        if (apiService != null) {

            GetMyPageURL.Request routeRequest = new GetMyPageURL.Request();
            routeRequest.setCustNo(LandingActivity.CustNo);

            pageObservable = apiService.getPageUrl(routeRequest);


            // The request runs on the IO scheduler and its callbacks run on the main thread, which
            // WebView.loadUrl requires.
            subscription = pageObservable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<ArrayList<GetMyPageURL.Response>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // No page will load to hide the dialog, so the error path hides it
                            // here.
                            Utils.hideProgressDialog();
                        }

                        @Override
                        public void onNext(ArrayList<GetMyPageURL.Response> routeList) {

                            try {

                                // Only the first entry is used and any further entries are
                                // ignored; with a null or empty list nothing loads.
                                if (routeList != null && routeList.size() > 0) {
                                    // For a returned URL u, the text is the two greeting lines, a
                                    // blank line, and then u.
                                    textToShare_link="Hi there, I have started a new business with Netsurf Direct.\n" +
                                            "Click here to know more.\n\n"+routeList.get(0).getMyPageUrl();

                                    // Starts the load; the installed client's onPageStarted and
                                    // onPageFinished then show and hide the progress dialog.
                                    webView.loadUrl(routeList.get(0).getMyPageUrl());
                                } else {
                                    Timber.d("region list response size is %s ", "empty.");
                                }

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }catch (IllegalStateException e)
                            {

                            }
                        }
                    });
        }

    }
    @Override
    public  boolean  onOptionsItemSelected(MenuItem item)
    {

        int menuId = item.getItemId();
        if (menuId == android.R.id.home) {
            onBackPressed();
            return  true;
        } else {

            return super.onOptionsItemSelected(item);
        }

    }
    @Override
    public void onBackPressed() {

        // The fragment back stack count is only logged, and the activity finishes whatever is on
        // it.
        Timber.d("trying to stop activity count is %s ",""+getSupportFragmentManager().getBackStackEntryCount());
        PageActivity.this.finish();
    }


    private void initWebview() {
        // Shown before configuration, so the dialog covers setup and the first page load.
        Utils.showProgressDialog(this, true);

        // A SecurityException thrown here is swallowed, and any settings after the failing call
        // are left unapplied.
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new MyBrowser());

            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and above, HTTP resources inside an HTTPS page are blocked; older
                // versions keep their default.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.setWebViewClient(new CustomWebviewClient());
            webView.setWebChromeClient(new WebChromeClient());
        } catch (SecurityException e) {
        }
    }

    /**
     * An inner class, so its callbacks can use PageActivity as the dialog context and for the
     * progress dialog.
     */
    private class CustomWebviewClient extends WebViewClient {
        // Tells the user about the certificate problem; the page is not loaded.
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            AlertDialog.Builder builder = new AlertDialog.Builder(PageActivity.this);
            String message = "Alert";
            // Error codes not listed keep the default text, so an invalid-date error reads "Alert
            // The page is not loaded."
            switch (error.getPrimaryError()) {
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
            message += " The page is not loaded.";
            builder.setTitle("Alert");
            builder.setMessage(message);
            // Both buttons call cancel, so no choice lets the load continue past the certificate
            // error.
            builder.setPositiveButton("ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            builder.setNegativeButton("cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.cancel();
                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.show();

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, including links followed inside the view, so each
            // load's dialog is hidden.
            Utils.hideProgressDialog();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
            Utils.showProgressDialog(PageActivity.this, true);

        }
    }

    /**
     * Keeps every followed link inside this WebView and shows the progress dialog around each
     * load.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Utils.showProgressDialog(PageActivity.this, true);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells the WebView the app has handled the
            // navigation, so the link opens in this view.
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
