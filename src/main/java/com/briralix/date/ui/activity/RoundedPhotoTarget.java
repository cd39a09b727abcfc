package com.briralix.date.ui.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 注册页头像加载目标
 */
class RoundedPhotoTarget extends BitmapImageViewTarget {
    /**
     * Activity that supplies both the resources for the drawable and the ImageView that
     * receives it.
     */
    final ZimBoyRegisterActivity_keyuan owner;

    RoundedPhotoTarget(ZimBoyRegisterActivity_keyuan paramRegisterActivity, ImageView paramImageView) {
        super(paramImageView);
        this.owner = paramRegisterActivity;
    }

    /**
     * Replaces the plain bitmap with a RoundedBitmapDrawable before it is shown, so the avatar is
     * drawn through the rounded drawable.
     */
    @Override
    protected void setResource(Bitmap paramBitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.owner.getResources(), paramBitmap);
        // setCircular(true) is called on every drawable before display.
        drawable.setCircular(true);
        this.owner.photo.setImageDrawable(drawable);
    }
}
