/*
 * Lets ButterKnife bind ZimMapSearchActivity_keyuan by returning a new MapSearchActivityBinder
 * built from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimMapSearchActivity_keyuan_ViewBinder implements ViewBinder<ZimMapSearchActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimMapSearchActivity_keyuan target, Object source) {
    return new MapSearchActivityBinder<>(target, finder, source);
  }
}
