/*
 * Wires seven views of the phone-login layout into fields of the target activity, and undoes that
 * wiring on unbind. Each lookup in the constructor is a required one. The layout must therefore
 * already be set, and every id must resolve to a view of the stated class, or Butterknife throws.
 * Apart from the activity's fields, the only state is target, which also records whether the
 * binding is still active.
 */
package com.briralix.date.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class PhoneLoginActivityBinding<T extends PhoneLoginActivity_keyuan> implements Unbinder {
  protected T target;

  public PhoneLoginActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTextTitle = finder.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEditPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'mEditPhone'", EditText.class);
    target.mEditVerify = finder.findRequiredViewAsType(source, R.id.edit_verify, "field 'mEditVerify'", EditText.class);
    target.mImgDelete = finder.findRequiredViewAsType(source, R.id.img_delete, "field 'mImgDelete'", ImageView.class);
    target.mTextSend = finder.findRequiredViewAsType(source, R.id.text_send, "field 'mTextSend'", TextView.class);
    target.mTextSuccess = finder.findRequiredViewAsType(source, R.id.text_success, "field 'mTextSuccess'", TextView.class);
    target.mTextSkip = finder.findRequiredViewAsType(source, R.id.skip, "field 'mTextSkip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reading target once and checking it makes a second unbind fail loudly instead of quietly
    // nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextTitle = null;
    target.mEditPhone = null;
    target.mEditVerify = null;
    target.mImgDelete = null;
    target.mTextSend = null;
    target.mTextSuccess = null;
    target.mTextSkip = null;

    this.target = null;
  }
}
