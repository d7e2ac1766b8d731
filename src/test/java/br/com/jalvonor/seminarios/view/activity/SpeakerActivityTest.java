/*
 * Opens SpeakerActivity the way a speakers row does, loading the speaker from the "speakers/<id>"
 * route. A confirmed speaker shows name, function, description, a "Confirmado" label and an image.
 * A failed load shows retry, and an unconfirmed speaker loaded after retry hides the label. A
 * launch with no speaker id finishes at create.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.jalvonor.seminarios.ApiStandIn;
import br.com.jalvonor.seminarios.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SpeakerActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiStandIn.reset();
    }

    /** Opens the screen as a speakers row does, through SpeakerActivity.startSpeakerActivity. */
    private static SpeakerActivity start(long id) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SpeakerActivity.startSpeakerActivity(host, id);
        // The intent comes from startSpeakerActivity through the host's shadow, so the test uses
        // the same extras the app passes.
        return Robolectric.buildActivity(SpeakerActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static String text(SpeakerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheSpeaker() {
        ApiStandIn.answer("speakers/3", "{\"id\": 3, \"name\": \"Ana Souza\", \"function\": \"Economista\", \"description\": \"Bio\", \"confirmed\": true}");
        SpeakerActivity activity = start(3);
        // Only the name is awaited; the other fields are asserted right after, so they must be
        // bound in the same pass.
        ApiStandIn.idleUntil(() -> text(activity, R.id.text_name).equals("Ana Souza"));

        assertEquals("Economista", text(activity, R.id.text_function));
        assertEquals("Bio", text(activity, R.id.text_description));
        assertTrue(activity.findViewById(R.id.text_confirmed).isShown());
        assertEquals("Confirmado", text(activity, R.id.text_confirmed));
        // Only the presence of a drawable is checked; a placeholder would pass as well as a loaded
        // image.
        assertNotNull(((ImageView) activity.findViewById(R.id.image_speaker)).getDrawable());
    }

    @Test
    public void errorRetryLoadsAnUnconfirmedSpeakerWithoutTheLabel() {
        ApiStandIn.fail("speakers/4");
        SpeakerActivity activity = start(4);
        View retry = activity.findViewById(R.id.button_error);
        ApiStandIn.idleUntil(() -> retry.isShown());

        // The route is answered before the click so the retried request finds the JSON.
        ApiStandIn.answer("speakers/4", "{\"id\": 4, \"name\": \"Bruno\", \"confirmed\": false}");
        retry.performClick();
        ApiStandIn.idleUntil(() -> text(activity, R.id.text_name).equals("Bruno"));

        // GONE rather than INVISIBLE means the label takes no space for an unconfirmed speaker.
        assertEquals(View.GONE, activity.findViewById(R.id.text_confirmed).getVisibility());
        assertFalse(retry.isShown());
    }

    @Test
    public void finishesWithoutASpeakerId() {
        assertTrue(Robolectric.buildActivity(SpeakerActivity.class).create().get().isFinishing());
    }
}
