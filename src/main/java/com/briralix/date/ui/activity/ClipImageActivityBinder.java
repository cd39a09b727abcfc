/*
 * Binds an image view, two text views and two ZimClipViewLayout instances onto a
 * ZimClipImageActivity_keyuan and nulls them on unbind; it attaches no listeners.
 */
package com.briralix.date.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.briralix.date.utils.ZimClipViewLayout;

public class ClipImageActivityBinder<T extends ZimClipImageActivity_keyuan> implements Unbinder {
    protected T target;

    public ClipImageActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.iv_back = finder.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        // Field names differ from IDs here: btnCancel comes from R.id.btn_cancel and btnOk from
        // R.id.bt_ok.
        target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
        target.btnOk = finder.findRequiredViewAsType(source, R.id.bt_ok, "field 'btnOk'", TextView.class);
        // Both clip layouts share one class, so the class check cannot catch clipViewLayout1 and
        // clipViewLayout2 being swapped.
        target.zimClipViewLayout1 = finder.findRequiredViewAsType(source, R.id.clipViewLayout1, "field 'zimClipViewLayout1'", ZimClipViewLayout.class);
        target.zimClipViewLayout2 = finder.findRequiredViewAsType(source, R.id.clipViewLayout2, "field 'zimClipViewLayout2'", ZimClipViewLayout.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.btnCancel = null;
        target.btnOk = null;
        target.zimClipViewLayout1 = null;
        target.zimClipViewLayout2 = null;

        // Nulling target last lets the check above reject a second unbind.
        this.target = null;
    }
}
