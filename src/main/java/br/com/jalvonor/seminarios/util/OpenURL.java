/*
 * Opens a URL in whatever app handles ACTION_VIEW: the Builder collects the URL string, build
 * binds it to a Context, and openURL starts the view intent.
 */
package br.com.jalvonor.seminarios.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class OpenURL {

    private Context context;
    private String URL;

    public OpenURL(Context context, Builder builder) {
        this.context = context;
        this.URL = builder.URL;
    }

    public void openURL() {
        // If no installed app can handle the intent, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
        context.startActivity(intent);
    }


    public static class Builder {
        private String URL;

        public void setURL(String URL) {
            this.URL = URL;
        }

        public OpenURL build(Context context) {
            return new OpenURL(context, this);
        }
    }
}
