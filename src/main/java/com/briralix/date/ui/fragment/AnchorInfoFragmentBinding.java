/*
 * Binds five TextViews from an inflated view hierarchy onto a ZimAnchorInfoFragment and clears
 * them again. The constructor looks each one up by id in source and stores it on the fragment.
 * unbind later nulls those fields and may run only once.
 */
package com.briralix.date.ui.fragment;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class AnchorInfoFragmentBinding<T extends ZimAnchorInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if the id is absent from source or the view is not a TextView, so the
   * layout must hold all five views before binding.
   */
  public AnchorInfoFragmentBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvPersonalName = finder.findRequiredViewAsType(source, R.id.tvPersonalName, "field 'tvPersonalName'", TextView.class);
    target.tvGrilHeight = finder.findRequiredViewAsType(source, R.id.tvGrilHeight, "field 'tvGrilHeight'", TextView.class);
    target.tvGrilWeight = finder.findRequiredViewAsType(source, R.id.tvGrilWeight, "field 'tvGrilWeight'", TextView.class);
    target.tvGrilHobby = finder.findRequiredViewAsType(source, R.id.tvGrilHobby, "field 'tvGrilHobby'", TextView.class);
    target.tvGrilJob = finder.findRequiredViewAsType(source, R.id.tvGrilJob, "field 'tvGrilJob'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPersonalName = null;
    target.tvGrilHeight = null;
    target.tvGrilWeight = null;
    target.tvGrilHobby = null;
    target.tvGrilJob = null;

    this.target = null;
  }
}
