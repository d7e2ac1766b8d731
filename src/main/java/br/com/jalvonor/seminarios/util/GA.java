package br.com.jalvonor.seminarios.util;

import android.app.Application;

import br.com.jalvonor.seminarios.EventApplication;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends one screen view per call to the application's Google Analytics tracker.
 */
public class GA {

    public static final void trackScreen(Application application, String screenName) {
        // The application must be an EventApplication, as in IVC.
        Tracker tracker = ((EventApplication) application).getGATracker();

        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
