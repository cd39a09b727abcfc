/*
 * Butter Knife ViewBinder for ZimEnsurePayActivity_keyuan, passing the binding work to an
 * unbinder.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimEnsurePayActivity_keyuan_ViewBinder implements ViewBinder<ZimEnsurePayActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimEnsurePayActivity_keyuan target, Object source) {
    // Each call builds a new unbinder from the target, finder and source, and the caller keeps it.
    return new EnsurePayActivityUnbinder<>(target, finder, source);
  }
}
