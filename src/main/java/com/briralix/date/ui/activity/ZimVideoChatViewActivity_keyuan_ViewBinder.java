package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimVideoChatViewActivity_keyuan. All binding is handed to VideoChatActivityBinder.
 */
public final class ZimVideoChatViewActivity_keyuan_ViewBinder implements ViewBinder<ZimVideoChatViewActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimVideoChatViewActivity_keyuan target, Object source) {
    // ButterKnife keeps the returned Unbinder and calls unbind on it to release the bound views.
    return new VideoChatActivityBinder<>(target, finder, source);
  }
}
