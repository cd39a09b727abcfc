/*
 * Binds the question editor to a ZimCareQuestionActivity_keyuan and sends clicks on two views to
 * its onClick, then undoes both on unbind.
 */
package com.briralix.date.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class CareQuestionActivityBinder<T extends ZimCareQuestionActivity_keyuan> implements Unbinder {
    protected T target;

    /**
     * The click views live here, not on the target, because unbind needs them to detach the
     * listeners.
     */
    private View componentView;
    private View cancelView;

    public CareQuestionActivityBinder(final T target, Finder finder, Object source) {
        this.target = target;

        target.mEditText = finder.findRequiredViewAsType(source, R.id.care_question_editor, "field 'mEditText'", EditText.class);
        View commpont = finder.findRequiredView(source, R.id.commpont, "method 'onClick'");
        componentView = commpont;
        // The debounced listener drops taps that arrive before it resets, and it passes on the
        // clicked view, which is the only hint onClick gets of which of the two fired.
        commpont.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View cancle = finder.findRequiredView(source, R.id.cancle, "method 'onClick'");
        cancelView = cancle;
        cancle.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.mEditText = null;

        // Clearing the listener first stops the view from keeping the anonymous listener alive
        // after unbind, since that listener captures target.
        componentView.setOnClickListener(null);
        componentView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        this.target = null;
    }
}
