/*
 * Creates a SignInBinder for a ZimSignInActivity_keyuan target and returns it as ButterKnife's
 * Unbinder with the given finder and source.
 */
package com.briralix.date.ui.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimSignInActivity_keyuan_ViewBinder implements ViewBinder<ZimSignInActivity_keyuan> {
  @Override
  public Unbinder bind(Finder finder, ZimSignInActivity_keyuan target, Object source) {
    return new SignInBinder<>(target, finder, source);
  }
}
