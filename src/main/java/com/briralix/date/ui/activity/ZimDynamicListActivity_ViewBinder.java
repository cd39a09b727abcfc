/*
 * Supplies ButterKnife's view binder for ZimDynamicListActivity, returning a
 * DynamicListActivityUnbinder built from the target activity, the finder and the source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimDynamicListActivity_ViewBinder implements ViewBinder<ZimDynamicListActivity> {
  @Override
  public Unbinder bind(Finder finder, ZimDynamicListActivity target, Object source) {
    return new DynamicListActivityUnbinder<>(target, finder, source);
  }
}
