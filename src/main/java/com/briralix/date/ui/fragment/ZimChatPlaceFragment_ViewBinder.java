/*
 * Gives ButterKnife its binder for ZimChatPlaceFragment by wrapping the fragment, finder and
 * source in a binding object returned as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimChatPlaceFragment_ViewBinder implements ViewBinder<ZimChatPlaceFragment> {
	@Override
	public Unbinder bind(Finder finder, ZimChatPlaceFragment target, Object source) {
		return new ChatPlaceFragmentBinding<>(target, finder, source);
	}
}
