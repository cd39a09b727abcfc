/*
 * Gives ButterKnife its binder for ZimAnchorInfoFragment by wrapping the fragment, finder and
 * source in a binding object returned as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimAnchorInfoFragment_ViewBinder
		implements ViewBinder<ZimAnchorInfoFragment> {
	@Override
	public Unbinder bind(Finder finder, ZimAnchorInfoFragment target, Object source) {
		return new AnchorInfoFragmentBinding<>(target, finder, source);
	}
}
