/*
 * Binds the video list and its SmartRefreshLayout on a ZimNavVideoFragment and nulls both in
 * unbind, which throws if called again.
 */
package com.briralix.date.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VideoFragmentBinding<T extends ZimNavVideoFragment> implements Unbinder {
  protected T target;

  public VideoFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.videoRecycler = finder.findRequiredViewAsType(source, R.id.videoRecycler, "field 'videoRecycler'", RecyclerView.class);
    // refresh_layout must be a SmartRefreshLayout here. A different refresh widget under that id
    // makes the constructor throw.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.videoRecycler = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
