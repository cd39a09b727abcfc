/*
 * Supplies ButterKnife's ViewBinder for ZimHomeAdapter.RecommendViewHolder; bind passes the
 * finder, holder and source to HomeRecommendViewHolderBinding and returns that object as the
 * Unbinder.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimHomeAdapter$RecommendViewHolder_ViewBinder implements ViewBinder<ZimHomeAdapter.RecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimHomeAdapter.RecommendViewHolder target, Object source) {
    return new HomeRecommendViewHolderBinding<>(target, finder, source);
  }
}
