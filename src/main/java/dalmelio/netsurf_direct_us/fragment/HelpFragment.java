/*
 * Shows a help page from the app's assets in a WebView under a toolbar titled HELP. onCreateView
 * inflates the layout, binds and styles the toolbar, and finds the WebView with zoom controls on.
 * The page is loaded only in onActivityCreated, which the fragment lifecycle calls after
 * onCreateView, so mWebView is set by then.
 */
package dalmelio.netsurf_direct_us.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import dalmelio.netsurf_direct_us.R;
import dalmelio.netsurf_direct_us.activity.LandingActivity;
import dalmelio.netsurf_direct_us.widgets.TextViewFont;

import timber.log.Timber;

public class HelpFragment extends BaseUsFragment{
    private WebView mWebView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Activity mActivity;

    private View view=null;

    public HelpFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        view = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding has to come before setToolbar, which reads the bound toolbar field.
        ButterKnife.bind(this, view);

        setToolbar();

        mWebView = (WebView) view.findViewById(R.id.webview_help);
        mWebView.getSettings().setBuiltInZoomControls(true);
        return view;
    }

    private void setToolbar() {
        ((TextViewFont) toolbar.findViewById(R.id.toolbar_title)).setText("HELP");
        toolbar.setBackgroundColor(getActivity().getResources().getColor(R.color.help));
        // The menu icon opens the left drawer of the host LandingActivity; a NullPointerException,
        // such as from a null drawer, is caught and only logged.
        toolbar.findViewById(R.id.img_nav_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ((LandingActivity) getActivity()).getDrawerLayout().openDrawer(Gravity.LEFT);
                } catch (NullPointerException e) {
                    Timber.d("error while changing ui %s ", e.getMessage());
                }
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mWebView.loadUrl("file:///android_asset/help.html");
    }
}
