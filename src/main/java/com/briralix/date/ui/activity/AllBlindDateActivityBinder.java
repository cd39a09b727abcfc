/*
 * Assigns two required views from the source to a ZimAllBlindDateActivity_keyuan and clears them
 * on unbind; the constructor must run first, and unbind works once.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class AllBlindDateActivityBinder<T extends ZimAllBlindDateActivity_keyuan> implements Unbinder {
    protected T target;

    public AllBlindDateActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Each lookup throws if source lacks the ID or the view has another class, so a layout
        // mismatch fails during binding.
        target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.rv = finder.findRequiredViewAsType(source, R.id.allBinDingRv, "field 'rv'", RecyclerView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.rv = null;

        this.target = null;
    }
}
