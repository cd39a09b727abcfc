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
     * Holder whose activity supplies both the resources for the drawable and the ImageView that
     * receives it.
     */
    final ZimBoyRegisterActivity_keyuan.RegisterActivityHolder owner;

    RoundedPhotoTarget(ZimBoyRegisterActivity_keyuan.RegisterActivityHolder paramRegisterActivityHolder, ImageView paramImageView) {
        super(paramImageView);
        this.owner = paramRegisterActivityHolder;
    }

    /**
     * Replaces the plain bitmap with a RoundedBitmapDrawable before it is shown, so the avatar is
     * drawn through the rounded drawable.
     */
    @Override
    protected void setResource(Bitmap paramBitmap) {
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(this.owner.activity.getResources(), paramBitmap);
        // OooO0o0 is called with true on every drawable before display.
        drawable.OooO0o0(true);
        this.owner.activity.photo.setImageDrawable(drawable);
    }
}
