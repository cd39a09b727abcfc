/*
 * Binds six views of the fee screen into activity fields and sends clicks from three views to the
 * activity's onClick(View), which must branch on the view id. Two views are both a field and a
 * click source, so each is fetched once and then cast. The back view only takes a listener. The
 * clickable views are kept so that unbind can detach their listeners.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ZimTelFeeActivityBinding<T extends ZimTelFeeActivity_keyuan> implements Unbinder {
  protected T target;

  private View viewReturnDesc;

  private View viewTelObtain;

  private View viewBack;

  public ZimTelFeeActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // One untyped lookup serves both the field and the listener; castView then checks the class,
    // so a return_desc that is not a TextView throws an exception naming the field.
    view = finder.findRequiredView(source, R.id.return_desc, "field 'returnDesc' and method 'onClick'");
    target.returnDesc = finder.castView(view, R.id.return_desc, "field 'returnDesc'", TextView.class);
    viewReturnDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signLevel = finder.findRequiredViewAsType(source, R.id.sign_level, "field 'signLevel'", TextView.class);
    target.getTime = finder.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = finder.findRequiredView(source, R.id.tel_obtain, "field 'feeObtain' and method 'onClick'");
    target.feeObtain = finder.castView(view, R.id.tel_obtain, "field 'feeObtain'", TextView.class);
    viewTelObtain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = finder.findRequiredViewAsType(source, R.id.process, "field 'progressBar'", ProgressBar.class);
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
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

    target.returnDesc = null;
    target.signLevel = null;
    target.getTime = null;
    target.phone = null;
    target.feeObtain = null;
    target.progressBar = null;

    // The activity's fields are cleared first, then each kept view loses its listener, and target
    // is nulled last so that the null check guards any later call.
    viewReturnDesc.setOnClickListener(null);
    viewReturnDesc = null;
    viewTelObtain.setOnClickListener(null);
    viewTelObtain = null;
    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
