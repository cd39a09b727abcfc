/*
 * Wires the views of the post-a-dynamic screen to its activity and routes clicks on four of them
 * to the activity's single onClick handler. The constructor looks each view up once and stores it
 * in the activity's fields. unbind reverses that work and may run only once per binder. The binder
 * keeps the four clickable views in its own fields because unbind needs them after the activity's
 * references have been set to null.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimReleaseDynamicActivity from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class ReleaseDynamicActivityBinder<T extends ZimReleaseDynamicActivity> implements Unbinder {
  /**
   * The bound activity. It is non-null from construction until unbind, and null afterwards marks
   * the bindings as already cleared.
   */
  protected T target;

  /**
   * Views that have click listeners are kept here, and not only in the activity, because back and
   * tvPublishDynamic have no activity field at all. unbind still has to detach their listeners.
   */
  private View ivAddImgView;

  private View ibBtnOnView;

  private View backView;

  private View tvPublishDynamicView;

  /**
   * The view lookups and listener assignments run in a fixed sequence. If any required id is
   * missing, the constructor throws part-way, and only the fields assigned before that point are
   * set.
   */
  public ReleaseDynamicActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // ivAddImg is both a field and a click target, so it is found once and then cast. The
    // description string is what the thrown message names if the lookup or the cast fails.
    view = finder.findRequiredView(source, R.id.ivAddImg, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = finder.castView(view, R.id.ivAddImg, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the main thread has run
    // again after an earlier one. A fast double tap therefore reaches onClick only once. All four
    // views share the same handler, which tells them apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that are only fields are found and type-checked in a single call, with no listener
    // attached.
    target.showImgRecycler = finder.findRequiredViewAsType(source, R.id.showImgRecycler, "field 'showImgRecycler'", RecyclerView.class);
    target.tvYes = finder.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    view = finder.findRequiredView(source, R.id.ibBtnOn, "field 'ibBtnOn' and method 'onClick'");
    target.ibBtnOn = finder.castView(view, R.id.ibBtnOn, "field 'ibBtnOn'", ImageView.class);
    ibBtnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtTextInfo = finder.findRequiredViewAsType(source, R.id.edtTextInfo, "field 'edtTextInfo'", EditText.class);
    target.mTopRecyclerView = finder.findRequiredViewAsType(source, R.id.topic_rv, "field 'mTopRecyclerView'", RecyclerView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // back takes part in clicks only, so it is found without a cast and with no activity field to
    // assign.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublishDynamic, "method 'onClick'");
    tvPublishDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of setting fields to null on an activity that is
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAddImg = null;
    target.showImgRecycler = null;
    target.tvYes = null;
    target.ibBtnOn = null;
    target.edtTextInfo = null;
    target.mTopRecyclerView = null;
    target.progressBar = null;

    // Each listener holds the activity through its closure. Removing the listeners stops the views
    // from keeping the activity reachable after unbind.
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    ibBtnOnView.setOnClickListener(null);
    ibBtnOnView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvPublishDynamicView.setOnClickListener(null);
    tvPublishDynamicView = null;

    // The activity reference is cleared last, after the field and listener cleanup above, so the
    // null check at the top of unbind only trips on a later call.
    this.target = null;
  }
}
