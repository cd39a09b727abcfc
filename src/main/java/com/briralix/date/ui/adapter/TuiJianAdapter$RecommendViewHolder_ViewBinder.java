package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Delegates field binding to RecommendViewHolder_ViewBinding; the returned Unbinder releases the bound
 * photo view.
 */
public final class TuiJianAdapter$RecommendViewHolder_ViewBinder implements ViewBinder<TuiJianAdapter$RecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, TuiJianAdapter$RecommendViewHolder target, Object source) {
    return new RecommendViewHolder_ViewBinding<>(target, finder, source);
  }
}
