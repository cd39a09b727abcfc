/*
 * Binds the profile edit screen: ten display views go into target fields, and nine clickable views
 * get debounced listeners that all forward to the target's single onClick. The photo view is both
 * a field and a click source, while the other eight clickable views are held only in this binder's
 * private fields. unbind clears the ten target fields, detaches each listener, drops each held
 * view and then the target, so the listeners no longer keep the target reachable from the views.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.donkingliang.labels.LabelsView;
import com.briralix.date.R;

public class EditInfoActivityUnbinder<T extends ZimEditInfoActivity_keyuan> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; the target's mPhoto holds the same view.
   */
  private View photoView;

  /**
   * This and the following seven views are bound for clicks only, and the target has no field for
   * them.
   */
  private View backView;

  private View nameLayout;

  private View tallLayout;

  private View emotionLayout;

  private View labelLayout;

  private View weightLayout;

  private View careerLayout;

  private View hobbyLayout;

  /**
   * target is final so the anonymous listeners can capture it; each listener calls
   * target.onClick(v), which has to tell the nine sources apart by v.
   */
  public EditInfoActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // LabelsView comes from an external library but is looked up like any view; only the labels id
    // needs to exist.
    target.labelsView = finder.findRequiredViewAsType(source, R.id.labels, "field 'labelsView'", LabelsView.class);
    target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mAddress = finder.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mTall = finder.findRequiredViewAsType(source, R.id.tall, "field 'mTall'", TextView.class);
    target.mWeight = finder.findRequiredViewAsType(source, R.id.weight, "field 'mWeight'", TextView.class);
    target.mEmotion = finder.findRequiredViewAsType(source, R.id.emotion, "field 'mEmotion'", TextView.class);
    // Fetched first as a plain View so one instance can be cast into the field and also receive
    // the listener; castView throws if it is not an ImageView.
    View view = finder.findRequiredView(source, R.id.photo, "field 'mPhoto' and method 'onClick'");
    target.mPhoto = finder.castView(view, R.id.photo, "field 'mPhoto'", ImageView.class);
    photoView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    target.mUserId = finder.findRequiredViewAsType(source, R.id.userid, "field 'mUserId'", TextView.class);
    target.mCareer = finder.findRequiredViewAsType(source, R.id.career, "field 'mCareer'", TextView.class);
    target.mHobby = finder.findRequiredViewAsType(source, R.id.hobby, "field 'mHobby'", TextView.class);
    // The message mentions only the method because this view feeds clicks but sets no target
    // field.
    backView = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    backView.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    // Each remaining row follows the same pattern of required lookup, private field and forwarding
    // listener; adding a row means adding a field, these lines and a matching pair in unbind.
    nameLayout = finder.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    nameLayout.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    tallLayout = finder.findRequiredView(source, R.id.ll_tall, "method 'onClick'");
    tallLayout.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    emotionLayout = finder.findRequiredView(source, R.id.ll_emotion, "method 'onClick'");
    emotionLayout.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    labelLayout = finder.findRequiredView(source, R.id.ll_label, "method 'onClick'");
    labelLayout.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    weightLayout = finder.findRequiredView(source, R.id.ll_weight, "method 'onClick'");
    weightLayout.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    careerLayout = finder.findRequiredView(source, R.id.ll_career, "method 'onClick'");
    careerLayout.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View v) {
            target.onClick(v);
          }
        });
    hobbyLayout = finder.findRequiredView(source, R.id.ll_hobby, "method 'onClick'");
    hobbyLayout.setOnClickListener(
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

    // Fields are cleared first; the views keep their listeners until the lines below.
    target.labelsView = null;
    target.mName = null;
    target.mAddress = null;
    target.mTall = null;
    target.mWeight = null;
    target.mEmotion = null;
    target.mPhoto = null;
    target.mUserId = null;
    target.mCareer = null;
    target.mHobby = null;

    // Removing the listener breaks the link from view to target through the captured reference,
    // and nulling the field lets the binder release the view.
    photoView.setOnClickListener(null);
    photoView = null;

    backView.setOnClickListener(null);
    backView = null;

    nameLayout.setOnClickListener(null);
    nameLayout = null;

    tallLayout.setOnClickListener(null);
    tallLayout = null;

    emotionLayout.setOnClickListener(null);
    emotionLayout = null;

    labelLayout.setOnClickListener(null);
    labelLayout = null;

    weightLayout.setOnClickListener(null);
    weightLayout = null;

    careerLayout.setOnClickListener(null);
    careerLayout = null;

    hobbyLayout.setOnClickListener(null);
    hobbyLayout = null;

    // Nulled last so a repeated unbind hits the check above and throws.
    this.target = null;
  }
}
