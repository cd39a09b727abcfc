/*
 * Butter Knife view binder for the recommendation holder. It wraps the target, finder and source
 * in a RecomendViewHolderBinding and returns that as the Unbinder.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimRecomendAdapter$RecommendViewHolder_ViewBinder implements ViewBinder<ZimRecomendAdapter$RecommendViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimRecomendAdapter$RecommendViewHolder target, Object source) {
    return new RecomendViewHolderBinding<>(target, finder, source);
  }
}
