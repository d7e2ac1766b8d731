/*
 * Tests the event list screen against ApiStandIn. A failed "events" call shows a retry button that
 * reloads; rows show name, address or a placeholder, and date; a spinner filters the list, and
 * refresh resets the filter. The privacy menu opens WebViewActivity, a screen view reaches both
 * the GA and IVC trackers, and comScore follows resume and pause. Each wait goes through
 * ApiStandIn.idleUntil.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.EventApplication;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.databinding.ItemEventBinding;

import com.comscore.analytics.comScore;
import com.snowplowanalytics.snowplow.tracker.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // 2000-01-01 and 2100-01-01, at noon UTC so the day is the same in any time zone.
    private static final String EVENTS = "[{\"id\": 1, \"name\": \"Passado\", \"image\": \"a.jpg\", \"date\": {\"start\": 946728000000, \"end\": 946731600000}},"
            + "{\"id\": 2, \"name\": \"Futuro\", \"image\": \"b.jpg\", \"location\": {\"address\": \"Rua A, 1\"}, \"date\": {\"start\": 4102488000000, \"end\": 4102491600000}}]";

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
    }

    @Test
    public void listShowsEachEventAndTheErrorViewRetries() {
        ApiStandIn.fail("events");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View retry = activity.findViewById(R.id.button_error);
        // The failed response surfaces the button only once the main looper runs, which idleUntil
        // keeps doing until the button is shown.
        ApiStandIn.idleUntil(retry::isShown);

        ApiStandIn.answer("events", EVENTS);
        // The answer is set before the click so the retried request meets the new route.
        retry.performClick();
        ApiStandIn.idleUntil(() -> rows(activity).size() == 2);

        assertFalse(retry.isShown());
        // The first event has no location, so its address falls back to "Local a definir"; the
        // dates are day/month/year of the noon-UTC starts.
        assertEquals(Arrays.asList("Passado | Local a definir | 01/01/2000", "Futuro | Rua A, 1 | 01/01/2100"), rows(activity));
        View row = ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(0);
        // The row's image view is the same object its binding holds, so rows are inflated through
        // data binding.
        assertSame(row.findViewById(R.id.image_event), DataBindingUtil.<ItemEventBinding>getBinding(row).imageEvent);
    }

    @Test
    public void filterShowsWhatItNamesAndRefreshResetsItToAll() {
        ApiStandIn.answer("events", EVENTS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ApiStandIn.idleUntil(() -> rows(activity).size() == 2);
        Spinner filter = findSpinner(activity.getWindow().getDecorView());

        // Position 1 keeps only "Futuro", the 2100 event; position 2 shows both again.
        filter.setSelection(1);
        ApiStandIn.idleUntil(() -> rows(activity).size() == 1);
        assertTrue(rows(activity).get(0).startsWith("Futuro"));

        filter.setSelection(2);
        ApiStandIn.idleUntil(() -> rows(activity).size() == 2);

        filter.setSelection(1);
        ApiStandIn.idleUntil(() -> rows(activity).size() == 1);
        // onRefresh is called directly; it reloads the list and must put the spinner back at
        // position 0, which shows both events.
        activity.onRefresh();
        ApiStandIn.idleUntil(() -> rows(activity).size() == 2);
        assertEquals(0, filter.getSelectedItemPosition());
    }

    @Test
    public void privacyMenuOpensThePolicyPage() {
        ApiStandIn.answer("events", "[]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        shadowOf(activity).clickMenuItem(R.id.privacy_menu);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        // The WebView is the content frame's first child because WebViewActivity sets it as its
        // whole content view.
        assertEquals("https://static.media-cdn.example/v1/AUTH_ACCOUNT_ID/docs/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void screenViewsReachBothTrackersAndComScoreFollowsTheActivity() {
        ApiStandIn.answer("events", "[]");
        // The IVC event store outlives each test: it is emptied before the screen starts.
        EventApplication application = (EventApplication) RuntimeEnvironment.getApplication();
        Tracker ivc = application.getIVCTracker();
        // The IVC emitter's event store can be null at first, so the test waits for it before
        // clearing it.
        ApiStandIn.idleUntil(() -> ivc.getEmitter().getEventStore() != null);
        ivc.getEmitter().getEventStore().removeAllEvents();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

        List<java.util.Map<String, String>> hits = application.getGATracker().getHits();
        // The last GA hit must be a screenview whose "&cd" value is "seminarios".
        assertEquals("seminarios", hits.get(hits.size() - 1).get("&cd"));
        assertEquals("screenview", hits.get(hits.size() - 1).get("&t"));
        // IVC events reach the store asynchronously, so the check waits instead of asserting at
        // once.
        ApiStandIn.idleUntil(() -> ivcScreenViews(ivc).contains("{\"name\":\"seminarios\"}"));

        // setup() runs through resume, so comScore reports foreground; pause must turn that off.
        assertTrue(comScore.isInForeground());
        controller.pause();
        assertFalse(comScore.isInForeground());
    }

    private static String ivcScreenViews(Tracker tracker) {
        StringBuilder screenViews = new StringBuilder();
        for (java.util.Map<String, Object> event : tracker.getEmitter().getEventStore().getAllEvents()) {
            // Each stored event keeps its payload Base64url-encoded under "ue_px"; decoding and
            // joining them lets one contains check find the screen-view JSON.
            String payload = (String) ((java.util.Map<?, ?>) event.get("eventData")).get("ue_px");
            screenViews.append(new String(java.util.Base64.getUrlDecoder().decode(payload)));
        }
        return screenViews.toString();
    }

    /** The rows laid out in the list, each as "name | address | date". */
    private static List<String> rows(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        // The isShown check makes a hidden list count as empty, so a wait for N rows cannot pass
        // while the list is hidden.
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.text_name) + " | " + text(row, R.id.text_address) + " | " + text(row, R.id.text_date));
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static Spinner findSpinner(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        // Searches depth-first and returns the first Spinner found, or null if the tree holds
        // none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Spinner spinner = findSpinner(((ViewGroup) view).getChildAt(i));
            if (spinner != null) {
                return spinner;
            }
        }
        return null;
    }
}
