/*
 * Tells ButterKnife how to bind this activity's views: each bind returns a new
 * AllBlindDateActivityBinder, built from the target, finder and source, which is the Unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Lets ButterKnife bind this activity's views through AllBlindDateActivityBinder.
 */
public final class ZimAllBlindDateActivity_keyuan_ViewBinder implements ViewBinder<ZimAllBlindDateActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimAllBlindDateActivity_keyuan target, Object source) {
    return new AllBlindDateActivityBinder<>(target, finder, source);
  }
}
