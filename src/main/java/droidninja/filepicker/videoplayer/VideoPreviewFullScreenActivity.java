/*
 * Plays a local video file full screen, starting at a position passed in the intent, as
 * VideoPreviewDialogActivity does. onCreate reads the path, title and start position from the
 * extras, configures the player and its toolbar, and wires the toolbar's back icon to
 * onBackPressed. onBackPressed stops and releases the player before the activity closes. The
 * activity registers itself as the player's callback but ignores every event.
 */
package droidninja.filepicker.videoplayer;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import droidninja.filepicker.R;

import java.io.File;

public class VideoPreviewFullScreenActivity extends AppCompatActivity implements BetterVideoCallback {

    private static final String PATH_KEY = "PATH";
    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    private static final String CURRENTPOSITION_KEY = "CURRENTPOSITION_KEY";
    private BetterVideoPlayer videoPlayer;
    /**
     * Start offset taken from CURRENTPOSITION_KEY, or 0 when the launching intent omits it.
     */
    private int currentPosition;
    private String pathDocument;
    private String titleDocument;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.video_preview_layout);
        videoPlayer = findViewById(R.id.bvp);

        videoPlayer.setCallback(this);
        pathDocument = getIntent().getStringExtra(PATH_KEY);
        titleDocument = getIntent().getStringExtra(TITLE_KEY);
        // Resume from the position passed by the preview dialog
        currentPosition = getIntent().getIntExtra(CURRENTPOSITION_KEY, 0);
        // A missing PATH_KEY extra makes new File throw NullPointerException, so every launch must
        // supply the path.
        videoPlayer.setSource(Uri.fromFile(new File(pathDocument)));
        videoPlayer.setLoop(false);
        videoPlayer.setInitialPosition(currentPosition);
        videoPlayer.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        videoPlayer.getToolbar().setTitle(titleDocument);
        videoPlayer.getToolbar().setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        videoPlayer.getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends the toolbar back arrow through onBackPressed so the player is stopped and
                // released the same way as with the system back key.
                onBackPressed();

            }
        });


    }

    @Override
    public void onBackPressed() {
        // Playback is stopped before release frees the player, and only then does super close the
        // activity.
        videoPlayer.stop();
        videoPlayer.release();
        super.onBackPressed();
    }

    /**
     * Empty implementations satisfy BetterVideoCallback; no player event changes this activity's
     * state.
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {

    }

    @Override
    public void onPaused(BetterVideoPlayer player) {

    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {

    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {

    }

    @Override
    public void onBuffering(int percent) {

    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {

    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {

    }

    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {

    }
}
