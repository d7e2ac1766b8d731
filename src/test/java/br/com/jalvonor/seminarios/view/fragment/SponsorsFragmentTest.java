/*
 * Checks the sponsors tab of event 7: sponsors appear in weight order under a header for their
 * type, and after a failed load the retry button reloads the list and hides the error view.
 * openSponsorsTab builds the EventActivity intent directly, switches the pager to page 3 and polls
 * sponsorsTab until the fragment has a view. Each test registers its answer or failure before the
 * tab opens, because opening the tab triggers the request.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.adapters.SponsorsAdapter;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SponsorsFragmentTest {

    /**
     * Weights 3, 1 and 2 are deliberately out of order, so sorting by weight gives ids 2, 3 and 1.
     */
    private static final String SPONSORS = "[{\"id\": 1, \"weight\": 3, \"type\": \"platinum\", \"image\": \"p.png\"},"
            + "{\"id\": 2, \"weight\": 1, \"type\": \"achievement\", \"image\": \"a.png\"},"
            + "{\"id\": 3, \"weight\": 2, \"type\": \"bronze\", \"image\": \"b.png\"}]";

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
    }

    /** Opens event 7 on its sponsors tab and returns the tab's view. */
    private View openSponsorsTab() {
        Bundle extras = new Bundle();
        extras.putLong("EventId", 7);
        extras.putString("EventURL", "dados");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtras(extras);
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        // sponsorsTab returns null both before SponsorsFragment is attached and while it has no
        // view yet, so this keeps polling through both cases.
        ApiStandIn.idleUntil(() -> sponsorsTab(activity) != null);
        return sponsorsTab(activity);
    }

    private static View sponsorsTab(EventActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SponsorsFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    @Test
    public void sponsorsInWeightOrderUnderTypeHeaders() {
        ApiStandIn.answer("events/7/sponsors", SPONSORS);
        StickyListHeadersListView list = openSponsorsTab().findViewById(R.id.list_view);
        SponsorsAdapter adapter = (SponsorsAdapter) list.getAdapter();
        // Waits until all three sponsors are in the adapter.
        ApiStandIn.idleUntil(() -> adapter.getCount() == 3);

        assertEquals(View.VISIBLE, list.getVisibility());
        long[] ids = {2, 3, 1};
        // Header ids follow the type, not the position: achievement (id 2) has header 1, bronze
        // (id 3) has header 0, and platinum (id 1) has header 2.
        long[] headerIds = {1, 0, 2};
        String[] titles = {"Realização", "Patrocínio", "Platina"};
        for (int i = 0; i < 3; i++) {
            assertEquals(ids[i], adapter.getItem(i).id);
            assertEquals(headerIds[i], adapter.getHeaderId(i));
            // The list is passed as the parent so the header view is inflated for it.
            View header = adapter.getHeaderView(i, null, list);
            assertEquals(titles[i], ((TextView) header.findViewById(R.id.text_section)).getText().toString());
        }
    }

    @Test
    public void errorShowsRetryThatReloads() {
        ApiStandIn.fail("events/7/sponsors");
        View tab = openSponsorsTab();
        View retry = tab.findViewById(R.id.button_error);
        // The retry button's parent is the error container whose visibility is checked.
        View error = (View) retry.getParent();
        ApiStandIn.idleUntil(() -> error.getVisibility() == View.VISIBLE);

        // The answer replaces the failure before the retry, so the reload succeeds.
        ApiStandIn.answer("events/7/sponsors", SPONSORS);
        retry.performClick();
        StickyListHeadersListView list = tab.findViewById(R.id.list_view);
        ApiStandIn.idleUntil(() -> list.getAdapter().getCount() == 3);
        // After a successful reload the error container is GONE and the list is visible again.
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
