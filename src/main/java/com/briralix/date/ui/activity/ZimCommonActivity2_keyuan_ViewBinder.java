/*
 * ButterKnife view binder for the relation list screen: bind returns a new CommonActivity2Unbinder
 * made from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimCommonActivity2_keyuan_ViewBinder implements ViewBinder<ZimCommonActivity2_keyuan> {
    @Override
    public Unbinder bind(Finder finder, final ZimCommonActivity2_keyuan target, Object source) {
        return new CommonActivity2Unbinder<>(target, finder, source);
    }
}
