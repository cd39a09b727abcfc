/*
 * ButterKnife binder for ZimGrabChatActivity_keyuan. It sets six view fields on the target and
 * sends clicks on the grab button and the back view to the target's onClick. unbind clears the
 * fields, removes both listeners and drops the target, and it throws if run a second time.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

/**
 * Binds ZimGrabChatActivity_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class GrabChatActivityBinder<T extends ZimGrabChatActivity_keyuan> implements Unbinder {
  protected T target;

  private View grabBtnView;

  private View backView;

  public GrabChatActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // grab_btn is both a field and a click source, so it is found once as a plain View and cast to
    // ImageView for the field, and that same View receives the listener.
    view = finder.findRequiredView(source, R.id.grab_btn, "field 'grabBtn' and method 'onClick'");
    target.grabBtn = finder.castView(view, R.id.grab_btn, "field 'grabBtn'", ImageView.class);
    grabBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners share onClick, which must branch on the clicked view's id.
        target.onClick(p0);
      }
    });
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mState = finder.findRequiredViewAsType(source, R.id.state, "field 'mState'", TextView.class);
    target.photoBg = finder.findRequiredViewAsType(source, R.id.photo, "field 'photoBg'", ImageView.class);
    target.photoSmall = finder.findRequiredViewAsType(source, R.id.photo_small, "field 'photoSmall'", ImageView.class);
    target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // back has no target field, so only the private reference keeps it reachable for unbind.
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

    target.grabBtn = null;
    target.mName = null;
    target.mState = null;
    target.photoBg = null;
    target.photoSmall = null;
    target.tips = null;

    grabBtnView.setOnClickListener(null);
    grabBtnView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
