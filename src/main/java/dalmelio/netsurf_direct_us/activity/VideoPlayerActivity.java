/*
 * Plays one YouTube video full screen, identified by the "video_code" intent extra. onCreate sets
 * up the window, then initializes the player view with this activity as listener. On success the
 * video loads. On a user-recoverable failure the library's dialog is shown, and onActivityResult
 * initializes again afterwards. Without the extra, only a toast appears and the player is never
 * initialized.
 */
package dalmelio.netsurf_direct_us.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import dalmelio.netsurf_direct_us.R;

import timber.log.Timber;

public class VideoPlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";

    private YouTubePlayerView youTubeView;
    private String videoCode;
    private static final String ERROR_MESSAGE = "something went wrong, please try again";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hides the title and plays in full screen
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Comes after the window feature request above, which the framework rejects once content
        // has been set.
        setContentView(R.layout.activity_video_player);

        if (getIntent() != null && getIntent().getStringExtra("video_code") != null) {
            videoCode = getIntent().getStringExtra("video_code");
            Timber.d("video url is %s ", "" + videoCode);
            youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
            youTubeView.initialize(DEVELOPER_KEY, this);
        } else {
            Toast.makeText(getApplicationContext(), ERROR_MESSAGE, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        // Recoverable failures get the library's own dialog under RECOVERY_DIALOG_REQUEST. If
        // showing it throws, or the error is not recoverable, a toast is shown instead.
        if (errorReason.isUserRecoverableError()) {
            try {
                errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
            } catch (Exception ex) {
                showError(errorReason);
            }
        } else {
            showError(errorReason);
        }
    }

    private void showError(YouTubeInitializationResult errorReason) {
        String errorMessage = String.format(
                "failed to load video", errorReason.toString());
        Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // The video is loaded only when the player was not restored from saved state.
        if (!wasRestored) {
            player.loadVideo(videoCode);
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code triggers a retry, since only the request code is checked.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(DEVELOPER_KEY, this);
        }
    }

    /**
     * The YouTubePlayerView itself serves as the Provider that initialize is called on.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }
}
