/*
 * Binds the sign-in screen. The calendar container and two text views go into target fields, and
 * clicks on the back view reach target.onClick through a debouncing listener. unbind nulls the
 * three fields, detaches the listener and clears target, and it throws if it runs a second time.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class SignInBinder<T extends ZimSignInActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * The back view; no target field refers to it, so unbind needs this reference to detach its
   * listener.
   */
  private View view;

  public SignInBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.ll_calendar = finder.findRequiredViewAsType(source, R.id.ll_calendar, "field 'll_calendar'", LinearLayout.class);
    target.signInNum = finder.findRequiredViewAsType(source, R.id.signInNum, "field 'signInNum'", TextView.class);
    target.signInCurMon = finder.findRequiredViewAsType(source, R.id.signInCurMon, "field 'signInCurMon'", TextView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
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

    target.ll_calendar = null;
    target.signInNum = null;
    target.signInCurMon = null;

    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
