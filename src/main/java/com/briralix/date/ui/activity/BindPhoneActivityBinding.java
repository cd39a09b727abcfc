/*
 * Binds only the back view of the phone-binding screen: the constructor attaches a debounced
 * listener that forwards taps to the target's onClick, and unbind removes it once, throwing if
 * called again.
 */
package com.briralix.date.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class BindPhoneActivityBinding<T extends ZimBindPhoneActivity_keyuan> implements Unbinder {
  protected T target;

  private View backView;

  public BindPhoneActivityBinding(final T target, Finder finder, Object source
      ) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // With no target fields to clear, unbind checks this.target directly instead of copying it to
    // a local.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
