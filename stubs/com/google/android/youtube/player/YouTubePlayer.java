// Stand-in for the YouTube Android Player API's YouTubePlayer (not served here): a plain player
// that takes a video code; YouTubePlayerView provides it.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    enum PlayerStyle {
        DEFAULT(true);

        final boolean controls;

        PlayerStyle(boolean controls) {
            this.controls = controls;
        }
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    void loadVideo(String videoId);

    void setPlayerStyle(PlayerStyle style);
}
