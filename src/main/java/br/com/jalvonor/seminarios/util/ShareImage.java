/*
 * Shares an image Uri with other apps: the Builder stores the Uri, build pairs it with a Context,
 * and share sends it as an ACTION_SEND stream extra through a system chooser.
 */
package br.com.jalvonor.seminarios.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ShareImage {

    private Context mContext;
    private Uri mURL;

    public ShareImage(Context context, Builder builder) {
        mContext = context;
        mURL = builder.mURL;
    }

    public void share() {
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_STREAM, mURL);
        mContext.startActivity(Intent.createChooser(i, "Share Image"));
    }

    public static class Builder {
        private Uri mURL;

        public void setURL(Uri URL) {
            mURL = URL;
        }

        public ShareImage build(Context context) {
            return new ShareImage(context, this);
        }
    }
}
