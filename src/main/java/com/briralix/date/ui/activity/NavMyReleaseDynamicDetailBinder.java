/*
 * Looks up the dynamic-detail screen's views by resource id in the source and stores each one in a
 * field of the target activity, and unbind writes null back into those fields. The constructor
 * binds everything at once, so the source must already contain every listed id. Each instance may
 * be unbound once only: unbind clears target, and a second call finds it null and throws.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * 动态详情绑定
 */
public class NavMyReleaseDynamicDetailBinder<T extends ZimNavMyReleaseDynamicDetailActivity_keyuan> implements Unbinder {
  /**
   * Stays set until unbind sets it to null, and that null is what marks the bindings as cleared.
   */
  protected T target;

  public NavMyReleaseDynamicDetailBinder(T target, Finder finder, Object source) {
    this.target = target;
    target.dynamicRecycler = finder.findRequiredViewAsType(source, R.id.dynamicRecycler, "field 'dynamicRecycler'",
        RecyclerView.class);
    target.tvDynamicName = finder.findRequiredViewAsType(source, R.id.tvDynamicName, "field 'tvDynamicName'",
        TextView.class);
    target.tvDynamicAge = finder.findRequiredViewAsType(source, R.id.tvDynamicAge, "field 'tvDynamicAge'",
        TextView.class);
    target.tvDynamicContent = finder.findRequiredViewAsType(source, R.id.tvDynamicContent, "field 'tvDynamicContent'",
        TextView.class);
    target.tv_number = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // The field named ivTime is bound to the id time as a TextView, not an ImageView, so the view
    // under that id must be a TextView or the lookup throws.
    target.ivTime = finder.findRequiredViewAsType(source, R.id.time, "field 'ivTime'", TextView.class);
    target.ivDynamicPhoto = finder.findRequiredViewAsType(source, R.id.ivDynamicPhoto, "field 'ivDynamicPhoto'",
        ImageView.class);
    target.commentRecycler = finder.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'",
        RecyclerView.class);
    target.back= finder.findRequiredViewAsType(source, R.id.back, "field 'back'",
            ImageView.class);
    // mImage comes from the id ivDynamicShow, so the field name and the id differ.
    target.mImage= finder.findRequiredViewAsType(source, R.id.ivDynamicShow, "field 'mImage'",
            ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.dynamicRecycler = null;
    target.tvDynamicName = null;
    target.tvDynamicAge = null;
    target.tvDynamicContent = null;
    target.tv_number = null;
    target.ivTime = null;
    target.ivDynamicPhoto = null;
    target.commentRecycler = null;
    target.back = null;
    target.mImage = null;
    // Cleared last, after every field write has gone through the local copy.
    this.target = null;
  }
}
