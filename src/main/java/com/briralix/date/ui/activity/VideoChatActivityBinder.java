/*
 * Binds the video call screen's views into seventeen fields of the activity, looking each up by id
 * in source and casting it to the declared widget type. No listeners are attached here, so unbind
 * only nulls those same fields and then drops the target. The binder must be created after the
 * layout exists in source, and unbind can run only once.
 */
package com.briralix.date.ui.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoChatActivityBinder<T extends ZimVideoChatViewActivity_keyuan> implements Unbinder {
  /**
   * Bound screen; null after unbind, which makes a second unbind throw.
   */
  protected T target;

  /**
   * Each lookup throws if its id is missing or its view is of another type, so a layout lacking
   * any of these ids fails at binding time rather than later.
   */
  public VideoChatActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.btn_cancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
    target.txt_cancel = finder.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
    target.acceptController = finder.findRequiredViewAsType(source, R.id.acceptController, "field 'acceptController'", LinearLayout.class);
    target.videoCover = finder.findRequiredViewAsType(source, R.id.videoCover, "field 'videoCover'", FrameLayout.class);
    target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.loadingTips = finder.findRequiredViewAsType(source, R.id.loadingTips, "field 'loadingTips'", TextView.class);
    // Field names need not match ids: R.id.photo fills mPeerPhoto, R.id.name fills mName, and
    // R.id.call_time_calc fills callTime.
    target.mPeerPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPeerPhoto'", ImageView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mGift = finder.findRequiredViewAsType(source, R.id.gift, "field 'mGift'", ImageView.class);
    target.callTime = finder.findRequiredViewAsType(source, R.id.call_time_calc, "field 'callTime'", TextView.class);
    target.controlPanel = finder.findRequiredViewAsType(source, R.id.control_panel, "field 'controlPanel'", RelativeLayout.class);
    target.mPhotoSmall = finder.findRequiredViewAsType(source, R.id.photo_small, "field 'mPhotoSmall'", ImageView.class);
    target.close_txt = finder.findRequiredViewAsType(source, R.id.close_txt, "field 'close_txt'", TextView.class);
    target.showCamera = finder.findRequiredViewAsType(source, R.id.showCamera, "field 'showCamera'", Button.class);
    target.avTvPrompt = finder.findRequiredViewAsType(source, R.id.avTvPrompt, "field 'avTvPrompt'", TextView.class);
    target.noMoneyTip = finder.findRequiredViewAsType(source, R.id.noMoneyTip, "field 'noMoneyTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // With no listeners to detach, clearing mirrors the constructor field for field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tips = null;
    target.btn_cancel = null;
    target.txt_cancel = null;
    target.acceptController = null;
    target.videoCover = null;
    target.loading = null;
    target.loadingTips = null;
    target.mPeerPhoto = null;
    target.mName = null;
    target.mGift = null;
    target.callTime = null;
    target.controlPanel = null;
    target.mPhotoSmall = null;
    target.close_txt = null;
    target.showCamera = null;
    target.avTvPrompt = null;
    target.noMoneyTip = null;

    // Dropping the target lets the binder itself stop referencing the screen.
    this.target = null;
  }
}
