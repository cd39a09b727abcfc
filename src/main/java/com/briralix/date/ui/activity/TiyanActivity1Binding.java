/*
 * Binds three views of the target activity by id in the constructor and clears them in unbind,
 * which can be called only once.
 */
package com.briralix.date.ui.activity;

import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class TiyanActivity1Binding<T extends TiyanActivity1_keyuan> implements Unbinder {
  protected T target;

  public TiyanActivity1Binding(T target, Finder finder,Object source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted text names the field in that error.
    target.match = finder.findRequiredViewAsType(source, R.id.match, "field 'match'", Button.class);
    target.background = finder.findRequiredViewAsType(source, R.id.background, "field 'background'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }


  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.match = null;
    target.background = null;
    target.back = null;

    this.target = null;
  }
}
