package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for ZimImagePreviewActivity_keyuan is handed entirely to ImagePreviewActivityBinder,
 * with source passed through unchanged.
 */
public final class ZimImagePreviewActivity_keyuan_ViewBinder implements ViewBinder<ZimImagePreviewActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimImagePreviewActivity_keyuan target, Object source) {
    return new ImagePreviewActivityBinder<>(target, finder, source);
  }
}
