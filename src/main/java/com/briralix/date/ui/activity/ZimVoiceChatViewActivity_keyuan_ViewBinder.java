package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * ButterKnife entry point for ZimVoiceChatViewActivity_keyuan. All binding is handed to VoiceChatActivityBinder.
 */
public final class ZimVoiceChatViewActivity_keyuan_ViewBinder implements ViewBinder<ZimVoiceChatViewActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimVoiceChatViewActivity_keyuan target, Object source) {
    // ButterKnife keeps the returned Unbinder and calls unbind on it to release the bound views.
    return new VoiceChatActivityBinder<>(target, finder, source);
  }
}
