/*
 * ButterKnife binder for ZimGirlRegisterActivity_keyuan. It fills four view fields on the target
 * and routes clicks on the back, next-step and random-name views to the target's single onClick
 * method. The clicked views are kept in private fields only so that unbind can remove their
 * listeners; unbind then drops every reference and may be called only once.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.widget.ZimWheelView;

/**
 * Binds ZimGirlRegisterActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class GirlRegisterActivityBinder<T extends ZimGirlRegisterActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * Held only for unbind, because these three views have no target field through which they could
   * be reached.
   */
  private View registerBackView;

  private View nextStepView;

  private View randomNameView;

  public GirlRegisterActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each click view in turn; its value is copied into a private field before the next
    // lookup overwrites it.
    View view;
    target.boyTv = finder.findRequiredViewAsType(source, R.id.register_boy_tv, "field 'boyTv'", TextView.class);
    target.age_wv = finder.findRequiredViewAsType(source, R.id.age_wv, "field 'age_wv'", ZimWheelView.class);
    target.inviteCode = finder.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    target.nickName = finder.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", EditText.class);
    view = finder.findRequiredView(source, R.id.register_back, "method 'onClick'");
    registerBackView = view;
    // ButterKnife's debouncing listener drops any tap that arrives in the same main-thread frame
    // as one already handled, so a quick double tap on next step reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method, so the target must tell them apart by the
        // view's id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.next_step, "method 'onClick'");
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.random_name, "method 'onClick'");
    randomNameView = view;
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

    target.boyTv = null;
    target.age_wv = null;
    target.inviteCode = null;
    target.nickName = null;

    // Listeners are removed before the references are dropped, so later taps on these views no
    // longer call into the activity.
    registerBackView.setOnClickListener(null);
    registerBackView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    randomNameView.setOnClickListener(null);
    randomNameView = null;

    this.target = null;
  }
}
