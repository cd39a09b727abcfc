/*
 * Lets ButterKnife bind views into a ZimChatManagerActivity_keyuan by handing each bind call to a
 * newly built ChatManagerActivityBinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimChatManagerActivity_keyuan_ViewBinder implements ViewBinder<ZimChatManagerActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimChatManagerActivity_keyuan target, Object source) {
    // The binder's constructor takes target first, then finder and source, and the new binder
    // itself is the Unbinder returned.
    return new ChatManagerActivityBinder<>(target, finder, source);
  }
}
