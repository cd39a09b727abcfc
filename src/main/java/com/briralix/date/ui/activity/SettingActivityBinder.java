/*
 * Binds the settings screen's views to the activity's fields and routes their taps to the
 * activity. The constructor looks up each required view in source, casts and stores it into a
 * field of the target where one exists, and gives nine views a debounced listener that forwards
 * the tapped view to the single target.onClick(View). Each clickable view is also kept in a
 * private field so that unbind can detach its listener. Call unbind once, after which the binder
 * holds no references; a second call throws.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * 设置页面的视图绑定
 */
public class SettingActivityBinder<T extends ZimSettingActivity_keyuan> implements Unbinder {
  /**
   * Screen whose fields are filled in; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Each of these view fields exists only so unbind can remove the listener later, including for
   * views that have no field on the target.
   */
  private View viewBack;

  private View viewPrivacy;

  private View viewProtocol;

  private View viewBindPhone;

  private View viewFeedback;

  private View viewVersion;

  private View viewClear;

  private View viewSwitchUser;

  private View viewLogout;

  /**
   * target is final so the anonymous listeners can capture it; the Finder decides how source is
   * searched, so the same code serves an activity or a root view.
   */
  public SettingActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and the description string becomes
    // part of that error; castView then fails if the view is not an ImageView.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'", ImageView.class);
    viewBack = view;
    // DebouncingOnClickListener drops rapid repeated taps, so one quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cacheSize, versionName and mTextAccountNumber are only assigned, with no click handling, so
    // they need no entry in unbind's listener cleanup.
    target.cacheSize = finder.findRequiredViewAsType(source, R.id.cache_size, "field 'cacheSize'", TextView.class);
    view = finder.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = finder.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol, "field 'protocol' and method 'onClick'");
    target.protocol = finder.castView(view, R.id.protocol, "field 'protocol'", TextView.class);
    viewProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.versionName = finder.findRequiredViewAsType(source, R.id.current_versionName, "field 'versionName'", TextView.class);
    target.mTextAccountNumber = finder.findRequiredViewAsType(source, R.id.text_account_number, "field 'mTextAccountNumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.bindPhone, "field 'mBindPhone' and method 'onClick'");
    target.mBindPhone = finder.castView(view, R.id.bindPhone, "field 'mBindPhone'", LinearLayout.class);
    viewBindPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback' and method 'onClick'");
    target.ll_feedback = finder.castView(view, R.id.ll_feedback, "field 'll_feedback'", RelativeLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The version, clear-cache, switch-user and logout rows are click-only: no target field is
    // set, only the listener and the private view reference.
    view = finder.findRequiredView(source, R.id.ll_version, "method 'onClick'");
    viewVersion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.switch_user_name, "method 'onClick'");
    viewSwitchUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
    viewLogout = view;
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
    // Guards against a second unbind, when the listener views below have already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBack = null;
    target.cacheSize = null;
    target.privacy = null;
    target.protocol = null;
    target.versionName = null;
    target.mTextAccountNumber = null;
    target.mBindPhone = null;
    target.ll_feedback = null;

    // Removing each listener breaks the view-to-listener-to-target chain, since every listener
    // holds target; only nulling the fields would leave the screen reachable from its views.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewProtocol.setOnClickListener(null);
    viewProtocol = null;
    viewBindPhone.setOnClickListener(null);
    viewBindPhone = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewVersion.setOnClickListener(null);
    viewVersion = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSwitchUser.setOnClickListener(null);
    viewSwitchUser = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;

    // Cleared last so a failure partway through leaves the binder still marked as bound.
    this.target = null;
  }
}
