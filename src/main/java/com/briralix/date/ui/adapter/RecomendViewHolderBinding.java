/*
 * Binds the photo, name text and state icon of a recommendation row to the view holder's ivUrl,
 * tvName and mState fields and clears them on unbind. tvName reads the layout id name, and a
 * repeated unbind throws.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class RecomendViewHolderBinding<T extends ZimRecomendAdapter$RecommendViewHolder> implements Unbinder {
  protected T target;

  public RecomendViewHolderBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.ivUrl = finder.findRequiredViewAsType(source, R.id.iv_url, "field 'ivUrl'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.state, "field 'mState'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUrl = null;
    target.tvName = null;
    target.mState = null;

    this.target = null;
  }
}
