package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates binding of the photo and name views to BlackListViewHolderBinding, which serves as the
 * returned Unbinder.
 */
public final class ZimBlackListAdapter$BlackListViewHolder_ViewBinder implements ViewBinder<ZimBlackListAdapter.BlackListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimBlackListAdapter.BlackListViewHolder target, Object source) {
    return new BlackListViewHolderBinding<>(target, finder, source);
  }
}
