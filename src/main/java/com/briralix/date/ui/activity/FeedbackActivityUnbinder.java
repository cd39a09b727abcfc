/*
 * Binds the feedback form views, a text input, an add-image button, an image list, submit and
 * confirm texts, a container and a progress bar, into the target by id, and clears all eight in
 * unbind. This binder sets no listeners.
 */
package com.briralix.date.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class FeedbackActivityUnbinder<T extends ZimFeedbackActivity> implements Unbinder {
  protected T target;

  public FeedbackActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Most ids carry a report_ prefix that the field names drop; back and progressBar use their
    // own names.
    target.editv = finder.findRequiredViewAsType(source, R.id.report_editv, "field 'editv'", EditText.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addIv = finder.findRequiredViewAsType(source, R.id.report_add_image, "field 'addIv'", ImageView.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.report_rv, "field 'rv'", RecyclerView.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.report_commit, "field 'commit'", TextView.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.report_ll, "field 'linearLayout'", LinearLayout.class);
    target.sure = finder.findRequiredViewAsType(source, R.id.report_sure, "field 'sure'", TextView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editv = null;
    target.back = null;
    target.addIv = null;
    target.rv = null;
    target.commit = null;
    target.linearLayout = null;
    target.sure = null;
    target.progressBar = null;

    // Nulled last so a repeated unbind hits the check above and throws.
    this.target = null;
  }
}
