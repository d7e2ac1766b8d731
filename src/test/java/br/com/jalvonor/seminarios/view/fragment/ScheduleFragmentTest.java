/*
 * Checks the schedule tab of an event: rows show titles and times under one header per day, one
 * event id shows no times, and the error view's retry reloads the list. startEvent opens
 * EventActivity the way the app does, and fragment polls until a fragment of the given type is
 * attached; SpeakersFragmentTest reuses both. entry builds schedule JSON, and loadedList opens the
 * event and waits until its list adapter has rows.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.view.activity.EventActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.GregorianCalendar;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so answers and failures registered by one test are not used by
        // the next.
        ApiStandIn.reset();
    }

    /** Opens an event's screen as the app does, through EventActivity.startEventActivity. */
    static EventActivity startEvent(long id) {
        // A plain host Activity gives startEventActivity something to start from; its shadow
        // records the intent that call issues.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putLong("EventId", id);
        bundle.putString("EventURL", "evento");
        EventActivity.startEventActivity(host, bundle);
        // Building EventActivity from the recorded intent means it receives exactly the extras
        // startEventActivity put in, not a hand-made copy.
        return Robolectric.buildActivity(EventActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    static <T extends Fragment> T fragment(EventActivity activity, Class<T> type) {
        // Polls until any attached fragment has the requested type; the loop then returns the
        // first match, and null only if the wait ended without one.
        ApiStandIn.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String entry(long eventId, String title, int day, int hour, int endHour) {
        // GregorianCalendar months start at 0, so 2 is March: day 4, hour 9 and end hour 9 give 4
        // March 2024 from 09:00 to 09:30, the "09:00 às 09:30" the first test expects.
        long start = new GregorianCalendar(2024, 2, day, hour, 0).getTimeInMillis();
        long end = new GregorianCalendar(2024, 2, day, endHour, 30).getTimeInMillis();
        // The start hour doubles as the entry id, so entries in one answer need different start
        // hours to get different ids.
        return "{\"id\": " + hour + ", \"event_id\": " + eventId + ", \"title\": \"" + title
                + "\", \"date\": {\"start\": " + start + ", \"end\": " + end + "}}";
    }

    private static StickyListHeadersAdapter loadedList(long eventId) {
        View view = fragment(startEvent(eventId), ScheduleFragment.class).getView();
        StickyListHeadersListView list = view.findViewById(R.id.list_view);
        // Rows arrive after the answer is delivered, so the adapter is read only once it is
        // non-empty.
        ApiStandIn.idleUntil(() -> list.getAdapter().getCount() > 0);
        return list.getAdapter();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTitleAndTimesUnderOneHeaderPerDay() {
        ApiStandIn.answer("events/7/schedules", "[" + entry(7, "Abertura", 4, 9, 9) + ","
                + entry(7, "Painel", 4, 14, 15) + "," + entry(7, "Encerramento", 5, 10, 11) + "]");
        StickyListHeadersAdapter adapter = loadedList(7);

        // One row for each of the three entries.
        assertEquals(3, adapter.getCount());
        View row = adapter.getView(0, null, null);
        assertEquals("Abertura", text(row, R.id.text_title));
        assertEquals("09:00 às 09:30", text(row, R.id.text_date));
        // Abertura and Painel both fall on day 4 and share a header, while Encerramento on day 5
        // gets a different one.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        assertNotEquals(adapter.getHeaderId(1), adapter.getHeaderId(2));
        // Only the ", 05/03" suffix for day 5 is checked; the text before the comma is not.
        assertTrue(text(adapter.getHeaderView(2, null, null), R.id.text_section).endsWith(", 05/03"));
    }

    @Test
    public void rowsOfEvent5117704ShowNoTimes() {
        // This is the same entry as in the first test, but under event 5117704, for which the
        // row's time text is expected to be empty.
        ApiStandIn.answer("events/5117704/schedules", "[" + entry(5117704, "Abertura", 4, 9, 9) + "]");
        View row = loadedList(5117704).getView(0, null, null);

        assertEquals("Abertura", text(row, R.id.text_title));
        assertEquals("", text(row, R.id.text_date));
    }

    @Test
    public void errorViewRetryReloads() {
        ApiStandIn.fail("events/7/schedules");
        View view = fragment(startEvent(7), ScheduleFragment.class).getView();
        View error = view.findViewById(R.id.button_error);
        // The error button appears only after the failed request has been handled.
        ApiStandIn.idleUntil(() -> error.isShown());

        // The failure is replaced with an answer before the click, so the reload triggered by the
        // retry succeeds.
        ApiStandIn.answer("events/7/schedules", "[" + entry(7, "Abertura", 4, 9, 9) + "]");
        error.performClick();
        StickyListHeadersListView list = view.findViewById(R.id.list_view);
        // Waits for the reloaded single row and for the error button to be hidden again.
        ApiStandIn.idleUntil(() -> list.getAdapter().getCount() == 1 && !error.isShown());
    }
}
