/*
 * Binds the recommendation holder's single photo ImageView from the given source by resource id,
 * failing at construction if the view is missing. unbind clears that field and throws if it is
 * called a second time.
 */
package com.briralix.date.ui.adapter;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class RecommendViewHolder_ViewBinding<T extends TuiJianAdapter$RecommendViewHolder> implements Unbinder {

    protected T target;

    public RecommendViewHolder_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.photo = finder.findRequiredViewAsType(source, R.id.photo, "field 'photo'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.photo = null;

        this.target = null;
    }
}
