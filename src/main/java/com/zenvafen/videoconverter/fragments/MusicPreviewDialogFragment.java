/*
 * Plays one audio file inside a dialog, with play/pause and stop buttons and a seek bar. onCreate
 * reads the path and title from the arguments and prepares a MediaPlayer before onCreateDialog
 * reads its duration. A Runnable posted on the seek bar moves the bar every 100 ms while the
 * player plays. The prepared flag keeps the buttons and the seek listeners off a player that could
 * not be prepared. onDismiss stops and releases the player and cancels the pending bar update.
 */
package com.zenvafen.videoconverter.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.zenvafen.videoconverter.R;
import com.zenvafen.videoconverter.util.DialogsUtils;

import droidninja.filepicker.models.Document;

import java.io.IOException;

public class MusicPreviewDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener{

    public static String TAG = "Music fragment";
    private static final String PATH_KEY ="PATH";
    private static final String TITLE_KEY="TITLE_DOCUMENT";
    /**
     * Read from the arguments in onCreate; path goes to setDataSource and titleDocument becomes
     * the dialog title.
     */
    String path,titleDocument;
    SeekBar seekBar;
    ImageView playImageView;
    ImageView stopImageView;
    MediaPlayer mediaPlayer;
    View view;
    private Document document;
    /**
     * Set in initPlayRunnable. Play, stop and onDismiss cancel and post this same instance, so it
     * must exist before any button can be clicked.
     */
    Runnable moveSeekBar;
    /** False while the player can't play: its file failed to open, or to prepare again after a stop. */
    private boolean prepared;

    /**
     * Puts path and title into the arguments Bundle instead of fields, because fragment arguments
     * outlive a recreation of the fragment, while onCreate always reads them back from there.
     */
    public static MusicPreviewDialogFragment newInstace(String path,String titleDocument){
        MusicPreviewDialogFragment musicPreviewDialogFragment = new MusicPreviewDialogFragment();
        Bundle arg = new Bundle();
        arg.putString(PATH_KEY,path);
        arg.putString(TITLE_KEY,titleDocument);
        musicPreviewDialogFragment.setArguments(arg);
        return musicPreviewDialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString(PATH_KEY);
        titleDocument = getArguments().getString(TITLE_KEY);

        // The player is prepared synchronously here so getDuration has a value when the dialog is
        // built. If setDataSource or prepare throws, the error is printed and the buttons and the
        // bar do nothing.
        mediaPlayer = new MediaPlayer();

        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            prepared = true;
        }catch (IOException e){
            e.printStackTrace();
        }
        mediaPlayer.setLooping(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.music_preview_layout, null);
        seekBar = view.findViewById(R.id.musicfile_seekbar);
        playImageView = view.findViewById(R.id.play_imageview);
        playImageView.setImageResource(R.drawable.ic_play_arrow_grey_48dp);
        stopImageView = view.findViewById(R.id.stop_imageview);
        stopImageView.setImageResource(R.drawable.ic_stop_grey_48dp);

        // The bar's max is the duration in milliseconds, so a bar position can be passed straight
        // to seekTo and getCurrentPosition straight to setProgress.
        seekBar.setMax(mediaPlayer.getDuration());
        seekBar.setOnSeekBarChangeListener(this);

        initPlayRunnable();
        initPlayBtnOnClickListener();
        initStopBtnOnClickListener();
        return DialogsUtils.INSTANCE.showMusicPreviewDialog(getContext(), view).title(null,titleDocument);

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The player is released however it was left: playing, paused, stopped or never started.
        if (mediaPlayer.isPlaying()){
            mediaPlayer.stop();
        }
        mediaPlayer.release();
        mediaPlayer = null;
        // The player is set to null before the callbacks are removed. A run that still fires sees
        // null and does not post itself again.
        seekBar.removeCallbacks(moveSeekBar);
    }


    private void initPlayRunnable(){
        // Posts itself again only while the player is playing. After a pause, a stop or the end of
        // the track the chain ends, so the play button has to post it again to resume updates.
        moveSeekBar = new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    // The max is set again on every tick, so the bar follows the player's duration
                    // as it reports it during playback.
                    seekBar.setMax(mediaPlayer.getDuration());
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    seekBar.postDelayed(this, 100);
                }
            }
        };
    }

    private void initPlayBtnOnClickListener(){
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) return;
                if (mediaPlayer.isPlaying()) {
                    // The bar is set to the exact position before pausing, because the runnable
                    // stops updating once the player no longer plays.
                    seekBar.setProgress(mediaPlayer.getCurrentPosition());
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                playImageView.setImageResource(mediaPlayer.isPlaying() ? R.drawable.ic_pause_grey_48dp : R.drawable.ic_play_arrow_grey_48dp);
                // Removing before posting keeps a single chain of the runnable. Fast repeated taps
                // would otherwise stack chains that each post every 100 ms.
                seekBar.removeCallbacks(moveSeekBar);
                seekBar.postDelayed(moveSeekBar, 100);
            }
        });
    }

    private void initStopBtnOnClickListener(){
        stopImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!prepared) return;
                playImageView.setImageResource(R.drawable.ic_play_arrow_grey_48dp);
                // The bar goes back to 0 to match the player, which starts again from the
                // beginning after the next prepare.
                seekBar.setProgress(0);
                mediaPlayer.stop();
                try {
                    // After stop(), MediaPlayer must be prepared again before start() is allowed.
                    mediaPlayer.prepare();
                } catch (IOException e) {
                    e.printStackTrace();
                    prepared = false;
                }
                // This cancels any running update chain so it cannot overwrite the reset to 0. The
                // posted run then finds the player stopped and does not post again.
                seekBar.removeCallbacks(moveSeekBar);
                seekBar.postDelayed(moveSeekBar, 100);
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (prepared) mediaPlayer.seekTo(seekBar.getProgress());
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to where the finger lifted. With max equal to the duration, progress 30000 seeks
        // to the 30-second mark.
        if (prepared) mediaPlayer.seekTo(seekBar.getProgress());
    }
}
