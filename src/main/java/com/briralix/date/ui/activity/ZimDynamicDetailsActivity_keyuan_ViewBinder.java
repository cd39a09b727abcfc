/*
 * Supplies ButterKnife's view binder for ZimDynamicDetailsActivity_keyuan, returning a
 * DynamicDetailsActivityUnbinder built from the target activity, the finder and the source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimDynamicDetailsActivity_keyuan_ViewBinder implements ViewBinder<ZimDynamicDetailsActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimDynamicDetailsActivity_keyuan target, Object source) {
    return new DynamicDetailsActivityUnbinder<>(target, finder, source);
  }
}
