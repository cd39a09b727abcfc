/*
 * Implements ButterKnife's ViewBinder for ZimNavHomeFragment by building a
 * ZimNavHomeFragmentUnbinder from the fragment, the finder and the source object.
 */
package com.briralix.date.ui.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ZimNavHomeFragment_ViewBinder implements ViewBinder<ZimNavHomeFragment> {
    @Override
    public Unbinder bind(Finder finder, ZimNavHomeFragment zimNavHomeFragment, Object obj) {
        // The caller keeps the returned Unbinder and calls its unbind method to release these
        // bindings later.
        return new ZimNavHomeFragmentUnbinder<>(zimNavHomeFragment, finder, obj);
    }
}
