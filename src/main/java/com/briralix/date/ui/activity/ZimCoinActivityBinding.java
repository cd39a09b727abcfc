/*
 * Binds the coin-count label and five clickable views of the coin screen to the target activity.
 * Every click goes to the activity's single onClick(View), which must tell the views apart by id.
 * The expected order is to construct once after the layout is set, then unbind at most once.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ZimCoinActivityBinding<T extends ZimCoinActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * Each clickable view is kept in its own field because unbind needs these references to detach
   * the listeners.
   */
  private View viewBack;

  private View viewSelect2500;

  private View viewSelect9000;

  private View viewSelect30000;

  private View viewSelect65000;

  public ZimCoinActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.coinNum = finder.findRequiredViewAsType(source, R.id.coin_num, "field 'coinNum'", TextView.class);
    // A plain findRequiredView is enough because no activity field receives this view; the
    // description string appears only in the exception when the id is missing.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    // The debouncing listener shares one flag across all such listeners and re-enables it on the
    // next main-thread pass, so fast repeat taps collapse into a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_2500, "method 'onClick'");
    viewSelect2500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_9000, "method 'onClick'");
    viewSelect9000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_30000, "method 'onClick'");
    viewSelect30000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.select_65000, "method 'onClick'");
    viewSelect65000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coinNum = null;

    // The listener is cleared before the reference is dropped so that the view no longer holds the
    // anonymous listener, and through it the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSelect2500.setOnClickListener(null);
    viewSelect2500 = null;
    viewSelect9000.setOnClickListener(null);
    viewSelect9000 = null;
    viewSelect30000.setOnClickListener(null);
    viewSelect30000 = null;
    viewSelect65000.setOnClickListener(null);
    viewSelect65000 = null;

    this.target = null;
  }
}
