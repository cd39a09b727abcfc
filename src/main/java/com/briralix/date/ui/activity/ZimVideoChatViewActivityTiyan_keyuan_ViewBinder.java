package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimVideoChatViewActivityTiyan_keyuan. All binding is handed to VideoChatTiyanActivityBinder.
 */
public final class ZimVideoChatViewActivityTiyan_keyuan_ViewBinder implements ViewBinder<ZimVideoChatViewActivityTiyan_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimVideoChatViewActivityTiyan_keyuan target, Object source) {
    // ButterKnife keeps the returned Unbinder and calls unbind on it to release this screen's
    // bound views.
    return new VideoChatTiyanActivityBinder<>(target, finder, source);
  }
}
