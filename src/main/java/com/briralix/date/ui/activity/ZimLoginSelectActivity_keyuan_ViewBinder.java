/*
 * Lets ButterKnife bind ZimLoginSelectActivity_keyuan by handing the target, finder and source to
 * a new LoginSelectActivityBinder2, and returns that binder as the Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimLoginSelectActivity_keyuan_ViewBinder implements ViewBinder<ZimLoginSelectActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimLoginSelectActivity_keyuan target, Object source) {
    return new LoginSelectActivityBinder2<>(target, finder, source);
  }
}
