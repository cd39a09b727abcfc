/*
 * Binds the login choice screen: a checkbox, a login text, a setting text and two image views
 * become fields on the target activity. Every view except the checkbox also gets a click listener
 * that forwards to the target's single onClick, so that method must tell the views apart by the
 * view it receives. Six listener-bearing views are kept privately so unbind can detach each one.
 * After that, the binder refuses a second unbind.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class LoginSelectActivityBinder<T extends ZimLoginSelectActivity_first> implements Unbinder {
  protected T target;

  /**
   * These fields only hold views for unbind; privacy and protocol are kept only here, because the
   * target has no field for them.
   */
  private View textLogInView;

  private View settingView;

  private View iphoneView;

  private View loginView;

  private View privacyView;

  private View protocolView;

  /**
   * target is final because every listener in this constructor captures it.
   */
  public LoginSelectActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // The checkbox is bound as a field only and gets no click listener from this binder.
    target.mCheckBox = finder.findRequiredViewAsType(source, R.id.login_select, "field 'mCheckBox'", CheckBox.class);
    View view;
    view = finder.findRequiredView(source, R.id.text_log_in, "field 'mTextLogIn' and method 'onClick'");
    target.mTextLogIn = finder.castView(view, R.id.text_log_in, "field 'mTextLogIn'", TextView.class);
    textLogInView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'onClick'");
    target.setting = finder.castView(view, R.id.setting, "field 'setting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field here is iv_phone, but the private holder is named iphoneView; both refer to the
    // same R.id.iv_phone view.
    view = finder.findRequiredView(source, R.id.iv_phone, "field 'iv_phone' and method 'onClick'");
    target.iv_phone = finder.castView(view, R.id.iv_phone, "field 'iv_phone'", ImageView.class);
    iphoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login, "field 'iv_login' and method 'onClick'");
    target.iv_login = finder.castView(view, R.id.iv_login, "field 'iv_login'", ImageView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Privacy and protocol are click-only: a missing id still fails the lookup, but nothing is
    // assigned on the target.
    view = finder.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.protocol, "method 'onClick'");
    protocolView = view;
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
    // The null check comes first, so a repeated call throws before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mCheckBox = null;
    target.mTextLogIn = null;
    target.setting = null;
    target.iv_phone = null;
    target.iv_login = null;

    // Each held view has its listener set to null before the reference is dropped, because the
    // listener is what ties the view back to the target.
    textLogInView.setOnClickListener(null);
    textLogInView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    iphoneView.setOnClickListener(null);
    iphoneView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
