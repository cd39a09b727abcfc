/*
 * Assigns four views found in the source to fields of the target activity; unbind later nulls
 * those fields and its own target reference.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class TiyanActivity2Binding<T extends TiyanActivity2_keyuan> implements Unbinder {
  protected T target;

  public TiyanActivity2Binding(T target, Finder finder,Object source) {
    this.target = target;

    target.mLoading = finder.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", TextView.class);
    // Field names need not match ids: mLayoutWindwo is filled from R.id.layout_window, and
    // mLoading from R.id.loading.
    target.mLayoutWindwo = finder.findRequiredViewAsType(source, R.id.layout_window, "field 'mLayoutWindwo'", RelativeLayout.class);
    target.mTextTime = finder.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mImgDeleteWindow = finder.findRequiredViewAsType(source, R.id.img_delete_window, "field 'mImgDeleteWindow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLoading = null;
    target.mLayoutWindwo = null;
    target.mTextTime = null;
    target.mImgDeleteWindow = null;

    // Nulling the target makes a second unbind call fail with IllegalStateException instead of
    // running again.
    this.target = null;
  }
}
