/*
 * Binds the target activity's message list and its swipe-refresh layout by id, and sends
 * back-button clicks to the target's onClick. Only the back view carries a listener, so it alone
 * is kept privately for unbind to detach.
 */
package com.briralix.date.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class MyDynamicActivityBinder<T extends ZimMyDynamicActivity_keyuan> implements Unbinder {
  protected T target;

  private View backView;

  public MyDynamicActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups fail if the id is missing or the view has the wrong class, so the layout must
    // supply a RecyclerView and a SwipeRefreshLayout.
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    View view;
    // The back view is click-only; the target gets no field for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // The listener captures the target, so it is removed before the view reference is dropped.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
