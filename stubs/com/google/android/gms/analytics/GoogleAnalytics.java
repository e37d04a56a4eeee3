package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics-impl is not served; the
 * served play-services-analytics holds only its receiver and service): one instance per process
 * that makes Trackers. There is no analytics host here: trackers keep their hits in memory.
 */
public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private int localDispatchPeriodSeconds = 1800;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** How often (seconds) hits would be sent on; kept with each tracker's hits. */
    public void setLocalDispatchPeriod(int seconds) {
        this.localDispatchPeriodSeconds = seconds;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId, localDispatchPeriodSeconds);
    }
}
