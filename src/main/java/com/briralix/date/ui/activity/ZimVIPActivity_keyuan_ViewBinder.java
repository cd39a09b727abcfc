package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimVIPActivity_keyuan. All binding is handed to ZimVIPActivityBinding.
 */
public final class ZimVIPActivity_keyuan_ViewBinder implements ViewBinder<ZimVIPActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimVIPActivity_keyuan target, Object source) {
    // ButterKnife keeps the returned Unbinder and calls unbind on it to release the bound views.
    return new ZimVIPActivityBinding<>(target, finder, source);
  }
}
