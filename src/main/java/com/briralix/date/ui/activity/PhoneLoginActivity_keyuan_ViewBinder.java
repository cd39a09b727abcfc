package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for PhoneLoginActivity_keyuan. All binding is handed to PhoneLoginActivityBinding.
 */
public final class PhoneLoginActivity_keyuan_ViewBinder implements ViewBinder<PhoneLoginActivity_keyuan> {
  /**
   * Each bind creates a new PhoneLoginActivityBinding, which also serves ZimBinDingActivity_keyuan
   * as a subclass.
   */
  @Override
  public Unbinder bind(Finder finder, PhoneLoginActivity_keyuan target, Object source) {
    // The returned Unbinder must be kept and unbound once. A second unbind throws.
    return new PhoneLoginActivityBinding<>(target, finder, source);
  }
}
