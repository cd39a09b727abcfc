/*
 * Binds the dynamic-release screen. Three views are stored only in target fields, two more are
 * stored and made clickable, and back and tvPublishDynamic are made clickable without any field.
 * The binder keeps all four clickable views in its own fields, and each click goes through a
 * debouncing listener to target.onClick. unbind nulls the six target fields, then detaches the
 * four listeners, then clears target, and a repeated call throws.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ReleaseDynamicBinder<T extends ZimReleaseDynamicActivity_keyuan> implements Unbinder {
  protected T target;
  /**
   * Kept so unbind can detach each listener; backView and publishDynamicView are the only
   * references to those two views in this binder.
   */
  private View ibBtnOnView;
  private View ivAddImgView;
  private View backView;
  private View publishDynamicView;

  /**
   * target is final because the four anonymous listeners capture it.
   */
  public ReleaseDynamicBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.edtTextInfo = finder.findRequiredViewAsType(source, R.id.edtTextInfo, "field 'edtTextInfo'", EditText.class);
    target.showImgRecycler = finder.findRequiredViewAsType(source, R.id.showImgRecycler, "field 'showImgRecycler'",
        RecyclerView.class);
    target.tvYes = finder.findRequiredViewAsType(source, R.id.tvYes, "field 'tvYes'", TextView.class);
    // Found as a plain View, then cast to ImageView for the field, so the same object serves the
    // field, the binder copy and the listener.
    View view = finder.findRequiredView(source, R.id.ibBtnOn, "field 'ibBtnOn' and method 'onClick'");
    target.ibBtnOn = finder.castView(view, R.id.ibBtnOn, "field 'ibBtnOn'", ImageView.class);
    ibBtnOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTopRecyclerView = finder.findRequiredViewAsType(source, R.id.topic_rv, "field 'mTopRecyclerView'",
        RecyclerView.class);
    view = finder.findRequiredView(source, R.id.ivAddImg, "field 'ivAddImg' and method 'onClick'");
    target.ivAddImg = finder.castView(view, R.id.ivAddImg, "field 'ivAddImg'", ImageView.class);
    ivAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method, because back is bound for its click and gets no
    // target field.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The debouncing listener drops taps on publish that arrive before it re-enables itself, so
    // onClick does not see those repeats.
    view = finder.findRequiredView(source, R.id.tvPublishDynamic, "method 'onClick'");
    publishDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtTextInfo = null;
    target.showImgRecycler = null;
    target.tvYes = null;
    target.ibBtnOn = null;
    target.mTopRecyclerView = null;
    target.ivAddImg = null;

    // Runs after the target fields are cleared; removing each listener drops the captured target
    // from these views.
    ibBtnOnView.setOnClickListener(null);
    ibBtnOnView = null;
    ivAddImgView.setOnClickListener(null);
    ivAddImgView = null;
    backView.setOnClickListener(null);
    backView = null;
    publishDynamicView.setOnClickListener(null);
    publishDynamicView = null;

    // Set last so that any later unbind call stops at the guard.
    this.target = null;
  }
}
