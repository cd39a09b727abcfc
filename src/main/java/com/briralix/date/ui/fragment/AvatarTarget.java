/*
 * Shows a Glide-loaded bitmap as a circular avatar in the outer fragment's photo view. The bitmap
 * is wrapped in a RoundedBitmapDrawable built from the application's resources rather than the
 * fragment's.
 */
package com.briralix.date.ui.fragment;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;

class AvatarTarget extends BitmapImageViewTarget {
    final ZimNavMyFragment outerRef;

    AvatarTarget(ZimNavMyFragment outerRef,ImageView view) {
        super(view);
        this.outerRef=outerRef;
    }

    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable circularBitmapDrawable =
                RoundedBitmapDrawableFactory.create(ZimChatApplication_keyuan.getInstance().getResources(), resource);
        // Sets the corner radius to half the bitmap's smaller side, so a square bitmap is drawn as
        // a full circle.
        circularBitmapDrawable.setCircular(true);
        // Draws into outerRef.photo, not through this target's own view. That field must
        // still be set when the load completes.
        outerRef.photo.setImageDrawable(circularBitmapDrawable);
    }
}
