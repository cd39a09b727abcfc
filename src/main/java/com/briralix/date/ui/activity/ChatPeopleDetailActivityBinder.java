/*
 * Binds 32 required views onto a ZimChatPeopleDetailActivity_keyuan and nulls all of them on
 * unbind. They include linear and relative layouts, many text views, five numbered images, a
 * recycler, an edit text with a button, and a scroll view. No click listeners are attached, so
 * unbind has only fields to clear and nothing to detach. The constructor and unbind keep the same
 * field list, and the target holds these views only between the two calls.
 */
package com.briralix.date.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.briralix.date.R;

public class ChatPeopleDetailActivityBinder<T extends ZimChatPeopleDetailActivity_keyuan> implements Unbinder {
    protected T target;

    public ChatPeopleDetailActivityBinder(T target, Finder finder, Object source) {
        this.target = target;

        // Every lookup throws if source lacks the ID or the view is not of the given class, and
        // the quoted string names the field in that error. Lookups run top to bottom, so a failure
        // leaves earlier fields assigned and target already stored.
        target.ivLeft = finder.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
        target.llComment = finder.findRequiredViewAsType(source, R.id.llComment, "field 'llComment'", LinearLayout.class);
        target.llOne = finder.findRequiredViewAsType(source, R.id.llOne, "field 'llOne'", LinearLayout.class);
        target.llTwo = finder.findRequiredViewAsType(source, R.id.llTwo, "field 'llTwo'", LinearLayout.class);
        target.llAnswer = finder.findRequiredViewAsType(source, R.id.llAnswer, "field 'llAnswer'", LinearLayout.class);
        // tvCancleChat is bound as a field only; this binder gives it no click handling.
        target.tvCancleChat = finder.findRequiredViewAsType(source, R.id.tvCancleChat, "field 'tvCancleChat'", TextView.class);
        target.tvPeopleName = finder.findRequiredViewAsType(source, R.id.tvPeopleName, "field 'tvPeopleName'", TextView.class);
        target.tvChatAge = finder.findRequiredViewAsType(source, R.id.tvChatAge, "field 'tvChatAge'", TextView.class);
        target.tvContent = finder.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.tvContentDate = finder.findRequiredViewAsType(source, R.id.tvContentDate, "field 'tvContentDate'", TextView.class);
        target.tvContentAddress = finder.findRequiredViewAsType(source, R.id.tvContentAddress, "field 'tvContentAddress'", TextView.class);
        target.tvContentForMoney = finder.findRequiredViewAsType(source, R.id.tvContentForMoney, "field 'tvContentForMoney'", TextView.class);
        target.tvAnswer = finder.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
        target.tvPeopleKM = finder.findRequiredViewAsType(source, R.id.tvPeopleKM, "field 'tvPeopleKM'", TextView.class);
        target.tvSeeNum = finder.findRequiredViewAsType(source, R.id.tvSeeNum, "field 'tvSeeNum'", TextView.class);
        target.tvReleaseTime = finder.findRequiredViewAsType(source, R.id.tvReleaseTime, "field 'tvReleaseTime'", TextView.class);
        target.tvCommentNum = finder.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
        target.commentRecycler = finder.findRequiredViewAsType(source, R.id.commentRecycler, "field 'commentRecycler'", RecyclerView.class);
        target.ivPhoto = finder.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.ivBgPhoto = finder.findRequiredViewAsType(source, R.id.ivBgPhoto, "field 'ivBgPhoto'", ImageView.class);
        // commissionRelayout and inputContainer are both RelativeLayout, so swapping their IDs
        // would still pass the class check and bind the wrong views silently.
        target.commissionRelayout = finder.findRequiredViewAsType(source, R.id.commissionRelayout, "field 'commissionRelayout'", RelativeLayout.class);
        target.inputContainer = finder.findRequiredViewAsType(source, R.id.inputContainer, "field 'inputContainer'", RelativeLayout.class);
        target.tvPeopleAddress = finder.findRequiredViewAsType(source, R.id.tvPeopleAddress, "field 'tvPeopleAddress'", TextView.class);
        target.tvCommissionNum = finder.findRequiredViewAsType(source, R.id.tvCommissionNum, "field 'tvCommissionNum'", TextView.class);
        // The five images map one to one onto image_1 through image_5; a layout with fewer than
        // five such IDs fails binding rather than leaving later slots null.
        target.image_1 = finder.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
        target.image_2 = finder.findRequiredViewAsType(source, R.id.image_2, "field 'image_2'", ImageView.class);
        target.image_3 = finder.findRequiredViewAsType(source, R.id.image_3, "field 'image_3'", ImageView.class);
        target.image_4 = finder.findRequiredViewAsType(source, R.id.image_4, "field 'image_4'", ImageView.class);
        target.image_5 = finder.findRequiredViewAsType(source, R.id.image_5, "field 'image_5'", ImageView.class);
        // msg_edit and msg_send are bound as plain fields; this binder sets no listener on the
        // button.
        target.msg_edit = finder.findRequiredViewAsType(source, R.id.msg_edit, "field 'msg_edit'", EditText.class);
        target.msg_send = finder.findRequiredViewAsType(source, R.id.msg_send, "field 'msg_send'", Button.class);
        // The field name differs from its ID: scrollView comes from R.id.comment_scroll, so
        // searching the layout by field name will not find it.
        target.scrollView = finder.findRequiredViewAsType(source, R.id.comment_scroll, "field 'scrollView'", ScrollView.class);
    }

    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Fields are nulled in the constructor's order. A field added to the constructor has to be
        // added here too, or the target keeps that view after unbind.
        target.ivLeft = null;
        target.llComment = null;
        target.llOne = null;
        target.llTwo = null;
        target.llAnswer = null;
        target.tvCancleChat = null;
        target.tvPeopleName = null;
        target.tvChatAge = null;
        target.tvContent = null;
        target.tvContentDate = null;
        target.tvContentAddress = null;
        target.tvContentForMoney = null;
        target.tvAnswer = null;
        target.tvPeopleKM = null;
        target.tvSeeNum = null;
        target.tvReleaseTime = null;
        target.tvCommentNum = null;
        target.commentRecycler = null;
        target.ivPhoto = null;
        target.ivBgPhoto = null;
        target.commissionRelayout = null;
        target.inputContainer = null;
        target.tvPeopleAddress = null;
        target.tvCommissionNum = null;
        target.image_1 = null;
        target.image_2 = null;
        target.image_3 = null;
        target.image_4 = null;
        target.image_5 = null;
        target.msg_edit = null;
        target.msg_send = null;
        target.scrollView = null;

        // target is cleared only after its fields, so the guard above throws on any later unbind
        // call.
        this.target = null;
    }
}
