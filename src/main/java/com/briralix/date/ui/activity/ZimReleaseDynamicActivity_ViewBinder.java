/*
 * Hands ButterKnife's bind request for a ZimReleaseDynamicActivity to a
 * ReleaseDynamicActivityBinder, which is returned as the Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimReleaseDynamicActivity_ViewBinder implements ViewBinder<ZimReleaseDynamicActivity> {
    @Override
    public Unbinder bind(Finder finder, ZimReleaseDynamicActivity target, Object source) {
        // Each call builds a fresh binder from the given target, finder and source.
        return new ReleaseDynamicActivityBinder<>(target, finder, source);
    }
}
