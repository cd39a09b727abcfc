package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for ZimHomeActivity_keyuan is handed entirely to ZimHomeActivityBinding, with source
 * passed through unchanged.
 */
public final class ZimHomeActivity_keyuan_ViewBinder implements ViewBinder<ZimHomeActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimHomeActivity_keyuan target, Object source) {
    return new ZimHomeActivityBinding<>(target, finder, source);
  }
}
