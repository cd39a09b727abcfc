/*
 * Supplies ButterKnife's ViewBinder for ZimHomeTopAdapter.ViewHolder; bind hands the finder,
 * holder and source to HomeTopViewHolderBinding and returns it as the Unbinder.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimHomeTopAdapter$ViewHolder_ViewBinder implements ViewBinder<ZimHomeTopAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimHomeTopAdapter.ViewHolder target, Object source) {
    return new HomeTopViewHolderBinding<>(target, finder, source);
  }
}
