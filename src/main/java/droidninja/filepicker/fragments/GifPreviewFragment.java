/*
 * Shows an animated GIF from a file path inside a DialogFragment. newInstance stores the path and
 * title in the fragment arguments. onCreate copies them into fields, and that must run before
 * onCreateView, which builds a GifDrawable from the path, sets it on the image view and starts the
 * animation.
 */
package droidninja.filepicker.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import droidninja.filepicker.R;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class GifPreviewFragment extends DialogFragment {

    public static String TAG = "Gif fragment";
    private static final String PATH_KEY = "PATH";
    private static final String TITLE_KEY = "TITLE_DOCUMENT";
    GifImageView gifImageView;
    String path = null;
    String titleDocument = null;

    /**
     * Values go through the arguments Bundle rather than constructor fields so they survive the
     * system recreating the fragment.
     */
    public static GifPreviewFragment newInstance(String path, String titleDocument) {

        GifPreviewFragment gifPreviewFragment = new GifPreviewFragment();
        Bundle args = new Bundle();
        args.putString(PATH_KEY, path);
        args.putString(TITLE_KEY, titleDocument);
        gifPreviewFragment.setArguments(args);
        return gifPreviewFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.video_gif_preview_layout, container, false);
        gifImageView = view.findViewById(R.id.gif_preview_imageView);

        try {
            // If the file cannot be opened, the IOException is printed and the view is still
            // returned, with no image set.
            GifDrawable gifDrawable = new GifDrawable(path);
            gifImageView.setImageDrawable(gifDrawable);
            gifDrawable.start();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes creation through newInstance; a fragment given no arguments gets null from
        // getArguments() and fails here.
        path = getArguments().getString(PATH_KEY);
        titleDocument = getArguments().getString(TITLE_KEY);


    }
}
