package br.com.jalvonor.seminarios.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import br.com.jalvonor.seminarios.R;
import br.com.jalvonor.seminarios.model.Photo;
import br.com.jalvonor.seminarios.util.ImageDataBinding;
import br.com.jalvonor.seminarios.util.ShareImage;

import com.comscore.analytics.comScore;

/**
 * Shows one event photo full size, with a menu action to share it.
 */
public class PhotoActivity extends AppCompatActivity {

    private String imageURL;

    /**
     * imagePath is relative to the portal base URL. From an Activity the tapped view becomes the
     * shared element, matched by the transition name "photo" of activity_photo's image.
     */
    public static void startPhotoActivity(Context context, View view, String imagePath) {
        Intent intent = new Intent(context, PhotoActivity.class);
        intent.putExtra(Photo.BUNDLE_IMAGE_URL, imagePath);

        if (context instanceof Activity) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, view, "photo");
            context.startActivity(intent, options.toBundle());
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo);

        imageURL = "http://www.seminar-portal.example/" + getIntent().getStringExtra(Photo.BUNDLE_IMAGE_URL);

        // Loaded as the grid cell loads it, so the image can come from Picasso's cache.
        ImageDataBinding.loadImage(findViewById(R.id.image_photo), imageURL);
    }

    @Override
    protected void onResume() {
        super.onResume();

        comScore.onEnterForeground();
    }

    @Override
    protected void onPause() {
        super.onPause();

        comScore.onExitForeground();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.photo, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share: {
                ShareImage.Builder shareBuilder = new ShareImage.Builder();
                shareBuilder.setURL(Uri.parse(imageURL));

                shareBuilder.build(this).share();
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
