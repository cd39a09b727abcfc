/*
 * ButterKnife view binder for the commission screen: bind returns a new CommissionActivityUnbinder
 * created from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimCommissionActivity_keyuan_ViewBinder implements ViewBinder<ZimCommissionActivity_keyuan> {
    @Override
    public Unbinder bind(Finder finder, final ZimCommissionActivity_keyuan target, Object source) {
        return new CommissionActivityUnbinder<>(target, finder, source);
    }
}
