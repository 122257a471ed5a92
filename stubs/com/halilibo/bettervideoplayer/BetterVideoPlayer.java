// Stand-in for BetterVideoPlayer (JitPack library, not on Maven Central): a VideoView with a toolbar and a play/pause control.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

public class BetterVideoPlayer extends FrameLayout {

    private final VideoView videoView;
    private final Toolbar toolbar;
    private final ImageButton playPause;
    private BetterVideoCallback callback;
    private boolean autoPlay;
    private boolean loop;
    private boolean hideControlsOnPlay;
    private boolean controlsShown = true;

    public BetterVideoPlayer(Context context) {
        this(context, null);
    }

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        toolbar = new Toolbar(context);
        toolbar.setBackgroundColor(0x99000000);
        toolbar.setTitleTextColor(Color.WHITE);
        addView(toolbar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playPause = new ImageButton(context);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setOnClickListener(v -> {
            if (videoView.isPlaying()) pause();
            else start();
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> setControlsShown(!controlsShown));

        videoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(loop);
            if (callback != null) callback.onPrepared(this);
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
                if (callback != null) callback.onBuffering(percent);
            });
            if (autoPlay) start();
        });
        videoView.setOnCompletionListener(mediaPlayer -> {
            playPause.setImageResource(android.R.drawable.ic_media_play);
            setControlsShown(true);
            if (callback != null) callback.onCompletion(this);
        });
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            if (callback != null) callback.onError(this, new Exception("Playback error " + what + " (" + extra + ")"));
            return true;
        });
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        if (callback != null) callback.onPreparing(this);
        videoView.setVideoURI(source);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setHideControlsOnPlay(boolean hide) {
        this.hideControlsOnPlay = hide;
    }

    /** Where playback starts; the VideoView applies it once the source is prepared. */
    public void setInitialPosition(int position) {
        videoView.seekTo(position);
    }

    public void seekTo(int position) {
        videoView.seekTo(position);
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void start() {
        videoView.start();
        playPause.setImageResource(android.R.drawable.ic_media_pause);
        if (hideControlsOnPlay) setControlsShown(false);
        if (callback != null) callback.onStarted(this);
    }

    public void pause() {
        videoView.pause();
        playPause.setImageResource(android.R.drawable.ic_media_play);
        if (callback != null) callback.onPaused(this);
    }

    /** Stops playback and goes back to the start. */
    public void stop() {
        videoView.pause();
        videoView.seekTo(0);
        playPause.setImageResource(android.R.drawable.ic_media_play);
    }

    /** Frees the media player; the player is not used afterwards. */
    public void release() {
        videoView.stopPlayback();
    }

    private void setControlsShown(boolean shown) {
        controlsShown = shown;
        int visibility = shown ? View.VISIBLE : View.GONE;
        toolbar.setVisibility(visibility);
        playPause.setVisibility(visibility);
        if (callback != null) callback.onToggleControls(this, shown);
    }
}
