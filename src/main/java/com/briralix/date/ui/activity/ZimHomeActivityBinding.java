/*
 * Assigns the pager, the bottom navigation bar and a button of the home screen to the target
 * activity's fields, with no click handling. unbind sets them back to null and clears target. The
 * lookups are required, so a missing id or a mismatched class throws during construction.
 */
package com.briralix.date.ui.activity;

import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.briralix.date.R;
import com.briralix.date.widget.ZimViewPagerSlide;

public class ZimHomeActivityBinding<T extends ZimHomeActivity_keyuan> implements Unbinder {
  protected T target;

  public ZimHomeActivityBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.viewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ZimViewPagerSlide.class);
    target.bottomNavigation = finder.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    target.tiyan = finder.findRequiredViewAsType(source, R.id.tiyan, "field 'tiyan'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewPager = null;
    target.bottomNavigation = null;
    target.tiyan = null;

    this.target = null;
  }
}
