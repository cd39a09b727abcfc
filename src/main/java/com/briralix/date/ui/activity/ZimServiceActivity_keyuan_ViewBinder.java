/*
 * Creates a ServiceActivityBinder for a ZimServiceActivity_keyuan target and returns it as
 * ButterKnife's Unbinder, passing the finder and source along unchanged.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimServiceActivity_keyuan_ViewBinder implements ViewBinder<ZimServiceActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimServiceActivity_keyuan target,
      Object source) {
    return new ServiceActivityBinder<>(target, finder, source);
  }
}
