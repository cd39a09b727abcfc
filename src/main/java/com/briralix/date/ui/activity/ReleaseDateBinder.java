/*
 * Binds the date-release form by finding thirteen views by id in the source and storing them in
 * the target activity's fields; unbind writes null into each one. No click listeners are attached
 * here, so unbind only has to clear fields. Construction throws if any id is missing or has the
 * wrong view class, and a second unbind throws because target is already null.
 */
package com.briralix.date.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ReleaseDateBinder<T extends ZimReleaseDateActivity_keyuan> implements Unbinder {
  /**
   * Non-null between construction and unbind, and used by unbind to detect a repeated call.
   */
  protected T target;

  public ReleaseDateBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // Despite its tv prefix, tvAddress is cast to EditText, so the view under that id must be an
    // EditText or a subclass of it, or the lookup throws; edtInfo is bound the same way.
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", EditText.class);
    target.tvTA = finder.findRequiredViewAsType(source, R.id.tvTA, "field 'tvTA'", TextView.class);
    target.tvAA = finder.findRequiredViewAsType(source, R.id.tvAA, "field 'tvAA'", TextView.class);
    target.edtInfo = finder.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
    target.ivCarCheckBox = finder.findRequiredViewAsType(source, R.id.ivCarCheckBox, "field 'ivCarCheckBox'",
        ImageView.class);
    target.ivPhotoCamara = finder.findRequiredViewAsType(source, R.id.ivPhotoCamara, "field 'ivPhotoCamara'",
        ImageView.class);
    // Bound as a field only; this binder attaches no click listener to it, so any tap handling has
    // to be set up on the target itself.
    target.tvPublish = finder.findRequiredViewAsType(source, R.id.tvPublish, "field 'tvPublish'", TextView.class);
    target.llType = finder.findRequiredViewAsType(source, R.id.llType, "field 'llType'", LinearLayout.class);
    target.ivLocation = finder.findRequiredViewAsType(source, R.id.ivLocation, "field 'ivLocation'", ImageView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Copied into a local first so the null check and every field write act on one instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLeft = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvTA = null;
    target.tvAA = null;
    target.edtInfo = null;
    target.ivCarCheckBox = null;
    target.ivPhotoCamara = null;
    target.tvPublish = null;
    target.llType = null;
    target.ivLocation = null;
    // Cleared after the fields so that a later unbind call throws at the guard.
    this.target = null;
  }
}
