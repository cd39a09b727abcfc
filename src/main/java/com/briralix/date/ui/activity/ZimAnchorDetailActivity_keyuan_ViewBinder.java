/*
 * Binds ZimAnchorDetailActivity_keyuan's views by returning a new AnchorDetailActivityBinding,
 * built from the target, finder and source, as the Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimAnchorDetailActivity_keyuan_ViewBinder implements ViewBinder<ZimAnchorDetailActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimAnchorDetailActivity_keyuan target, Object source) {
    return new AnchorDetailActivityBinding<>(target, finder, source);
  }
}
