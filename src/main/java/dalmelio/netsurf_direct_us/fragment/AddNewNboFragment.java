/*
 * Shows an invite web page inside a WebView, passing the current customer's name, id and number
 * from LandingActivity's static fields as query parameters. The toolbar's home button starts
 * LandingActivity and finishes the host activity, and its drawer icon opens the LandingActivity
 * drawer. A progress dialog is shown when the WebView is set up and whenever a page starts
 * loading, and is hidden when a page finishes. A certificate error keeps the page from loading and
 * tells the user why in an alert.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class AddNewNboFragment extends BaseUsFragment {


    private ValueCallback<Uri> mUploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 1;
    public ValueCallback<Uri[]> uploadMessage;
    private final String TEAM_ID = "&TeamId=";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.webview)
    public WebView webView;
    View view;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_add_nbo,null);
        // Must run before setToolbar and initWebview, which both use the bound views.
        ButterKnife.bind(this,view);

        setToolbar();

        // Settings and clients are installed before loadUrl so the first load already goes through
        // them.
        initWebview();

        // The values are read from LandingActivity's static fields when the view is created, so
        // they must be set before this fragment is shown.
        String url = "https://api.invite-service.example/WebPages/InviteNow.aspx?CustName="+LandingActivity.Username+"&CustId="+LandingActivity.CustId+"&CustNo="+LandingActivity.CustNo;
        Log.d("NBO Url ", url);

        webView.loadUrl(url);





        return view;
    }

    private void setToolbar()
    {
        TextViewFont btnHome = (TextViewFont)toolbar.findViewById(R.id.toolbar_home);
        btnHome.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Starts a new LandingActivity and finishes the current host instead of popping
                // the back stack.
                Intent i1 = new Intent(getActivity(), LandingActivity.class);
                startActivity(i1);
                getActivity().finish();
            }
        });
        ((TextViewFont) toolbar.findViewById(R.id.toolbar_title)).setText("ADD NEW NBO");
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.nbo));
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast assumes the host is LandingActivity; a null drawer layout is caught and
                // only logged.
                try {
                    ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                }catch (NullPointerException e){
                    Timber.d("error while changing ui %s ",e.getMessage());
                }
            }
        });
    }

    private void initWebview() {
        // Shown before any page starts; the onPageFinished and onReceivedSslError callbacks hide
        // it.
        Utils.showProgressDialog(getActivity(), true);

        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new MyBrowser());
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // On API 21 and later, http subresources on an https page are blocked.
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            webView.setWebViewClient(new CustomWebviewClient());
            // A plain WebChromeClient with default behaviour.
            webView.setWebChromeClient(new WebChromeClient());


        } catch (SecurityException e) {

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

    /**
     * Loads every followed link inside this WebView by loading it itself and returning true, and
     * shows the progress dialog on page start and hides it on page finish.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Utils.showProgressDialog(getActivity(), true);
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
    private class CustomWebviewClient extends WebViewClient {
        // Refuses to load a page with a certificate problem and tells the user why
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {

            // The base handler cancels the load; the progress dialog is hidden so the alert below
            // is not left behind a spinner.
            super.onReceivedSslError(view, handler, e);
            Utils.hideProgressDialog();

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String message = "Alert";
            // Error codes other than the four listed keep the default text, giving "Alert The page
            // cannot be loaded."
            switch (e.getPrimaryError()) {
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
            message += " The page cannot be loaded.";

            builder.setTitle("Alert");
            builder.setMessage(message);
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

        /**
         * This pair keeps the progress dialog in step with each page load, including redirects and
         * followed links.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Utils.hideProgressDialog();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Utils.showProgressDialog(getActivity(), true);
        }
    }
}
