package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class DrawableLoader extends LruCache<Object, Drawable> {
    protected DrawableLoader() {
        // Passes 0 as the SizedCache size argument; SizedCache decides its effect.
        super(0);
    }
}
