/*
 * Looks up the list and title views of the generic list screen, assigns them into the target's
 * fields, and routes clicks on the back view to the target's onClick; unbind reverses each step.
 * Each lookup is required, so construction fails when the source lacks one of the ids.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class CommonActivity2Unbinder<T extends ZimCommonActivity2_keyuan> implements Unbinder {
  protected T target;

  private View backView;

  public CommonActivity2Unbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    // The back view is held only by this binder, not by the target, so unbind can still reach it
    // to detach its listener.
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

    target.recyclerView = null;
    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
