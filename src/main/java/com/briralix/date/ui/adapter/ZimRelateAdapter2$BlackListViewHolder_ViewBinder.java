/*
 * Butter Knife view binder for ZimRelateAdapter2's row holder. It creates a
 * RelateViewHolderBinding over the target, finder and source and returns it as the Unbinder.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimRelateAdapter2$BlackListViewHolder_ViewBinder implements ViewBinder<ZimRelateAdapter2.BlackListViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimRelateAdapter2.BlackListViewHolder target, Object source) {
    return new RelateViewHolderBinding<>(target, finder, source);
  }
}
