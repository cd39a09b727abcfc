/*
 * Binds the home fragment's views and later clears them, in the Butter Knife style. The
 * constructor finds six views by id in the given source and stores them in the fragment's fields.
 * Butter Knife's required lookup fails if a view is missing or has the wrong type. unbind() nulls
 * every one of those fields and then drops the target. Each instance supports one bind followed by
 * one unbind.
 */
package com.briralix.date.ui.fragment;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ZimNavHomeFragmentUnbinder<T extends ZimNavHomeFragment> implements Unbinder {
    protected T target;

    public ZimNavHomeFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.rv_msg, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'",
                SmartRefreshLayout.class);
        target.mLayoutBg = finder.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", RelativeLayout.class);
        target.mText1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'mText1'", TextView.class);
        target.mText2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'mText2'", TextView.class);
        target.tiyan = finder.findRequiredViewAsType(source, R.id.tiyan, "field 'tiyan'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing
        // fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.mLayoutBg = null;
        target.mText1 = null;
        target.mText2 = null;
        target.tiyan = null;
        // Clearing the target is what marks this unbinder as spent for the guard above.
        this.target = null;
    }
}
