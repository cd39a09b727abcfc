/*
 * Butter Knife ViewBinder for ZimNavSelectChatFragment: bind wraps the target, finder and source
 * in a ZimNavSelectChatFragmentUnbinder and returns it as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimNavSelectChatFragment_ViewBinder implements ViewBinder<ZimNavSelectChatFragment> {
  @Override
  public Unbinder bind(Finder finder, ZimNavSelectChatFragment target, Object source) {
    return new ZimNavSelectChatFragmentUnbinder<>(target, finder, source);
  }
}
