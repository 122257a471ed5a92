/*
 * Two helpers for activities: one adds a fragment to a container view in a committed transaction,
 * the other builds a plain-text share intent and shows it in a chooser.
 */
package com.zenvafen.videoconverter.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zenvafen.videoconverter.R;

public class ActivityUtils {

    public static void addFragmentToActivity(FragmentManager fragmentManager, Fragment fragment, int frameId) {
        fragmentManager.beginTransaction().add(frameId, fragment).commit();
    }

    /** Share sheet with a line about the app and its store link. */
    public static void shareApp(Activity activity) {
        // The store link ends in the running package name, so every build shares the page of its
        // own package.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_video_converter)
                        + " https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_this_app)));
    }
}
