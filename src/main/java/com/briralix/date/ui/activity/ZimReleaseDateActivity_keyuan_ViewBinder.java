package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimReleaseDateActivity_keyuan. All binding is handed to ReleaseDateBinder.
 */
public final class ZimReleaseDateActivity_keyuan_ViewBinder implements ViewBinder<ZimReleaseDateActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimReleaseDateActivity_keyuan target, Object source) {
    // ButterKnife.bind in the activity reaches this, and the returned binder is its Unbinder.
    return new ReleaseDateBinder<>(target, finder, source);
  }
}
