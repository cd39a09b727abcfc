package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.ijkplayer.VideoListLayout;

/**
 * Binds ZimGirlDetailActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class GirlDetailActivityBinder<T extends ZimGirlDetailActivity_keyuan> implements Unbinder {
  protected T target;

  public GirlDetailActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The layout id is video_list_layout while the field is zimVideoListLayout. The message names
    // the field, so a failure points at it.
    target.zimVideoListLayout = finder.findRequiredViewAsType(source, R.id.video_list_layout, "field 'zimVideoListLayout'", VideoListLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zimVideoListLayout = null;

    this.target = null;
  }
}
