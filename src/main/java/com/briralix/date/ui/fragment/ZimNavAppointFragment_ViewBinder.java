/*
 * Gives ButterKnife its binder for ZimNavAppointFragment by wrapping the fragment, finder and
 * source in a binding object returned as the Unbinder.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimNavAppointFragment_ViewBinder implements ViewBinder<ZimNavAppointFragment> {
	@Override
	public Unbinder bind(Finder finder, ZimNavAppointFragment target, Object source) {
		return new AppointFragmentBinding<>(target, finder, source);
	}
}
