/*
 * Butter Knife entry point for AnchorViewHolder: it hands binding to AnchorViewHolder_ViewBinding
 * and returns that object as the Unbinder.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AnchorAdapter$AnchorViewHolder_ViewBinder implements ViewBinder<AnchorAdapter.AnchorViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AnchorAdapter.AnchorViewHolder target, Object source) {
    return new AnchorViewHolder_ViewBinding<>(target, finder, source);
  }
}
