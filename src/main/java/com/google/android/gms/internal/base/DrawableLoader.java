package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import support.cache.SizedCache;

public final class DrawableLoader extends SizedCache<Object, Drawable> {
    protected DrawableLoader() {
        // Passes 0 as the SizedCache size argument; SizedCache decides its effect.
        super(0);
    }
}
