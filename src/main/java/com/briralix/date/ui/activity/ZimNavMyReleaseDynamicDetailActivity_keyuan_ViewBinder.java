/*
 * Connects Butter Knife to ZimNavMyReleaseDynamicDetailActivity_keyuan by returning a
 * NavMyReleaseDynamicDetailBinder built from the target, finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimNavMyReleaseDynamicDetailActivity_keyuan_ViewBinder implements ViewBinder<ZimNavMyReleaseDynamicDetailActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimNavMyReleaseDynamicDetailActivity_keyuan target, Object source) {
    return new NavMyReleaseDynamicDetailBinder<>(target, finder, source);
  }
}
