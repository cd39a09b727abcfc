/*
 * Looks up five views by id in the given source and stores them in fields of the target activity,
 * then nulls those fields on unbind. All binding happens in the constructor, so the views must
 * already exist in the source when the binder is built.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ImagePreviewActivityBinder<T extends ZimImagePreviewActivity_keyuan> implements Unbinder {
  protected T target;

  public ImagePreviewActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing or the view is not
    // of the given class, so the layout must contain all five ids.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ImageView.class);
    target.tvPersonalHome = finder.findRequiredViewAsType(source, R.id.tvPersonalHome, "field 'tvPersonalHome'", TextView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvHiTip = finder.findRequiredViewAsType(source, R.id.tvHiTip, "field 'tvHiTip'", RelativeLayout.class);
    target.ivTip = finder.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second call to unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.viewPager = null;
    target.tvPersonalHome = null;
    target.tvText = null;
    target.tvHiTip = null;
    target.ivTip = null;

    this.target = null;
  }
}
