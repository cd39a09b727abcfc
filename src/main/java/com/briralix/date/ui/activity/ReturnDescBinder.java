/*
 * Wires only the back view's click to the target's onClick through a debouncing listener, and
 * removes that listener on unbind; no target fields are set.
 */
package com.briralix.date.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ReturnDescBinder<T extends ZimReturnDescActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * The back view, kept because unbind needs it to remove the listener.
   */
  private View view;

  public ReturnDescBinder(final T target, Finder finder, Object source) {
    this.target = target;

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


    view.setOnClickListener(null);
    view = null;

    this.target = null;
  }
}
