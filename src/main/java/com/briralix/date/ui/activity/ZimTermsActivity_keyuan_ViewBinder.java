/*
 * Butter Knife view binder for ZimTermsActivity_keyuan: bind hands the target, finder and source
 * to a new ZimTermsActivityBinding, returned as its Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimTermsActivity_keyuan_ViewBinder implements ViewBinder<ZimTermsActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimTermsActivity_keyuan target, Object source) {
    return new ZimTermsActivityBinding<>(target, finder, source);
  }
}
