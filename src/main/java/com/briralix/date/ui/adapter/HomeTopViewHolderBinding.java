/*
 * Binds the single image view of a top-of-home row to the view holder's img field and clears it on
 * unbind; unbinding twice throws because the target is already null.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class HomeTopViewHolderBinding<T extends ZimHomeTopAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public HomeTopViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img = null;

    this.target = null;
  }
}
