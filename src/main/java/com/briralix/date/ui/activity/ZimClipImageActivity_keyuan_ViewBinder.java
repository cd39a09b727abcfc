/*
 * Lets ButterKnife bind views into a ZimClipImageActivity_keyuan by handing each bind call to a
 * newly built ClipImageActivityBinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimClipImageActivity_keyuan_ViewBinder implements ViewBinder<ZimClipImageActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimClipImageActivity_keyuan target, Object source) {
    // Target goes first, then finder and source; the new binder is returned as the Unbinder for
    // this binding.
    return new ClipImageActivityBinder<>(target, finder, source);
  }
}
