package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimKefuActivity_keyuan. All binding is handed to KefuActivityBinder.
 */
public final class ZimKefuActivity_keyuan_ViewBinder implements ViewBinder<ZimKefuActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimKefuActivity_keyuan target, Object source) {
    return new KefuActivityBinder<>(target, finder, source);
  }
}
