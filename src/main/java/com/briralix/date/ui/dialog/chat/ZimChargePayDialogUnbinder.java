/*
 * Wires the pay dialog's views by id through ButterKnife's Finder in the constructor and undoes
 * the wiring in unbind. The constructor fills the target's two layout fields and two text fields.
 * It also attaches debounced click listeners to the two pay rows and the back view, and all three
 * forward to target.onClick, which tells them apart by the view passed in. unbind clears the
 * fields and listeners and may run only once.
 */
package com.briralix.date.ui.dialog.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds the pay dialog's two pay rows and two amount labels, and sends clicks on back and the
 * pay rows to its onClick.
 */
public class ZimChargePayDialogUnbinder<T extends ZimChargePayDialog> implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners. The back view has
   * no field on the target.
   */
  private View llWeixinView;

  private View llZhifubaoView;

  private View backView;

  public ZimChargePayDialogUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source. The description string names
    // the field and method in that error message.
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onClick'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    llWeixinView = view;
    // A DebouncingOnClickListener ignores further clicks until a re-enable posted to the main
    // thread runs, so a quick double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onClick'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.RMBAmount = finder.findRequiredViewAsType(source, R.id.rmb_amount, "field 'RMBAmount'", TextView.class);
    target.coinAmount = finder.findRequiredViewAsType(source, R.id.coin_amount, "field 'coinAmount'", TextView.class);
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
    T target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_weixin = null;
    target.ll_zhifubao = null;
    target.RMBAmount = null;
    target.coinAmount = null;

    // Removing the listeners stops the views from holding the target through these anonymous
    // classes.
    llWeixinView.setOnClickListener(null);
    llWeixinView = null;
    llZhifubaoView.setOnClickListener(null);
    llZhifubaoView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
