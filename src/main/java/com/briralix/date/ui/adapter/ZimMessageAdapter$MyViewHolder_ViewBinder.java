/*
 * Butter Knife view binder for ZimMessageAdapter.MyViewHolder: it wraps the holder, finder and
 * source in a MessageViewHolderBinding and returns that as the Unbinder.
 */
package com.briralix.date.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimMessageAdapter$MyViewHolder_ViewBinder implements ViewBinder<ZimMessageAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ZimMessageAdapter.MyViewHolder target, Object source) {
    return new MessageViewHolderBinding<>(target, finder, source);
  }
}
