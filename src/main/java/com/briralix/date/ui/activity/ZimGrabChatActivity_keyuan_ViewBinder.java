package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binding for ZimGrabChatActivity_keyuan is handed entirely to GrabChatActivityBinder, with source
 * passed through unchanged.
 */
public final class ZimGrabChatActivity_keyuan_ViewBinder implements ViewBinder<ZimGrabChatActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimGrabChatActivity_keyuan target, Object source) {
    return new GrabChatActivityBinder<>(target, finder, source);
  }
}
