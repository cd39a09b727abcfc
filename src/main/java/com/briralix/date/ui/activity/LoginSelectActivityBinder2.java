/*
 * ButterKnife binder for ZimLoginSelectActivity_keyuan: it sets three view fields on the target
 * and wires six views to the target's one onClick method through debouncing listeners. Two of
 * those views, text_log_in and setting, are also fields. The other four are reachable only through
 * the private references kept here, which unbind uses to remove the listeners before dropping
 * everything.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimLoginSelectActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class LoginSelectActivityBinder2<T extends ZimLoginSelectActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * One reference per click view, used only by unbind.
   */
  private View textLogInView;

  private View settingView;

  private View boyView;

  private View girlView;

  private View privacyView;

  private View protocolView;

  public LoginSelectActivityBinder2(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The checkbox is bound as a field with no click handler here, so the target reads its checked
    // state itself.
    target.mCheckBox = finder.findRequiredViewAsType(source, R.id.login_select, "field 'mCheckBox'", CheckBox.class);
    // Looked up once as a View so that the same object serves both the field, through castView's
    // type check, and the listener.
    view = finder.findRequiredView(source, R.id.text_log_in, "field 'mTextLogIn' and method 'onClick'");
    target.mTextLogIn = finder.castView(view, R.id.text_log_in, "field 'mTextLogIn'", TextView.class);
    textLogInView = view;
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
    // boy, girl, privacy and protocol are click-only and have no field on the target.
    view = finder.findRequiredView(source, R.id.boy, "method 'onClick'");
    boyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.girl, "method 'onClick'");
    girlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick, so adding a view also means adding an id
        // branch there.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCheckBox = null;
    target.mTextLogIn = null;
    target.setting = null;

    // Each listener is cleared before its reference is nulled.
    textLogInView.setOnClickListener(null);
    textLogInView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    boyView.setOnClickListener(null);
    boyView = null;
    girlView.setOnClickListener(null);
    girlView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;

    this.target = null;
  }
}
