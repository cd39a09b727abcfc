/*
 * ButterKnife binder for ZimGuiZeActivity_keyuan: it fills the title and content text fields and
 * forwards taps on the back view to the target's onClick, and unbind reverses all of this once.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimGuiZeActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class GuiZeActivityBinder<T extends ZimGuiZeActivity_keyuan> implements Unbinder {
  protected T target;

  private View backView;

  public GuiZeActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    // back is only a click source, kept in backView so that unbind can detach its listener.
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

    target.mTitle = null;
    target.content = null;

    // Detaching the listener stops a late tap from calling onClick on an activity whose fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
