/*
 * Looks up the name text view and photo image view in a list row and stores them on the row's view
 * holder. unbind clears both fields and the held target, and a second unbind call throws.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class BlackListViewHolderBinding<T extends ZimBlackListAdapter.BlackListViewHolder> implements Unbinder {
  protected T target;

  public BlackListViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.photo = null;

    this.target = null;
  }
}
