/*
 * Plays a local video file in a preview layout that shows its title, and can hand playback over to
 * VideoPreviewFullScreenActivity. Callers launch it with startVideoPreviewDialogActivity, which
 * puts the path and title in the intent extras. onCreate and the full-screen button both read
 * those extras. The playback position travels under CURRENTPOSITION_KEY, both across recreation
 * through onSaveInstanceState and into the full-screen activity.
 */
package droidninja.filepicker.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;

import droidninja.filepicker.R;

import java.io.File;

public class VideoPreviewDialogActivity extends AppCompatActivity implements BetterVideoCallback {

    /**
     * These key strings must match those VideoPreviewFullScreenActivity reads, because the
     * full-screen button forwards extras under the same names.
     */
    private static final String PATH_KEY = "PATH";
    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    private static final String CURRENTPOSITION_KEY = "CURRENTPOSITION_KEY";
    private BetterVideoPlayer videoPlayer;
    private TextView tv;
    private Button fullScreen;

    /**
     * The path must name a local file, because onCreate wraps it in a File and builds a file Uri
     * from it.
     */
    public static void startVideoPreviewDialogActivity(Context context, String path, String titleDocument) {
        Intent intent = new Intent(context, VideoPreviewDialogActivity.class);
        Bundle args = new Bundle();
        args.putString(PATH_KEY, path);
        args.putString(TITLE_KEY, titleDocument);
        intent.putExtras(args);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_preview_dialog_layout);
        setTitle("");
        videoPlayer = findViewById(R.id.bvp);
        tv = findViewById(R.id.title_text_view);
        fullScreen = findViewById(R.id.fulscreen_activity_button);
        tv.setText(getIntent().getStringExtra(TITLE_KEY));
        tv.setTextColor(Color.WHITE);
        fullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pausing first keeps this player from running on behind the full-screen one. The
                // position read afterwards is the paused point; for example, a position of 12000
                // is passed on unchanged as the full-screen start offset.
                videoPlayer.pause();
                Intent intent = new Intent(VideoPreviewDialogActivity.this, VideoPreviewFullScreenActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle args = new Bundle();
                args.putString(PATH_KEY, getIntent().getStringExtra(PATH_KEY));
                args.putString(TITLE_KEY, getIntent().getStringExtra(TITLE_KEY));
                args.putInt(CURRENTPOSITION_KEY, videoPlayer.getCurrentPosition());
                intent.putExtras(args);
                startActivity(intent);

            }
        });

        videoPlayer = findViewById(R.id.bvp);
        // A fresh start plays from the beginning; a recreated activity sets the source again and
        // seeks to the position that onSaveInstanceState stored.
        if (savedInstanceState == null) {
            videoPlayer.setAutoPlay(true);
            videoPlayer.setSource(Uri.fromFile(new File(getIntent().getStringExtra(PATH_KEY))));
            videoPlayer.setLoop(false);
        } else {
            videoPlayer.setAutoPlay(true);
            videoPlayer.setSource(Uri.fromFile(new File(getIntent().getStringExtra(PATH_KEY))));
            // Defaults to 0 when the key is missing, which restarts playback from the beginning.
            int currentPosition = savedInstanceState.getInt(CURRENTPOSITION_KEY, 0);
            videoPlayer.seekTo(currentPosition);
        }

        videoPlayer.setHideControlsOnPlay(true);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read from the player at save time; the restore branch of onCreate seeks back to this
        // value.
        outState.putInt(CURRENTPOSITION_KEY, videoPlayer.getCurrentPosition());
    }

    /**
     * Required by BetterVideoCallback; this and the following callbacks take no action on player
     * events.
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
