/*
 * Finds a fragment by tag through the activity's support FragmentManager, so only fragments added
 * through that manager are found.
 */
package com.zenvafen.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class FragmentHelper {

    /** The fragment added to the activity under this tag, or null. */
    public static Fragment getFragment(AppCompatActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
