/*
 * ButterKnife view binder for the coin screen: bind returns a new ZimCoinActivityBinding built
 * from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimCoinActivity_keyuan_ViewBinder implements ViewBinder<ZimCoinActivity_keyuan> {
    @Override
    public Unbinder bind(Finder finder, final ZimCoinActivity_keyuan target, Object source) {
        return new ZimCoinActivityBinding<>(target, finder, source);
    }
}
