/*
 * Checks that the photos tab of an event screen shows two photos in a two-column grid, and that
 * tapping a cell opens PhotoActivity with that photo's URL. ApiStandIn serves the photo list for
 * event 7 by path, and the test polls until the grid holds both cells. The grid is found through
 * photosGrid, which searches the activity's fragments for a PhotosFragment that already has a
 * view.
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.view.activity.EventActivity;
import br.com.jalvonor.seminarios.view.activity.PhotoActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotosFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts from ApiStandIn's reset state and then
        // registers only the answers it needs.
        ApiStandIn.reset();
    }

    @Test
    public void photoCellsOpenThePhotoScreen() {
        ApiStandIn.answer("events/7/photos", "[{\"id\": 1, \"image_url\": \"fotos/1.jpg\"}, {\"id\": 2, \"image_url\": \"fotos/2.jpg\"}]");
        Bundle extras = new Bundle();
        // Event id 7 must match the answered path "events/7/photos", or the fragment would ask for
        // a path that has no answer.
        extras.putLong("EventId", 7);
        extras.putBoolean("EventHasGallery", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtras(extras);
        EventActivity activity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(4);
        // The null check comes first because the fragment may not have a view yet; the wait ends
        // only when both photos are laid out as children.
        ApiStandIn.idleUntil(() -> photosGrid(activity) != null && photosGrid(activity).getChildCount() == 2);

        RecyclerView grid = photosGrid(activity);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child 1 is the second photo, so the URL checked at the end is "fotos/2.jpg".
        ImageView cell = (ImageView) grid.getChildAt(1);
        // Picasso shows the placeholder until the photo arrives.
        assertEquals(R.drawable.event_placeholder, shadowOf(cell.getDrawable()).getCreatedFromResId());

        cell.performClick();
        // Used instead of getNextStartedActivity because the for-result record also carries the
        // ActivityOptions bundle checked below.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // A scene transition (ActivityOptions' animation type 5) from the tapped cell.
        assertEquals(5, started.options.getInt("android:activity.animType"));
        Intent photo = started.intent;
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("fotos/2.jpg", photo.getStringExtra(Photo.BUNDLE_IMAGE_URL));
    }

    /**
     * Returns the recycler view of the first PhotosFragment that has a view, or null while none
     * does, which is why callers poll it.
     */
    private static RecyclerView photosGrid(EventActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotosFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }
}
