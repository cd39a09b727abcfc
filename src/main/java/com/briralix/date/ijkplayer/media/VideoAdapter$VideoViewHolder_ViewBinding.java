/*
 * Wires a VideoAdapter.VideoViewHolder to its item layout. Each annotated field is looked up by id
 * in the source view and cast to its declared type. The fl_video_enter view gets a debouncing
 * click listener that calls the holder's onClick. unbind nulls every field and removes that
 * listener, and the binding cannot be used after that.
 */
package com.briralix.date.ijkplayer.media;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.donkingliang.labels.LabelsView;

/**
 * Binds VideoAdapter.VideoViewHolder from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class VideoAdapter$VideoViewHolder_ViewBinding<T extends VideoAdapter.VideoViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view that the videoEnter field
   * holds.
   */
  private View flVideoEnterView;

  public VideoAdapter$VideoViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.showView = finder.findRequiredViewAsType(source, R.id.showview, "field 'showView'", RelativeLayout.class);
    target.videoCoverBg = finder.findRequiredViewAsType(source, R.id.image_bg, "field 'videoCoverBg'", ImageView.class);
    // Looked up once as a plain View, so the same view can be cast into the field and given the
    // listener.
    view = finder.findRequiredView(source, R.id.fl_video_enter, "field 'videoEnter' and method 'onClick'");
    target.videoEnter = finder.castView(view, R.id.fl_video_enter, "field 'videoEnter'", FrameLayout.class);
    flVideoEnterView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the first one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.videoLayout = finder.findRequiredViewAsType(source, R.id.layout_video, "field 'videoLayout'", FrameLayout.class);
    target.labelsView = finder.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.goodAtLabelsView = finder.findRequiredViewAsType(source, R.id.goodAtLabels, "field 'goodAtLabelsView'", LabelsView.class);
    target.videoContainer = finder.findRequiredViewAsType(source, R.id.videoContainer, "field 'videoContainer'", LinearLayout.class);
    target.scrollContainer = finder.findRequiredViewAsType(source, R.id.scrollContainer, "field 'scrollContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.showView = null;
    target.videoCoverBg = null;
    target.videoEnter = null;
    target.videoLayout = null;
    target.labelsView = null;
    target.goodAtLabelsView = null;
    target.videoContainer = null;
    target.scrollContainer = null;

    // Removing the listener stops the view from holding the holder through the anonymous class.
    flVideoEnterView.setOnClickListener(null);
    flVideoEnterView = null;

    this.target = null;
  }
}
