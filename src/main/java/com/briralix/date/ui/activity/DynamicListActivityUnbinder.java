/*
 * Assigns eight views of this post list screen, including two recyclers and profile header views,
 * into the target and clears them in unbind. It installs no listeners, so teardown only nulls the
 * fields and then the target reference, after which another unbind throws.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class DynamicListActivityUnbinder<T extends ZimDynamicListActivity> implements Unbinder {
  protected T target;

  public DynamicListActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.dynamicRecycler = finder.findRequiredViewAsType(source, R.id.dynamicRecycler, "field 'dynamicRecycler'", RecyclerView.class);
    // Both recyclers are required, so a layout lacking either id makes construction fail.
    target.dynamicRecycler2 = finder.findRequiredViewAsType(source, R.id.dynamicRecycler2, "field 'dynamicRecycler2'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.head_img = finder.findRequiredViewAsType(source, R.id.head_img, "field 'head_img'", ImageView.class);
    target.top_img = finder.findRequiredViewAsType(source, R.id.top_img, "field 'top_img'", ImageView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Field mIvEdit maps to id ivEdit; the two names differ by the m prefix.
    target.mIvEdit = finder.findRequiredViewAsType(source, R.id.ivEdit, "field 'mIvEdit'", ImageView.class);
    target.tvAddDynamic = finder.findRequiredViewAsType(source, R.id.tvAddDynamic, "field 'tvAddDynamic'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Each line only drops a view reference, so the order of these clears has no effect.
    target.dynamicRecycler = null;
    target.dynamicRecycler2 = null;
    target.back = null;
    target.head_img = null;
    target.top_img = null;
    target.tv_name = null;
    target.mIvEdit = null;
    target.tvAddDynamic = null;

    this.target = null;
  }
}
