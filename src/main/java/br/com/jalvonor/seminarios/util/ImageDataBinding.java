package br.com.jalvonor.seminarios.util;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class ImageDataBinding {

    @BindingAdapter("app:imageURL")
    public static void loadImage(ImageView imageView, @Nullable String imageURL) {
        try {
            // A null URL makes replace throw, the empty catch absorbs it, and null goes on to
            // Picasso unchanged; replace also rewrites every occurrence, not only a leading one.
            imageURL = imageURL.replace("http://", "https://");
        } catch (Exception e) {}

        Picasso.with(imageView.getContext())
                .load(imageURL)
                .into(imageView);
    }

    @BindingAdapter("app:imagePlaceholder")
    public static void loadImage(ImageView imageView, @Nullable Drawable imagePlaceholder) {

    }

    @BindingAdapter({"app:imageURL", "app:imageSize"})
    public static void loadImage(ImageView imageView, @Nullable String imageURL, int imageSize) {
        try {
            imageURL = imageURL.replace("http://", "https://");
        } catch (Exception e) {}

        // Converts dp to px first, for example 48 at density 2.0 becomes 96.
        imageSize = getPxFromDp(imageView.getContext(), imageSize);
        // Fits the image inside a square box of that size, and onlyScaleDown leaves smaller images
        // at their own size.
        Picasso.with(imageView.getContext())
                .load(imageURL)
                .resize(imageSize, imageSize)
                .centerInside()
                .onlyScaleDown()
                .into(imageView);
    }

    @BindingAdapter({"app:imageURL", "app:imagePlaceholder"})
    public static void loadImage(ImageView imageView, @Nullable String imageURL, @Nullable Drawable imagePlaceholder) {
        try {
            imageURL = imageURL.replace("http://", "https://");
        } catch (Exception e) {}

        Picasso.with(imageView.getContext())
                .load(imageURL)
                .placeholder(imagePlaceholder)
                .into(imageView);
    }

    @BindingAdapter({"app:imageURL", "app:imagePlaceholder", "app:imageSize"})
    public static void loadImage(ImageView imageView, @Nullable String imageURL, @Nullable Drawable imagePlaceholder, int imageSize) {
        try {
            imageURL = imageURL.replace("http://", "https://");
        } catch (Exception e) {}

        imageSize = getPxFromDp(imageView.getContext(), imageSize);
        Picasso.with(imageView.getContext())
                .load(imageURL)
                .resize(imageSize, imageSize)
                .centerInside()
                .onlyScaleDown()
                .placeholder(imagePlaceholder)
                .into(imageView);
    }


    /**
     * Rounds dp times screen density to the nearest pixel, so 45 dp at density 1.5 is 67.5,
     * rounded to 68.
     */
    private static int getPxFromDp(Context context, int iSize) {
        float fDisplayDensity= context.getResources().getDisplayMetrics().density;
        return Math.round(iSize * fDisplayDensity);
    }

}
