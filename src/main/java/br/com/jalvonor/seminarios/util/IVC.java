/*
 * Sends a screen-view event with the given name through the tracker held by the app's
 * EventApplication. The Application passed in must be an EventApplication, or the cast throws
 * ClassCastException. The screen name is the only field set on the event before it is built and
 * tracked.
 */
package br.com.jalvonor.seminarios.util;

import android.app.Application;

import br.com.jalvonor.seminarios.EventApplication;

import com.snowplowanalytics.snowplow.tracker.Tracker;
import com.snowplowanalytics.snowplow.tracker.events.AbstractEvent;
import com.snowplowanalytics.snowplow.tracker.events.ScreenView;

public class IVC {

	public static final void trackScreen(Application application, String screenName) {
		EventApplication eventApplication = (EventApplication)application;

		Tracker tracker = eventApplication.getIVCTracker();

		ScreenView.Builder screenEvent = new ScreenView.Builder() {
			@Override
			protected AbstractEvent.Builder self() {
				return null;
			}
		};

		screenEvent.name(screenName);
		tracker.track(screenEvent.build());
	}

}
