/*
 * Connects Butter Knife to ZimMyWantActivity_keyuan by returning a MyWantActivityBinder built from
 * the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimMyWantActivity_keyuan_ViewBinder implements ViewBinder<ZimMyWantActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimMyWantActivity_keyuan target, Object source) {
    return new MyWantActivityBinder<>(target, finder, source);
  }
}
