/*
 * ButterKnife view binder for ZimMyDynamicActivity_keyuan, returning a new MyDynamicActivityBinder
 * built from the target, finder and source as its Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimMyDynamicActivity_keyuan_ViewBinder implements ViewBinder<ZimMyDynamicActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimMyDynamicActivity_keyuan target, Object source) {
    return new MyDynamicActivityBinder<>(target, finder, source);
  }

}
