// Stand-in for Google Analytics (play-services-analytics): makes trackers that keep their hits here; sends nothing.
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    /**
     * The context is ignored in this stub, while the SDK builds its instance from it.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, sentHits);
    }

    /** Every hit that a tracker of this app was given, oldest first. */
    public List<Map<String, String>> getSentHits() {
        return sentHits;
    }
}
