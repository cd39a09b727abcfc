/*
 * Assigns the report screen's eight views to fields of its activity and sets those fields back to
 * null when unbound. No click listeners are set here, so unbind only clears fields. unbind may run
 * only once, and a second call throws because target is null by then.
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

/**
 * Binds ZimActivity_Report_keyuan from its @BindView fields and @OnClick methods.
 * Each lookup is required, so a missing id or a view of another type throws.
 */
public class ReportActivityUnbinder<T extends ZimActivity_Report_keyuan> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, and null afterwards marks the binding as spent.
   */
  protected T target;

  public ReportActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup both finds and type-checks the view. A wrong widget type in the layout throws
    // with the field name in the message, and so does a missing id.
    target.sure = finder.findRequiredViewAsType(source, R.id.report_sure, "field 'sure'", TextView.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.report_commit, "field 'commit'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.addIv = finder.findRequiredViewAsType(source, R.id.report_add_image, "field 'addIv'", ImageView.class);
    target.editv = finder.findRequiredViewAsType(source, R.id.report_editv, "field 'editv'", EditText.class);
    target.rv = finder.findRequiredViewAsType(source, R.id.report_rv, "field 'rv'", RecyclerView.class);
    target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.linearLayout = finder.findRequiredViewAsType(source, R.id.report_ll, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.sure = null;
    target.commit = null;
    target.back = null;
    target.addIv = null;
    target.editv = null;
    target.rv = null;
    target.progressBar = null;
    target.linearLayout = null;

    // Clearing the reference last turns any later unbind call into the exception above.
    this.target = null;
  }
}
