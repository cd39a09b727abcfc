/*
 * Lets ButterKnife bind views into a ZimChatPlaceDetailActivity_keyuan by handing each bind call
 * to a newly built ChatPlaceDetailActivityBinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimChatPlaceDetailActivity_keyuan_ViewBinder implements ViewBinder<ZimChatPlaceDetailActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimChatPlaceDetailActivity_keyuan target, Object source) {
    // Every call creates a separate binder, passing target before finder and source, and returns
    // it as the caller's Unbinder.
    return new ChatPlaceDetailActivityBinder<>(target, finder, source);
  }
}
