/*
 * Binds the post list recycler, back image and add text of the list target by id, and clears those
 * three fields and then the target reference in unbind, which throws if called a second time.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class DynamicListActivityKeyuanUnbinder<T extends ZimDynamicListActivity_keyuan> implements Unbinder {
  protected T target;

  public DynamicListActivityKeyuanUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // A missing id or a view of the wrong class aborts construction with an exception from the
    // finder.
    target.dynamicRecycler = finder.findRequiredViewAsType(source, R.id.dynamicRecycler, "field 'dynamicRecycler'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvAddDynamic = finder.findRequiredViewAsType(source, R.id.tvAddDynamic, "field 'tvAddDynamic'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dynamicRecycler = null;
    target.back = null;
    target.tvAddDynamic = null;

    this.target = null;
  }
}
