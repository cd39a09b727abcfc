/*
 * Butter Knife ViewBinder for ZimNavVideoFragment: bind wraps the target, finder and source in a
 * VideoFragmentBinding and returns it as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimNavVideoFragment_ViewBinder implements ViewBinder<ZimNavVideoFragment> {
  @Override
  public Unbinder bind(Finder finder, ZimNavVideoFragment target, Object source) {
    return new VideoFragmentBinding<>(target, finder, source);
  }
}
