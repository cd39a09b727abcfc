/*
 * Supplies ButterKnife's view binder for ZimDynamicListActivity_keyuan, returning a
 * DynamicListActivityKeyuanUnbinder built from the target activity, the finder and the source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimDynamicListActivity_keyuan_ViewBinder implements ViewBinder<ZimDynamicListActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimDynamicListActivity_keyuan target, Object source) {
    return new DynamicListActivityKeyuanUnbinder<>(target, finder, source);
  }
}
