/*
 * Wraps Glide 3 request chains for the app's image views: plain centre-cropped loads with or
 * without fade, disk-cached photos, thumbnails, circular avatars, blurred images, rounded-corner
 * images and preloading. Each request is tied to the lifecycle of the context it is given. Every
 * method except preload ends by loading into the given view.
 */
package com.briralix.date.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * Image loading helpers on Glide 3.
 */
public class GlideUtil {

    public static void loadImage(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).centerCrop().into(imageView);
    }

    public static void loadImageNoAnimate(Context context, String url, ImageView imageView) {
        // dontAnimate skips the fade-in, so the image appears without a cross-fade.
        Glide.with(context).load(url).centerCrop().dontAnimate().into(imageView);
    }

    public static void loadPhoto(Context context, String url, ImageView imageView) {
        // DiskCacheStrategy.ALL keeps both the downloaded source and the cropped result on disk,
        // so showing the photo again at the same size needs no new decode or crop.
        Glide.with(context).load(url).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    public static void loadBackground(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).centerCrop().dontAnimate().into(imageView);
    }

    public static void loadThumbnail(Activity activity, String url, ImageView imageView) {
        // The thumbnail request loads the same URL at a tenth of the size and shows it until the
        // full image arrives.
        Glide.with(activity).load(url).thumbnail(0.1f).centerCrop().into(imageView);
    }

    /** Round avatar. */
    public static void loadAvatar(Activity activity, String url, ImageView imageView) {
        loadRoundedImageCtx(activity, url, imageView);
    }

    /** Round image, for avatars shown from a non-activity context. */
    public static void loadRoundedImageCtx(Context context, String url, ImageView imageView) {
        // asBitmap hands the target a Bitmap, which the override wraps in a circular drawable
        // instead of setting it as is. The square centre crop comes first, so the circle fills the
        // view.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                circle.setCircular(true);
                imageView.setImageDrawable(circle);
            }
        });
    }

    public static void loadBlurImage(Activity activity, String url, ImageView imageView) {
        // BlurTransformation is given radius 14 and sampling 4, so the image is scaled down by
        // four before it is blurred.
        Glide.with(activity).load(url).bitmapTransform(new BlurTransformation(activity, 14, 4)).into(imageView);
    }

    /** Centre-cropped with corners rounded by {@code radiusDp} dp. */
    public static void loadCustomTransformImage(Context context, String url, ImageView imageView, int radiusDp) {
        // The centre crop runs before the corner rounding, so the corners are cut from the cropped
        // image. The radius is converted from dp to pixels for the screen density.
        Glide.with(context).load(url).transform(new CenterCrop(context),
                new RoundedCornersTransformation(context, RoundedCornersTransformation.dpToPx(context, radiusDp)))
                .into(imageView);
    }

    public static void loadImageWithTransform(Context context, Context transformContext, String url, ImageView imageView,
                                              int radiusDp) {
        // Like loadCustomTransformImage, but the transformations and the dp conversion use
        // transformContext, while the request itself is tied to context.
        Glide.with(context).load(url).transform(new CenterCrop(transformContext),
                new RoundedCornersTransformation(transformContext,
                        RoundedCornersTransformation.dpToPx(transformContext, radiusDp)))
                .into(imageView);
    }

    public static void loadTransformImage(Context context, RoundedCornersTransformation transformation, String url,
                                          ImageView imageView) {
        Glide.with(context).load(url).transform(new CenterCrop(context), transformation).into(imageView);
    }

    public static void preload(Context context, String url) {
        // SOURCE caches only the original download, so later loads of this URL at any size or
        // transform read it from disk; nothing is displayed here.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.SOURCE).preload();
    }
}
