/*
 * Lazily builds and caches the app's two analytics trackers, one Snowplow and one Google
 * Analytics, from string resources. Both getters are synchronized on the application instance and
 * so share one lock. Concurrent first calls therefore build each tracker once, and later calls
 * return the cached instance.
 */
package br.com.jalvonor.seminarios;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.snowplowanalytics.snowplow.tracker.Emitter;
import com.snowplowanalytics.snowplow.tracker.Tracker;

/**
 * Holds the app's two analytics trackers. Each is created on first use and kept for the life of
 * the process.
 */
public class EventApplication extends Application {

    private Tracker mIVCTracker;
    private com.google.android.gms.analytics.Tracker mGATracker;

    public synchronized Tracker getIVCTracker() {
        if (mIVCTracker == null) {
            // The emitter is built from the collector endpoint string, and the tracker wraps it
            // with the namespace and app id from resources.
            Emitter emitter = new Emitter.EmitterBuilder(getString(R.string.ivc_collector_endpoint), this).build();
            mIVCTracker = new Tracker.TrackerBuilder(emitter, getString(R.string.ivc_namespace), getString(R.string.ivc_app_id), this).build();
        }
        return mIVCTracker;
    }

    public synchronized com.google.android.gms.analytics.Tracker getGATracker() {
        if (mGATracker == null) {
            mGATracker = GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_tracking_id));
        }
        return mGATracker;
    }
}
