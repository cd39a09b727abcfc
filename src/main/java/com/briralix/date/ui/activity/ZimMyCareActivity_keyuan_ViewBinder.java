/*
 * ButterKnife view binder for ZimMyCareActivity_keyuan, returning a new MyCareActivityBinder built
 * from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimMyCareActivity_keyuan_ViewBinder implements ViewBinder<ZimMyCareActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimMyCareActivity_keyuan target, Object source) {
    return new MyCareActivityBinder<>(target, finder, source);
  }

}
