// Stand-in for Google Analytics' Tracker: adds its screen name and tracking id to each hit and keeps the hit.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String trackingId;
    private final List<Map<String, String>> sentHits;
    private String screenName;

    Tracker(String trackingId, List<Map<String, String>> sentHits) {
        this.trackingId = trackingId;
        this.sentHits = sentHits;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(hit);
        // Only &tid and &cd are added here, while the SDK's tracker also adds fields such as &cid.
        sent.put("&tid", trackingId);
        if (screenName != null) {
            sent.put("&cd", screenName);
        }
        sentHits.add(sent);
    }
}
