/*
 * Butter Knife view binder for ZimTelFeeActivity_keyuan: bind hands the target, finder and source
 * to a new ZimTelFeeActivityBinding, returned as its Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimTelFeeActivity_keyuan_ViewBinder implements ViewBinder<ZimTelFeeActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimTelFeeActivity_keyuan target, Object source) {
    return new ZimTelFeeActivityBinding<>(target, finder, source);
  }
}
