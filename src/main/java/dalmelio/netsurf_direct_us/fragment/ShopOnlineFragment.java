/*
 * Shows a web page inside the fragment: onCreateView inflates the layout, styles the toolbar from
 * title and colorId, configures the WebView, then loads the address built from urlId with the
 * customer id and code held statically in LandingActivity. A progress dialog is shown before the
 * first load and again each time a page starts. The client hides it when a page finishes or a
 * certificate error stops the load. The toolbar's home button starts a fresh LandingActivity and
 * closes the current activity; its menu icon opens the host's drawer.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.utilies.Utils;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

/**
 * The online shop page of the signed-in distributor. Its address is the setting
 * R.string.shop_online_url. LandingActivity reads webView to go back inside the page.
 * ProductInfoFragment is the same page frame with its own address, title and colour.
 */
public class ShopOnlineFragment extends BaseUsFragment {

    /**
     * urlId, title and colorId are read only in onCreateView and setToolbar, so values set before
     * onCreateView runs change the page address, the heading and the toolbar colour.
     */
    int urlId = R.string.shop_online_url;
    String title = "SHOP ONLINE";
    int colorId = R.color.shop_online_new;

    Toolbar toolbar;
    public WebView webView;
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.activity_add_nbo, null);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        webView = (WebView) view.findViewById(R.id.webview);

        setToolbar();

        // initWebview must run before loadUrl so that JavaScript, the mixed-content policy and the
        // client are in place for the first request.
        initWebview();

        // The resource is a format string that receives CustId and c_code as its format arguments,
        // in that order.
        String url = getString(urlId, LandingActivity.CustId, LandingActivity.c_code);
        Timber.d("%s url %s ", title, url);

        webView.loadUrl(url);

        return view;
    }

    private void setToolbar() {
        TextViewFont btnHome = (TextViewFont) toolbar.findViewById(R.id.toolbar_home);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(getActivity(), LandingActivity.class);
                startActivity(home);
                // Finishing the current activity after starting the new LandingActivity keeps Back
                // from returning to this page.
                getActivity().finish();
            }
        });
        ((TextViewFont) toolbar.findViewById(R.id.toolbar_title)).setText(title);
        toolbar.setBackgroundColor(getActivity().getResources().getColor(colorId));
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A NullPointerException along this chain is only logged, so the tap then does
                // nothing.
                try {
                    ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    private void initWebview() {
        // Covers the first request; onPageStarted shows the dialog again for each later navigation
        // and onPageFinished hides it.
        Utils.showProgressDialog(getActivity(), true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, an HTTPS page may not load HTTP sub-resources; older versions keep
            // the WebView default.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.setWebViewClient(new CustomWebviewClient());
        webView.setWebChromeClient(new WebChromeClient());
    }

    private class CustomWebviewClient extends WebViewClient {
        // Refuses to load a page with a certificate problem and tells the user why
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError e) {

            // The base implementation cancels the request, so the handler is never told to
            // proceed.
            super.onReceivedSslError(view, handler, e);
            // Hides the progress dialog so it does not stay up under the alert.
            Utils.hideProgressDialog();

            // A primary error other than the four listed keeps this generic text, giving "Alert
            // The page cannot be loaded."
            String message = "Alert";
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

            // The builder needs the fragment's activity; the single button only dismisses the
            // dialog and leaves the page unloaded.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Alert");
            builder.setMessage(message);
            builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }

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
