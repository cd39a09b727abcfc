/*
 * Looks up a left image, a list and a text view by id and stores them on the target activity;
 * unbind nulls them again. No listeners are set, so there is nothing to detach.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class MyWantActivityBinder<T extends ZimMyWantActivity_keyuan> implements Unbinder {
  protected T target;

  public MyWantActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.wantRecycler = finder.findRequiredViewAsType(source, R.id.wantRecycler, "field 'wantRecycler'", RecyclerView.class);
    // The text view comes from R.id.my_want, while the other two ids share their field names.
    target.myWant = finder.findRequiredViewAsType(source, R.id.my_want, "field 'myWant'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivLeft = null;
    target.wantRecycler = null;
    target.myWant = null;

    this.target = null;
  }
}
