/*
 * Binds the black-list screen's RecyclerView into the target and forwards taps on the back view to
 * the target's onClick; unbind clears the field, removes the listener and drops the target,
 * throwing on a second call.
 */
package com.briralix.date.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class BlackListActivityBinding<T extends ZimBlackListActivity_keyuan> implements Unbinder {
  protected T target;

  private View backView;

  public BlackListActivityBinding(final T target, Finder finder, Object source
      ) {
    this.target = target;

    View view;
    // Throws during construction if rv_black_list is absent or not a RecyclerView.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_black_list, "field 'recyclerView'", RecyclerView.class);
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    // Removing the listener frees the anonymous object that captures the target.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
