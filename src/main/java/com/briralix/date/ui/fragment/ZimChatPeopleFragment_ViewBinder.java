/*
 * Gives ButterKnife its binder for ZimChatPeopleFragment by wrapping the fragment, finder and
 * source in a binding object returned as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimChatPeopleFragment_ViewBinder implements ViewBinder<ZimChatPeopleFragment> {
  @Override public Unbinder bind(Finder finder, ZimChatPeopleFragment target, Object source) {
    return new ChatPeopleFragmentBinding<>(target, finder, source);
  }
}
