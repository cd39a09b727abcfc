package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimBindPhoneActivity_keyuan. All binding is handed to BindPhoneActivityBinding.
 */
public final class ZimBindPhoneActivity_keyuan_ViewBinder implements ViewBinder<ZimBindPhoneActivity_keyuan> {
  /**
   * Each bind creates a new BindPhoneActivityBinding, whose Unbinder should be unbound once.
   */
  @Override
  public Unbinder bind(Finder finder, ZimBindPhoneActivity_keyuan target, Object source) {
    return new BindPhoneActivityBinding<>(target, finder, source);
  }
}
