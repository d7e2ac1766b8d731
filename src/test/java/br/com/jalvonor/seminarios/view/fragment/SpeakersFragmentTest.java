/*
 * Checks the speakers tab of event 7, using ScheduleFragmentTest's startEvent and fragment helpers
 * to open it. SPEAKERS holds one unconfirmed speaker and one confirmed speaker without a
 * description, so the test can check that only confirmed speakers are listed, sorted by name, and
 * that only a speaker with a description opens SpeakerActivity. row forces a measure and layout so
 * the RecyclerView has child views to read and click.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.view.activity.SpeakerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakersFragmentTest {

    /**
     * Bruno is unconfirmed, Ana has no description, and only Zé has both a confirmation and a
     * description.
     */
    private static final String SPEAKERS = "[{\"id\": 3, \"name\": \"Zé\", \"confirmed\": true, \"function\": \"Dev\", \"description\": \"Bio\"},"
            + "{\"id\": 4, \"name\": \"Ana\", \"confirmed\": true, \"function\": \"PM\"},"
            + "{\"id\": 5, \"name\": \"Bruno\", \"confirmed\": false}]";

    /**
     * Set by openSpeakersTab, which must run before the test reads started intents from it.
     */
    private EventActivity mActivity;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
    }

    /** Opens event 7 on the speakers tab and returns its list. */
    private RecyclerView openSpeakersTab() {
        mActivity = ScheduleFragmentTest.startEvent(7);
        ((ViewPager) mActivity.findViewById(R.id.viewpager)).setCurrentItem(2);
        return ScheduleFragmentTest.fragment(mActivity, SpeakersFragment.class).getView().findViewById(R.id.recycler_view);
    }

    private static View row(RecyclerView list, int position) {
        // Measures the list at an exact 480 by 1600 and lays it out, so its rows exist as children
        // that can be read and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        // The child index matches the adapter position here because the list is not scrolled.
        return list.getChildAt(position);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void listsConfirmedSpeakersByNameAndOpensOnlyThoseWithDescription() {
        ApiStandIn.answer("events/7/speakers", SPEAKERS);
        RecyclerView list = openSpeakersTab();
        ApiStandIn.idleUntil(() -> list.getAdapter().getItemCount() > 0);

        // Only the two confirmed speakers are listed, out of three.
        assertEquals(2, list.getAdapter().getItemCount());
        View ana = row(list, 0);
        // Ana comes first even though the JSON lists Zé first, because the list is sorted by name.
        assertEquals("Ana", name(ana));
        assertEquals("PM", ((TextView) ana.findViewById(R.id.text_occupation)).getText().toString());
        assertEquals("Zé", name(row(list, 1)));

        ana.performClick();
        // Ana has no description, so clicking her row starts nothing.
        assertNull(shadowOf(mActivity).getNextStartedActivity());

        row(list, 1).performClick();
        Intent started = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(SpeakerActivity.class.getName(), started.getComponent().getClassName());
        // 3 is Zé's id in SPEAKERS.
        assertEquals(3, started.getLongExtra("SpeakerId", 0));
    }

    @Test
    public void errorViewRetryReloads() {
        ApiStandIn.fail("events/7/speakers");
        RecyclerView list = openSpeakersTab();
        // The retry button lies outside the RecyclerView, so it is looked up from the list's
        // grandparent.
        View error = ((View) list.getParent().getParent()).findViewById(R.id.button_error);
        ApiStandIn.idleUntil(() -> error.isShown());

        ApiStandIn.answer("events/7/speakers", SPEAKERS);
        error.performClick();
        // 2 is the number of confirmed speakers once the reload succeeds.
        ApiStandIn.idleUntil(() -> list.getAdapter().getItemCount() == 2 && !error.isShown());
    }
}
