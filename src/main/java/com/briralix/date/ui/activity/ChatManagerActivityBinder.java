/*
 * Binds five required views onto a ZimChatManagerActivity_keyuan and nulls them on unbind: an
 * image view, a radio group, two radio buttons and a recycler view.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ChatManagerActivityBinder<T extends ZimChatManagerActivity_keyuan> implements Unbinder {
    protected T target;

    public ChatManagerActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Lookups run in order; if one throws, fields set before it stay assigned and target is
        // already stored.
        target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.radiogroup = finder.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        // The two radio buttons are looked up by their own IDs, independently of radiogroup.
        target.tvMyCreat = finder.findRequiredViewAsType(source, R.id.tvMyCreat, "field 'tvMyCreat'", RadioButton.class);
        target.tvMyAccept = finder.findRequiredViewAsType(source, R.id.tvMyAccept, "field 'tvMyAccept'", RadioButton.class);
        target.managerRecycler = finder.findRequiredViewAsType(source, R.id.managerRecycler, "field 'managerRecycler'", RecyclerView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.ivLeft = null;
        target.radiogroup = null;
        target.tvMyCreat = null;
        target.tvMyAccept = null;
        target.managerRecycler = null;

        // Clearing target last makes the null check at the top reject any second call.
        this.target = null;
    }
}
