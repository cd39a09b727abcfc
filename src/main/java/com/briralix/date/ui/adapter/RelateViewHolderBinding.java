/*
 * Binds the name, photo, hi and tvSayHi views of a row to a view holder nested in
 * ZimRelateAdapter2, not the black-list adapter's holder of the same simple name. unbind clears
 * all four fields and the target, and a repeated unbind throws.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class RelateViewHolderBinding<T extends ZimRelateAdapter2.BlackListViewHolder> implements Unbinder {
  protected T target;

  public RelateViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    target.hi = finder.findRequiredViewAsType(source, R.id.hi, "field 'hi'", TextView.class);
    target.tvSayHi = finder.findRequiredViewAsType(source, R.id.tvSayHi, "field 'tvSayHi'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.photo = null;
    target.hi = null;
    target.tvSayHi = null;

    this.target = null;
  }
}
