/*
 * Tests HomeFragment, the first page of EventActivity, for event 7 loaded from "events/7". The
 * banner starts as a placeholder, the about HTML shows as text, the view after it holds the
 * address, and the subscription button opens its URL and hides when the event has none. Errors
 * show a retry that reloads, and a denied location permission shows a message. Views are reached
 * through FragmentHomeBinding and by position in the layout, so reordering the layout breaks
 * location() and errorArea().
 */
package br.com.jalvonor.seminarios.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.databinding.FragmentHomeBinding;
import br.com.jalvonor.seminarios.view.activity.EventActivity;

import com.google.android.gms.maps.model.LatLng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private static final String EVENT = "{\"id\": 7, \"name\": \"Seminário\", \"about\": \"<p>Sobre o evento</p>\", "
            + "\"banner\": \"b.jpg\", \"location\": {\"address\": \"Rua A, 1\"}, \"date\": {\"start\": 0, \"end\": 0}, "
            + "\"urls\": {\"subscription\": \"https://inscricao.example/7\"}}";

    private EventActivity mActivity;
    private HomeFragment mFragment;
    private FragmentHomeBinding mBinding;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
    }

    private void open() {
        // Only the long EventId extra is passed; the event itself is then fetched from "events/7".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventActivity.class).putExtra("EventId", 7L);
        mActivity = Robolectric.buildActivity(EventActivity.class, intent).setup().get();
        // After setup, the home page is the first fragment the manager holds.
        mFragment = (HomeFragment) mActivity.getSupportFragmentManager().getFragments().get(0);
        mBinding = DataBindingUtil.getBinding(mFragment.getView());
    }

    private String location() {
        ViewGroup content = (ViewGroup) mBinding.textAbout.getParent();
        // The address is read from the sibling right after textAbout in the same parent, found by
        // position.
        return ((TextView) content.getChildAt(content.indexOfChild(mBinding.textAbout) + 1)).getText().toString();
    }

    private View errorArea() {
        // The error area is the root's second child; its own second child is the retry button
        // clicked below.
        return ((ViewGroup) mBinding.getRoot()).getChildAt(1);
    }

    @Test
    public void showsTheLoadedEventAndOpensSubscription() {
        ApiStandIn.answer("events/7", EVENT);
        open();
        // This runs before any idling, so the placeholder must be set before the response arrives.
        assertEquals(R.drawable.banner_placeholder, shadowOf(mBinding.image.getDrawable()).getCreatedFromResId());
        ApiStandIn.idleUntil(() -> location().length() > 0);

        // trim drops whitespace the HTML-to-text conversion leaves around the paragraph.
        assertEquals("Sobre o evento", mBinding.textAbout.getText().toString().trim());
        assertEquals("Rua A, 1", location());
        assertEquals(View.VISIBLE, ((View) mBinding.buttonSubscription.getParent()).getVisibility());
        assertEquals(View.GONE, errorArea().getVisibility());
        mBinding.buttonSubscription.performClick();
        assertEquals(Uri.parse("https://inscricao.example/7"), shadowOf(mActivity).getNextStartedActivity().getData());

        // The new answer changes the address and drops "urls", so after refresh the subscription
        // row must hide.
        ApiStandIn.answer("events/7", EVENT.replace("Rua A, 1", "Rua B, 2").replace(", \"urls\": {\"subscription\": \"https://inscricao.example/7\"}", ""));
        mFragment.onRefresh();
        ApiStandIn.idleUntil(() -> location().equals("Rua B, 2"));
        assertEquals(View.GONE, ((View) mBinding.buttonSubscription.getParent()).getVisibility());
    }

    @Test
    public void anEventWithoutLocationShowsNoAddress() {
        ApiStandIn.answer("events/7", EVENT.replace("\"location\": {\"address\": \"Rua A, 1\"}, ", ""));
        open();
        ApiStandIn.idleUntil(() -> mBinding.textAbout.getText().length() > 0);
        // Without a location the address view is empty rather than showing a fallback text.
        assertEquals("", location());
    }

    @Test
    public void errorShowsRetryWhichReloads() {
        ApiStandIn.fail("events/7");
        open();
        ApiStandIn.idleUntil(() -> errorArea().getVisibility() == View.VISIBLE);

        ApiStandIn.answer("events/7", EVENT);
        ((ViewGroup) errorArea()).getChildAt(1).performClick();
        ApiStandIn.idleUntil(() -> location().equals("Rua A, 1"));
        assertEquals(View.GONE, errorArea().getVisibility());
    }

    @Test
    public void mapWithoutPermissionAsksAndADenialShowsTheMessage() {
        open();
        // A null map is passed; lacking the location permission, the fragment must request
        // ACCESS_FINE_LOCATION.
        mFragment.onMapReady(null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(mActivity).getLastRequestedPermission().requestedPermissions[0]);

        // The result is sent with request code 200 and a denial (-1 is
        // PackageManager.PERMISSION_DENIED), which must lead to the toast.
        mActivity.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        assertEquals(mActivity.getString(R.string.request_location_permission_message), ShadowToast.getTextOfLatestToast());
        // A geocoded location that arrives while the map is not set up is not shown.
        mFragment.onLocationUpdate(new LatLng(-23.56, -46.65));
    }
}
