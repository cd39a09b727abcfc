/*
 * Binds sixteen required views onto a ZimVideoChatViewActivityTiyan_keyuan and nulls each on
 * unbind; no listeners are set. Several fields carry names that differ from their IDs. One view,
 * loading, is an AVLoadingIndicatorView from a separate library.
 */
package com.briralix.date.ui.activity;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoChatTiyanActivityBinder<T extends ZimVideoChatViewActivityTiyan_keyuan> implements Unbinder {
    protected T target;

    public VideoChatTiyanActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.tips = finder.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
        // btn_cancel is an ImageView in this layout, while ClipImageActivityBinder binds the same
        // ID R.id.btn_cancel as a TextView. The class check is per layout, so each binder must
        // keep its own type.
        target.btn_cancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btn_cancel'", ImageView.class);
        target.txt_cancel = finder.findRequiredViewAsType(source, R.id.txt_cancel, "field 'txt_cancel'", TextView.class);
        target.acceptController = finder.findRequiredViewAsType(source, R.id.acceptController, "field 'acceptController'", LinearLayout.class);
        target.videoCover = finder.findRequiredViewAsType(source, R.id.videoCover, "field 'videoCover'", FrameLayout.class);
        target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.loadingTips = finder.findRequiredViewAsType(source, R.id.loadingTips, "field 'loadingTips'", TextView.class);
        // Field and ID differ: mPeerPhoto comes from R.id.photo, mName from R.id.name and mGift
        // from R.id.gift.
        target.mPeerPhoto = finder.findRequiredViewAsType(source, R.id.photo, "field 'mPeerPhoto'", ImageView.class);
        target.mName = finder.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mGift = finder.findRequiredViewAsType(source, R.id.gift, "field 'mGift'", ImageView.class);
        // callTime maps to R.id.call_time_calc, controlPanel to R.id.control_panel and mPhotoSmall
        // to R.id.photo_small; search by ID, not field name, when editing the layout.
        target.callTime = finder.findRequiredViewAsType(source, R.id.call_time_calc, "field 'callTime'", TextView.class);
        target.controlPanel = finder.findRequiredViewAsType(source, R.id.control_panel, "field 'controlPanel'", RelativeLayout.class);
        target.mPhotoSmall = finder.findRequiredViewAsType(source, R.id.photo_small, "field 'mPhotoSmall'", ImageView.class);
        target.close_txt = finder.findRequiredViewAsType(source, R.id.close_txt, "field 'close_txt'", TextView.class);
        target.showCamera = finder.findRequiredViewAsType(source, R.id.showCamera, "field 'showCamera'", Button.class);
        target.noMoneyTip = finder.findRequiredViewAsType(source, R.id.noMoneyTip, "field 'noMoneyTip'", ImageView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // All sixteen fields set in the constructor are nulled here, and the two lists must stay
        // in step.
        target.tips = null;
        target.btn_cancel = null;
        target.txt_cancel = null;
        target.acceptController = null;
        target.videoCover = null;
        target.loading = null;
        target.loadingTips = null;
        target.mPeerPhoto = null;
        target.mName = null;
        target.mGift = null;
        target.callTime = null;
        target.controlPanel = null;
        target.mPhotoSmall = null;
        target.close_txt = null;
        target.showCamera = null;
        target.noMoneyTip = null;

        // Clearing target last lets the check above throw on a repeated unbind.
        this.target = null;
    }
}
