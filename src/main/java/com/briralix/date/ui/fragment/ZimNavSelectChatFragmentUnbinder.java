/*
 * Routes taps on the switch-video view to the select-chat fragment's onClick. unbind() detaches
 * that listener and drops both the view and the target. A second unbind call throws.
 */
package com.briralix.date.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ZimNavSelectChatFragmentUnbinder<T extends ZimNavSelectChatFragment> implements Unbinder {
    protected T target;
    private View switchVideoView;


    public ZimNavSelectChatFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        switchVideoView=finder.findRequiredView(source,R.id.switch_video,"method 'onClick'");
        switchVideoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Removing the listener releases the anonymous class, which still captures the fragment.
        switchVideoView.setOnClickListener(null);
        switchVideoView=null;

        this.target = null;
    }
}
