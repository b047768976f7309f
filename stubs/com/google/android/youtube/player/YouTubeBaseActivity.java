// Stand-in for the YouTube Android Player API's YouTubeBaseActivity (not served here): an Activity
// that pauses, resumes and releases the stand-in players of its YouTubePlayerViews.
package com.google.android.youtube.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class YouTubeBaseActivity extends Activity {

    private final List<YouTubePlayerView> playerViews = new ArrayList<>();

    void addPlayerView(YouTubePlayerView playerView) {
        if (!playerViews.contains(playerView)) {
            playerViews.add(playerView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        for (YouTubePlayerView playerView : playerViews) {
            playerView.resume();
        }
    }

    @Override
    protected void onPause() {
        for (YouTubePlayerView playerView : playerViews) {
            playerView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (YouTubePlayerView playerView : playerViews) {
            playerView.release();
        }
        playerViews.clear();
        super.onDestroy();
    }
}
