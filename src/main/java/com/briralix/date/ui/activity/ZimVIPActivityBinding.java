/*
 * Binds a custom recycler into the VIP screen's activity field and routes clicks from the back
 * view and three membership-level views to the activity's onClick(View). Each clickable view is
 * stored here because unbind has to remove its listener. target is both the bound activity and the
 * flag checked at the start of unbind.
 */
package com.briralix.date.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.utils.ZimCustomReclerView;

public class ZimVIPActivityBinding<T extends ZimVIPActivity_keyuan> implements Unbinder {
  protected T target;

  private View viewBack;

  private View viewGoldVip;

  private View viewPlatinumVip;

  private View viewDiamondVip;

  public ZimVIPActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The view with id freeRecycler must be a ZimCustomReclerView, or the cast check throws an
    // exception naming this field.
    target.freeRecycler = finder.findRequiredViewAsType(source, R.id.freeRecycler, "field 'freeRecycler'", ZimCustomReclerView.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three level views share one handler, so onClick receives the tapped view and has to tell
    // the levels apart by id.
    view = finder.findRequiredView(source, R.id.gold_vip, "method 'onClick'");
    viewGoldVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.platinum_vip, "method 'onClick'");
    viewPlatinumVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.diamond_vip, "method 'onClick'");
    viewDiamondVip = view;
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

    target.freeRecycler = null;

    // Removing a listener needs the stored view, which is why each field is nulled only after
    // setOnClickListener(null).
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGoldVip.setOnClickListener(null);
    viewGoldVip = null;
    viewPlatinumVip.setOnClickListener(null);
    viewPlatinumVip = null;
    viewDiamondVip.setOnClickListener(null);
    viewDiamondVip = null;

    this.target = null;
  }
}
