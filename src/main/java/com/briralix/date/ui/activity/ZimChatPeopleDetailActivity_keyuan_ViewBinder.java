/*
 * Lets ButterKnife bind views into a ZimChatPeopleDetailActivity_keyuan by handing each bind call
 * to a newly built ChatPeopleDetailActivityBinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimChatPeopleDetailActivity_keyuan_ViewBinder implements ViewBinder<ZimChatPeopleDetailActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimChatPeopleDetailActivity_keyuan target, Object source) {
    // Arguments are passed as target, finder, source, not in bind's order, and the fresh binder is
    // returned as the Unbinder.
    return new ChatPeopleDetailActivityBinder<>(target, finder, source);
  }
}
