/*
 * Binds comment entries, showing full details only for the user's own entries. Own entries show
 * the real name, the message and a rounded avatar. Other entries get a half-masked name, a blurred
 * circular avatar and a fixed whisper text. Every row also gets a relative time from
 * `DateUtils.getDateDiff` and a floor number, and tapping another user's avatar shows a
 * no-permission toast.
 */
package com.briralix.date.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimCommentTalkEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.DateUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ZimCommentTalkAdapter extends BaseQuickAdapter<ZimCommentTalkEntity, BaseViewHolder> {
    public ZimCommentTalkAdapter(List<ZimCommentTalkEntity> data) {
        super(R.layout.item_comment_talk_layout_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ZimCommentTalkEntity entity) {
        String talkName = entity.getTalkName();
        ImageView imageView = (ImageView) holder.getView(R.id.ivTalkPhoto);
        String msg = null;
        if (entity.isSelf()) {
            msg = entity.getMsg();
            AppUtils.loadRoundedImage(imageView, mContext, entity.getTalkPhoto());
        } else {
            // Keeps the first half of the name, using integer division, and then adds "***". For
            // example, "Alice" (length 5) becomes "Al***", and an empty name becomes "***".
            talkName = talkName.substring(0, talkName.length() / 2) + "***";
            // The blur is given radius 14 and sampling 4 before centre crop; the result is then
            // made circular like the own-entry avatar.
            Glide.with(mContext).load(entity.getTalkPhoto()).asBitmap().centerCrop().transform(new BlurTransformation(mContext, 14, 4)).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    circularBitmapDrawable.setCircular(true);
                    imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
            msg = "对Ta说了悄悄话";
        }
        // Checks units from largest to smallest, using whole division for years and months: 400
        // days gives "1年前" and 45 days gives "1月前". Under four minutes shows "刚刚", and a null diff
        // leaves the time empty.
        DateDiff dateDiff = DateUtils.getDateDiff(entity.getDate());
        String talkTime = "";
        if (null != dateDiff) {
            if (dateDiff.getDays() >= 365) {
                talkTime = (dateDiff.getDays() / 365) + "年前";
            } else if (dateDiff.getDays() >= 30) {
                talkTime = (dateDiff.getDays() / 30) + "月前";
            } else if (dateDiff.getDays() >= 1) {
                talkTime = dateDiff.getDays() + "天前";
            } else if (dateDiff.getHours() >= 1) {
                talkTime = dateDiff.getHours() + "小时前";
            } else {
                talkTime = dateDiff.getMinutes() + "分钟前";
                if (dateDiff.getMinutes() < 4) {
                    talkTime = "刚刚";
                }
            }
        }

        holder.setText(R.id.tvTalkTime, talkTime);
        holder.setText(R.id.tvTalkName, talkName).
                setText(R.id.tvTalkNumber, entity.getTalkCount() + "楼").setText(R.id.msg, msg);

        // 头像点击：非本人时提示无权查看
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!entity.isSelf()) {
                    Toast.makeText(mContext, "你无权查看对方空间", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
