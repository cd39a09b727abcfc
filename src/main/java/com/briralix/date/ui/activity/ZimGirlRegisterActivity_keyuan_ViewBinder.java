package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for ZimGirlRegisterActivity_keyuan is handed entirely to GirlRegisterActivityBinder,
 * with source passed through unchanged.
 */
public final class ZimGirlRegisterActivity_keyuan_ViewBinder implements ViewBinder<ZimGirlRegisterActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimGirlRegisterActivity_keyuan target, Object source) {
    return new GirlRegisterActivityBinder<>(target, finder, source);
  }
}
