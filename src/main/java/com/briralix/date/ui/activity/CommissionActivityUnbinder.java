package com.briralix.date.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimCommissionActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class CommissionActivityUnbinder<T extends ZimCommissionActivity_keyuan> implements Unbinder {
  protected T target;

  public CommissionActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // All three views are required. A wrong type under any id fails here, at bind time, rather
    // than later at use.
    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.btnConfirmationShould = finder.findRequiredViewAsType(source, R.id.btnConfirmationShould, "field 'btnConfirmationShould'", Button.class);
    target.edtContent = finder.findRequiredViewAsType(source, R.id.edtContent, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.btnConfirmationShould = null;
    target.edtContent = null;

    // This drops the binder's own reference to the activity.
    this.target = null;
  }
}
