/*
 * Binds the map search screen: a left image, a confirm text, two recycler views and an
 * autocomplete search field are looked up by id and stored on the target activity. No listeners
 * are set here, so unbind only nulls the target fields and marks the binder as spent.
 */
package com.briralix.date.ui.activity;

import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class MapSearchActivityBinder<T extends ZimMapSearchActivity_keyuan> implements Unbinder {
  protected T target;

  public MapSearchActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvSure = finder.findRequiredViewAsType(source, R.id.tvSure, "field 'tvSure'", TextView.class);
    // searchRecycler and poiRecycler are two separate ids; swapping them would bind each list to
    // the other's view without any error.
    target.searchRecycler = finder.findRequiredViewAsType(source, R.id.searchRecycler, "field 'searchRecycler'", RecyclerView.class);
    target.poiRecycler = finder.findRequiredViewAsType(source, R.id.poiRecycler, "field 'poiRecycler'", RecyclerView.class);
    // The search field must be an AutoCompleteTextView in the layout; a plain EditText with this
    // id fails the type check.
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", AutoCompleteTextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target is null, any further unbind throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.ivLeft = null;
    target.tvSure = null;
    target.searchRecycler = null;
    target.poiRecycler = null;
    target.edtSearch = null;

    this.target = null;
  }
}
