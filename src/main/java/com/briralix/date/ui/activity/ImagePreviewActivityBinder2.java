/*
 * ButterKnife binder for ZimImagePreviewActivity: five required lookups fill the target's view
 * fields and no click handlers are attached. unbind nulls those fields and drops the target.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimImagePreviewActivity from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class ImagePreviewActivityBinder2<T extends ZimImagePreviewActivity> implements Unbinder {
  protected T target;

  public ImagePreviewActivityBinder2(final T target, Finder finder, Object source) {
    this.target = target;

    // Each field receives the type named in its lookup, ImageView here and RelativeLayout for
    // tvHiTip, so the target's field declarations must accept those types.
    target.viewPager = finder.findRequiredViewAsType(source, R.id.viewpage, "field 'viewPager'", ImageView.class);
    target.tvText = finder.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvPersonalHome = finder.findRequiredViewAsType(source, R.id.tvPersonalHome, "field 'tvPersonalHome'", TextView.class);
    target.ivTip = finder.findRequiredViewAsType(source, R.id.ivTip, "field 'ivTip'", ImageView.class);
    target.tvHiTip = finder.findRequiredViewAsType(source, R.id.tvHiTip, "field 'tvHiTip'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Checked first, so a repeated unbind throws before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.tvText = null;
    target.tvPersonalHome = null;
    target.ivTip = null;
    target.tvHiTip = null;

    this.target = null;
  }
}
