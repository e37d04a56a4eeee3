package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Google Analytics' Tracker (play-services-analytics-impl is not served): keeps every
 * hit sent, each with the tracking id and the screen name set at the time (and writes it to the
 * log), as there is no analytics host to send it to.
 */
public class Tracker {
    private static final String TAG = "GAv4";

    private final String trackingId;
    private final int dispatchPeriodSeconds;
    private final List<Map<String, String>> hits = new ArrayList<>();
    private String screenName;

    Tracker(String trackingId, int dispatchPeriodSeconds) {
        this.trackingId = trackingId;
        this.dispatchPeriodSeconds = dispatchPeriodSeconds;
    }

    /** The screen later hits belong to. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<>(params);
        hit.put("&tid", trackingId);
        if (screenName != null) {
            hit.put("&cd", screenName);
        }
        synchronized (hits) {
            hits.add(hit);
        }
        Log.d(TAG, "hit (dispatch every " + dispatchPeriodSeconds + " s) " + hit);
    }
}
