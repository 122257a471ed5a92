/*
 * Tracks whether any of the app's activities is resumed by counting lifecycle callbacks. init
 * registers a new instance with the application; from then on each resume adds one and each pause
 * takes one away. The other callbacks are left empty.
 */
package com.zenvafen.videoconverter.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Knows whether one of the app's activities is on screen.
 */
public class Foreground implements Application.ActivityLifecycleCallbacks {

    /**
     * When one activity replaces another, the old one is paused before the new one resumes, so the
     * count can briefly drop to zero during the switch. Activities resumed before init are never
     * counted.
     */
    private int resumed;

    public static Foreground init(Application application) {
        Foreground foreground = new Foreground();
        application.registerActivityLifecycleCallbacks(foreground);
        return foreground;
    }

    public boolean isForeground() {
        return resumed > 0;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
