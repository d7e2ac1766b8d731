/*
 * Opens PhotoActivity through its static starter with a relative photo path and taps share. The
 * test checks that a chooser wraps an image send whose stream is that path resolved against the
 * portal's base URL.
 */
package br.com.jalvonor.seminarios.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoActivityTest {

    @Test
    public void shareStartsTheChooserWithThePhoto() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoActivity.startPhotoActivity(host, new View(host), "fotos/1.jpg");
        // The host's shadow records the intent the starter built, and that intent then creates
        // PhotoActivity.
        Intent intent = shadowOf(host).getNextStartedActivity();

        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        shadowOf(activity).clickMenuItem(br.com.jalvonor.seminarios.R.id.menu_share);

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream extra is a Uri, not a string, so it is compared with Uri.parse; "fotos/1.jpg"
        // must come out appended to the portal base.
        assertEquals(Uri.parse("http://www.seminar-portal.example/fotos/1.jpg"), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
