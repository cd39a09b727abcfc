/*
 * Lets the image picker draw each thumbnail through Glide, centre-cropped and decoded at the width
 * and height the picker asks for.
 */
package com.briralix.date.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.caimuhao.rxpicker.utils.RxPickerImageLoader;

/**
 * Draws the picker's thumbnails with Glide.
 */
public class GlideImageLoader implements RxPickerImageLoader {

    @Override
    public void display(ImageView imageView, String path, int width, int height) {
        Glide.with(imageView.getContext()).load(path).centerCrop().override(width, height).into(imageView);
    }
}
