/*
 * Backs one photo thumbnail: it builds the full image URL and, on click, opens PhotoActivity for
 * it.
 */
package br.com.jalvonor.seminarios.viewmodel;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;

import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.view.activity.PhotoActivity;

public class ItemPhotoViewModel extends BaseObservable {

    private final Context mContext;
    private final Photo mPhoto;

    public ItemPhotoViewModel(Context context, Photo photo) {
        mContext = context;
        mPhoto = photo;
    }

    public String getImageURL() {
        // A missing path gives null, not a bare prefix.
        return (mPhoto.image_url != null) ? "http://www.seminar-portal.example/" + mPhoto.image_url : null;
    }

    public void onClick(View view) {
        // Passes the unprefixed image path and the clicked view, using the view's own context
        // rather than mContext.
        PhotoActivity.startPhotoActivity(view.getContext(), view, mPhoto.image_url);
    }
}
