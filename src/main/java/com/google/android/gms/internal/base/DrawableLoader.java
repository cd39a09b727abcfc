package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import androidx.collection.LruCache;

public final class DrawableLoader extends LruCache<Object, Drawable> {
    protected DrawableLoader() {
        // LruCache rejects a maximum size of 0 or less, so the cache holds up to 10 drawables.
        super(10);
    }
}
