package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimVideoListActivity_keyuan. All binding is handed to VideoListActivityBinder.
 */
public final class ZimVideoListActivity_keyuan_ViewBinder implements ViewBinder<ZimVideoListActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimVideoListActivity_keyuan target, Object source) {
    // ButterKnife keeps the returned Unbinder and calls unbind on it to release the bound views.
    return new VideoListActivityBinder<>(target, finder, source);
  }
}
