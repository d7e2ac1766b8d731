/*
 * Launches whatever activity the manifest marks as launcher, under Robolectric on a very tall
 * screen, against the API named by seminarios.api.url. It waits until either the error button
 * shows or every adapter item has a laid-out row, then prints the title, the error text if shown,
 * and each row's texts. It asserts nothing; its output goes to standard out.
 */
package br.com.jalvonor.seminarios;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start on this machine, run by ./start.sh and left out of the test run: launches the
 * manifest's launcher activity under Robolectric against the API that seminarios.api.url names,
 * lets it load and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is resolved by name from the launch intent, so the start follows the manifest
        // rather than a fixed activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        View error = activity.findViewById(R.id.button_error);
        // The wait ends only when every item has a row; on a shorter screen the RecyclerView would
        // lay out fewer children than items, and the wait would run to the 10 s timeout.
        ApiStandIn.idleUntil(() -> error.isShown() || (list.isShown() && list.getChildCount() == list.getAdapter().getItemCount()));

        System.out.println("== " + activity.getTitle() + " ==");
        if (error.isShown()) {
            System.out.println(context.getString(R.string.error_message));
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            collectTexts(list.getChildAt(i), row);
            System.out.println((i + 1) + ". " + row);
        }
        activity.finish();
    }

    private static void collectTexts(View view, StringBuilder row) {
        if (view instanceof TextView) {
            // Texts are gathered depth-first in view order, with a separator only before the
            // second and later texts, so a row holding "A" then "B" prints "A | B".
            row.append(row.length() > 0 ? " | " : "").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), row);
            }
        }
    }
}
