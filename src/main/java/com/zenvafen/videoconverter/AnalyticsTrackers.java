/*
 * Keeps one Google Analytics tracker per Target for the whole process. initialize must run before
 * getInstance, which returns null until then. Calling initialize again replaces the instance along
 * with its cached trackers. get builds a target's tracker on the first request and returns that
 * same tracker afterwards.
 */
package com.zenvafen.videoconverter;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.EnumMap;
import java.util.Map;

/**
 * The app's Google Analytics trackers, one per target, made when first asked for.
 */
public class AnalyticsTrackers {

    public enum Target {
        APP
    }

    private static AnalyticsTrackers instance;

    private final Context context;
    private final Map<Target, Tracker> trackers = new EnumMap<>(Target.class);

    private AnalyticsTrackers(Context context) {
        // The application context outlives any Activity passed in, so the singleton holds on to no
        // screen.
        this.context = context.getApplicationContext();
    }

    public static synchronized void initialize(Context context) {
        instance = new AnalyticsTrackers(context);
    }

    public static synchronized AnalyticsTrackers getInstance() {
        return instance;
    }

    public synchronized Tracker get(Target target) {
        Tracker tracker = trackers.get(target);
        if (tracker == null) {
            // Every target uses the same tracking id, read from the string resources.
            tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.ga_trackingId));
            trackers.put(target, tracker);
        }
        return tracker;
    }
}
