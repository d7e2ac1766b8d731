/*
 * Checks the event screen's tab adapter. With the gallery flag true it has five pages whose titles
 * and fragment classes follow a fixed order ending in photos. With the flag false it has four
 * pages.
 */
package br.com.jalvonor.seminarios.adapters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.jalvonor.seminarios.view.fragment.HomeFragment;
import br.com.jalvonor.seminarios.view.fragment.PhotosFragment;
import br.com.jalvonor.seminarios.view.fragment.ScheduleFragment;
import br.com.jalvonor.seminarios.view.fragment.SpeakersFragment;
import br.com.jalvonor.seminarios.view.fragment.SponsorsFragment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class EventPageAdapterTest {

    @Test
    public void tabsInOrderWithPhotosOnlyForAGallery() {
        EventPageAdapter withGallery = new EventPageAdapter(RuntimeEnvironment.getApplication(), null, true);
        String[] titles = {"Início", "Programação", "Palestrantes", "Patrocinadores", "Fotos"};
        Class<?>[] fragments = {HomeFragment.class, ScheduleFragment.class, SpeakersFragment.class, SponsorsFragment.class, PhotosFragment.class};
        assertEquals(5, withGallery.getCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(titles[i], withGallery.getPageTitle(i));
            // Exact class equality is checked, so returning a subclass of the expected fragment
            // would fail.
            assertEquals(fragments[i], withGallery.getItem(i).getClass());
        }

        EventPageAdapter withoutGallery = new EventPageAdapter(RuntimeEnvironment.getApplication(), null, false);
        assertEquals(4, withoutGallery.getCount());
        // Index 3 is still "Patrocinadores" without a gallery, so dropping the gallery removes
        // only the last tab and shifts none of the others.
        assertEquals("Patrocinadores", withoutGallery.getPageTitle(3));
    }
}
