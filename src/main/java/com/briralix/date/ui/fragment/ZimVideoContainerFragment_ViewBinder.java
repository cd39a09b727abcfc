/*
 * Creates the Butter Knife binding for the video container fragment from the given finder and
 * source, and returns it as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimVideoContainerFragment_ViewBinder implements ViewBinder<ZimVideoContainerFragment> {
  @Override
  public Unbinder bind(Finder finder, ZimVideoContainerFragment target, Object source) {
    return new VideoContainerFragmentBinding<>(target, finder, source);
  }
}
