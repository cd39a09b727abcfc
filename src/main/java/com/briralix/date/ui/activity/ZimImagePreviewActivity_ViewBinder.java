package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for ZimImagePreviewActivity is handed entirely to ImagePreviewActivityBinder2, with
 * source passed through unchanged.
 */
public final class ZimImagePreviewActivity_ViewBinder implements ViewBinder<ZimImagePreviewActivity> {
  @Override
  public Unbinder bind(Finder finder, ZimImagePreviewActivity target, Object source) {
    return new ImagePreviewActivityBinder2<>(target, finder, source);
  }
}
