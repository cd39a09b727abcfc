/*
 * Builds ButterKnife's unbinder for ZimDynamicAdapter's row holder by constructing a
 * RecommendViewHolderBinding from the target, finder and source it receives.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimDynamicAdapter$RecommendViewHolder_ViewBinder implements ViewBinder<ZimDynamicAdapter.RecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimDynamicAdapter.RecommendViewHolder target, Object source) {
    return new RecommendViewHolderBinding<>(target, finder, source);
  }
}
