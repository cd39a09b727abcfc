/*
 * Binds the list, the input field, the send button and the masking text of the target activity
 * from a source by id. Clicks on the input field, the send button and the back view all go to the
 * target's one onClick handler. Each clickable view is also kept in a private field, so unbind can
 * detach its listener before dropping the reference.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class KefuActivityBinder<T extends ZimKefuActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * The three private view fields exist only so unbind can reach the views that carry listeners,
   * including the back view, which has no field on the target.
   */
  private View editTextView;

  private View sendView;

  private View backView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public KefuActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.mRv = finder.findRequiredViewAsType(source, R.id.kefu_list, "field 'mRv'", RecyclerView.class);
    View view;
    // One lookup serves both the field and the listener, and the description names both, so an
    // error for a missing view says which binding needed it.
    view = finder.findRequiredView(source, R.id.bar_edit_text, "field 'mEditText' and method 'onClick'");
    target.mEditText = finder.castView(view, R.id.bar_edit_text, "field 'mEditText'", EditText.class);
    editTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bar_btn_send, "field 'mSend' and method 'onClick'");
    target.mSend = finder.castView(view, R.id.bar_btn_send, "field 'mSend'", Button.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextMasking = finder.findRequiredViewAsType(source, R.id.text_masking, "field 'mTextMasking'", TextView.class);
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
    target.mRv = null;
    target.mEditText = null;
    target.mSend = null;
    target.mTextMasking = null;

    // Each listener holds the target, so it is detached here; otherwise the views would keep the
    // activity reachable after unbind.
    editTextView.setOnClickListener(null);
    editTextView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
