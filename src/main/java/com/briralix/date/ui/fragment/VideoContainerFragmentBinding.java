/*
 * Binds a ZimVideoContainerFragment's layout. A LinearLayout container and three IjkVideoView
 * players go into the fragment's fields, while three separate views, fl_video_1 to fl_video_3,
 * receive click listeners that forward to fragment.onClick. The binding keeps those three
 * clickable views itself, so unbind can remove their listeners after nulling the fragment fields.
 * unbind may run only once.
 */
package com.briralix.date.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.ijkplayer.media.IjkVideoView;

public class VideoContainerFragmentBinding<T extends ZimVideoContainerFragment> implements Unbinder {
  protected T target;

  private View flVideo1View;

  private View flVideo2View;

  private View flVideo3View;

  public VideoContainerFragmentBinding(final T fragment, Finder finder, Object source) {
    this.target = fragment;

    fragment.mLinearLayout = finder.findRequiredViewAsType(source, R.id.ll_video_container, "field 'mLinearLayout'", LinearLayout.class);
    // Each player must be an IjkVideoView or a subclass, or the lookup throws with the field named
    // in the message.
    fragment.mVideoView1 = finder.findRequiredViewAsType(source, R.id.video1, "field 'mVideoView1'", IjkVideoView.class);
    fragment.mVideoView2 = finder.findRequiredViewAsType(source, R.id.video2, "field 'mVideoView2'", IjkVideoView.class);
    fragment.mVideoView3 = finder.findRequiredViewAsType(source, R.id.video3, "field 'mVideoView3'", IjkVideoView.class);
    // The clickable views have their own ids, so onClick receives the fl_video view that was
    // tapped, not the IjkVideoView field.
    View view = finder.findRequiredView(source, R.id.fl_video_1, "method 'onClick'");
    this.flVideo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video_2, "method 'onClick'");
    this.flVideo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_video_3, "method 'onClick'");
    this.flVideo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mVideoView1 = null;
    target.mVideoView2 = null;
    target.mVideoView3 = null;

    // Listeners are removed because each one captures fragment. Nulling the fields alone would
    // leave the fragment referenced from these views.
    flVideo1View.setOnClickListener(null);
    flVideo1View = null;
    flVideo2View.setOnClickListener(null);
    flVideo2View = null;
    flVideo3View.setOnClickListener(null);
    flVideo3View = null;

    this.target = null;
  }
}
