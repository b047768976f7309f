// Stand-in for the YouTube Android Player API's YouTubePlayerView (not served here): a view that
// provides a plain player, a WebView showing the video code's embed page. It fails to initialise
// without a network connection.
package com.google.android.youtube.player;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Builds a WebView player on the first connected initialize and registers with a
 * YouTubeBaseActivity host, whose lifecycle then pauses, resumes and releases it; after release,
 * initialize builds afresh.
 */
public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {

    private static final String EMBED_URL = "https://www.youtube.com/embed/";

    private WebView webView;
    private Player player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calls back at once. A second initialisation hands back the same player, which keeps its
     * video, as restored.
     */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        ConnectivityManager connectivity = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.NETWORK_ERROR);
            return;
        }
        boolean restored = player != null;
        if (!restored) {
            webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            player = new Player();
            // The real view throws when its context is not a YouTubeBaseActivity; this stub just
            // skips the registration.
            if (getContext() instanceof YouTubeBaseActivity) {
                ((YouTubeBaseActivity) getContext()).addPlayerView(this);
            }
        }
        listener.onInitializationSuccess(this, player, restored);
    }

    void resume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    void pause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    void release() {
        if (webView != null) {
            removeView(webView);
            webView.destroy();
            webView = null;
            player = null;
        }
    }

    private final class Player implements YouTubePlayer {
        private String videoId;
        private PlayerStyle style = PlayerStyle.DEFAULT;

        @Override
        public void loadVideo(String videoId) {
            this.videoId = videoId;
            play();
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
            if (videoId != null) {
                play();
            }
        }

        private void play() {
            if (webView != null) {
                webView.loadUrl(EMBED_URL + videoId + "?autoplay=1&controls=" + (style.controls ? 1 : 0));
            }
        }
    }
}
