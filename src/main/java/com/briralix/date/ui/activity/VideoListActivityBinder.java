/*
 * Binds the video list screen's single list layout into its field and clears it on unbind.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.ijkplayer.VideoListLayout;

public class VideoListActivityBinder<T extends ZimVideoListActivity_keyuan> implements Unbinder {
  protected T target;

  public VideoListActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.zimVideoListLayout = finder.findRequiredViewAsType(source, R.id.video_list_layout, "field 'zimVideoListLayout'", VideoListLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.zimVideoListLayout = null;

    this.target = null;
  }
}
