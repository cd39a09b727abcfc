/*
 * Creates a SettingActivityBinder for a ZimSettingActivity_keyuan target and returns it as
 * ButterKnife's Unbinder with the given finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimSettingActivity_keyuan_ViewBinder implements ViewBinder<ZimSettingActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimSettingActivity_keyuan target, Object source) {
    return new SettingActivityBinder<>(target, finder, source);
  }
}
