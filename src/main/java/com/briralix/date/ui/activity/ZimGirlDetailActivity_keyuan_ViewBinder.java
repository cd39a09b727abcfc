/*
 * Hooks the video screen into ButterKnife by returning a GirlDetailActivityBinder built from the
 * target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimGirlDetailActivity_keyuan_ViewBinder implements ViewBinder<ZimGirlDetailActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimGirlDetailActivity_keyuan target, Object source) {
    return new GirlDetailActivityBinder<>(target, finder, source);
  }
}
