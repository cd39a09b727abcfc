/*
 * Binds the payment confirmation screen: two amount text views, two payment-option layouts that
 * are both fields and click sources, and a back view that only forwards clicks. All three
 * listeners call the target's onClick with the clicked view, and unbind clears the fields,
 * detaches the listeners and drops the target.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class EnsurePayActivityUnbinder<T extends ZimEnsurePayActivity_keyuan> implements Unbinder {
  protected T target;

  private View zhifubaoLayout;

  private View weixinLayout;

  private View backView;

  public EnsurePayActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.coinAmount = finder.findRequiredViewAsType(source, R.id.coin_amount, "field 'coinAmount'", TextView.class);
    target.RMBAmount = finder.findRequiredViewAsType(source, R.id.rmb_amount, "field 'RMBAmount'", TextView.class);
    // The local view is reused for the second option below, so each instance is copied into its
    // private field before reuse to keep both reachable for unbind.
    View view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'll_zhifubao' and method 'onClick'");
    target.ll_zhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'll_zhifubao'", LinearLayout.class);
    zhifubaoLayout = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin' and method 'onClick'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'", LinearLayout.class);
    weixinLayout = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    // Back has no target field, so only this binder references it for teardown.
    backView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.coinAmount = null;
    target.RMBAmount = null;
    target.ll_zhifubao = null;
    target.ll_weixin = null;

    // Listeners are removed before the target reference is dropped; without this the view's
    // listener would keep the target reachable.
    zhifubaoLayout.setOnClickListener(null);
    zhifubaoLayout = null;

    weixinLayout.setOnClickListener(null);
    weixinLayout = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
