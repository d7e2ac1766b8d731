/*
 * A Builder collects a title and a URL; build copies them into a ShareURL, whose share method
 * sends an ACTION_SEND text/plain intent with the title as subject and the URL as text.
 */
package br.com.jalvonor.seminarios.util;

import android.content.Context;
import android.content.Intent;

/**
 * Sends a title and a URL as plain text to another app through a share chooser.
 */
public class ShareURL {

    private Context mContext;
    private String mTitle;
    private String mURL;

    public ShareURL(Context context, Builder builder) {
        mContext = context;
        mTitle = builder.mTitle;
        mURL = builder.mURL;
    }

    public void share() {
        Intent i = new Intent();
        i.setType("text/plain");
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_SUBJECT, mTitle);
        i.putExtra(Intent.EXTRA_TEXT, mURL);
        // Wrapping the intent in a chooser lists every app accepting text/plain under the title
        // "Compartilhar".
        mContext.startActivity(Intent.createChooser(i, "Compartilhar"));
    }

    public static class Builder {
        private String mTitle;
        private String mURL;

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setURL(String URL) {
            mURL = URL;
        }

        public ShareURL build(Context context) {
            return new ShareURL(context, this);
        }
    }
}
