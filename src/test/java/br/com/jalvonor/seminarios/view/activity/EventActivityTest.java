/*
 * Drives EventActivity the way the app reaches it: an ItemEventViewModel is built for a parsed
 * Event and tapped. The tests then check the started intent, the toolbar, the tab count, and the
 * share and calendar menu items. An event with "external_url" yields a view intent instead, and an
 * intent without extras finishes the activity at create. ApiStandIn is reset before each test, so
 * any route the fragments request answers 404 unless set.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.model.event.Event;
import br.com.jalvonor.seminarios.viewmodel.ItemEventViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventActivityTest {

    /**
     * The shared event has a gallery, an address, and start and end 86,400,000 ms (one day) apart.
     * Tests derive variants with String.replace, so these exact substrings must stay as written.
     */
    private static final String EVENT = "{\"id\": 7, \"name\": \"Seminário de Dados\", \"description\": \"Dois dias\", "
            + "\"url\": \"dados\", \"gallery\": true, \"location\": {\"address\": \"Rua A, 1\"}, "
            + "\"date\": {\"start\": 1700000000000, \"end\": 1700086400000}}";

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
    }

    /** Taps a row for the event and returns what it started. */
    private Intent tapRow(String json) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null view is passed to onClickEvent; the intent it starts is read back from the host's
        // shadow rather than launched.
        new ItemEventViewModel(host, new Gson().fromJson(json, Event.class)).onClickEvent(null);
        // getNextStartedActivity removes the intent it returns, so each tapRow call builds its own
        // host.
        return shadowOf(host).getNextStartedActivity();
    }

    private EventActivity open(String json) {
        return Robolectric.buildActivity(EventActivity.class, tapRow(json)).setup().get();
    }

    @Test
    public void rowOpensTheEventWithNameAndStartDate() {
        Intent intent = tapRow(EVENT);
        assertEquals(EventActivity.class.getName(), intent.getComponent().getClassName());

        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        assertEquals(7, activity.eventId);
        assertEquals("Rua A, 1", intent.getStringExtra("EventAddress"));
        // With the location removed from the JSON, the address extra is an empty string, not null.
        assertEquals("", tapRow(EVENT.replace("\"location\": {\"address\": \"Rua A, 1\"}, ", "")).getStringExtra("EventAddress"));
        assertTrue(activity.eventHasPhotos);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Seminário de Dados", toolbar.getTitle().toString());
        String date = new SimpleDateFormat(activity.getString(R.string.date_format)).format(new Date(1700000000000L));
        assertEquals(date, toolbar.getSubtitle().toString());
        assertEquals(5, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());

        // android.R.id.home is the toolbar's up button, and handling it must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rowWithExternalUrlOpensItElsewhere() {
        Intent intent = tapRow(EVENT.replace("{\"id\": 7,", "{\"id\": 7, \"external_url\": \"https://outro.example/evento\","));
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://outro.example/evento"), intent.getData());
        // With no component set, the system resolves the intent, so EventActivity is not opened
        // for external URLs.
        assertNull(intent.getComponent());
    }

    @Test
    public void withoutExtrasItFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class);
        // Only create() runs; the activity must finish during onCreate, before start or resume.
        assertTrue(Robolectric.buildActivity(EventActivity.class, intent).create().get().isFinishing());
    }

    @Test
    public void event5117704HasNoSponsorsTab() {
        // The gallery is still on, but this id loses the sponsors tab, so photos moves up to index
        // 3, right after speakers.
        TabLayout tabs = open(EVENT.replace("\"id\": 7", "\"id\": 5117704")).findViewById(R.id.tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Palestrantes", tabs.getTabAt(2).getText());
        assertEquals("Fotos", tabs.getTabAt(3).getText());
    }

    @Test
    public void shareSendsTitleAndUrl() {
        EventActivity activity = open(EVENT);
        shadowOf(activity).clickMenuItem(R.id.menu_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Seminário de Dados", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is the portal base followed by the event's "url" value "dados"; the
        // subject is the event name.
        assertEquals("http://www.news-portal.example/seminarios/dados", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void calendarInsertsTheEvent() {
        EventActivity activity = open(EVENT);
        shadowOf(activity).clickMenuItem(R.id.menu_calendar);

        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Seminário de Dados", insert.getStringExtra(CalendarContract.Events.TITLE));
        assertEquals("Dois dias", insert.getStringExtra(CalendarContract.Events.DESCRIPTION));
        assertEquals("Rua A, 1", insert.getStringExtra(CalendarContract.Events.EVENT_LOCATION));
        // Begin and end are the JSON's raw millisecond values, passed through unchanged; 0 is only
        // the default when an extra is missing.
        assertEquals(1700000000000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        assertEquals(1700086400000L, insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
    }
}
