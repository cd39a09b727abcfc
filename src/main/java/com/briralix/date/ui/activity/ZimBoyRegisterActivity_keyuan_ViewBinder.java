package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimBoyRegisterActivity_keyuan. All binding is handed to RegisterActivityBinder.
 */
public final class ZimBoyRegisterActivity_keyuan_ViewBinder implements ViewBinder<ZimBoyRegisterActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimBoyRegisterActivity_keyuan target, Object source) {
    // The returned Unbinder is what ButterKnife.bind hands back to the register activity for
    // unbinding later.
    return new RegisterActivityBinder<>(target, finder, source);
  }
}
