package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimAlbumActivity_keyuan. All binding is handed to ZimAlbumActivityBinding.
 */
public final class ZimAlbumActivity_keyuan_ViewBinder implements ViewBinder<ZimAlbumActivity_keyuan> {
  /**
   * Every bind returns a fresh ZimAlbumActivityBinding.
   */
  @Override
  public Unbinder bind(Finder finder, ZimAlbumActivity_keyuan target, Object source) {
    return new ZimAlbumActivityBinding<>(target, finder, source);
  }
}
