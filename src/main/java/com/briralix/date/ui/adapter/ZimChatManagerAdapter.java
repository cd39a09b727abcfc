/*
 * Binds ZimChatPeopleEntity items into item_chat_manager_recycler_keyuan rows through
 * BaseQuickAdapter, which calls convert for each row it shows. Before drawing, convert lets values
 * cached in SharedPrefsUtil under keys built from the user id replace the entity's type and
 * content. It then derives the category icon and name from that type. One adapter-wide inProgress
 * flag, set through setInProgress, controls the status label on every row.
 */
package com.briralix.date.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.List;

public class ZimChatManagerAdapter extends BaseQuickAdapter<ZimChatPeopleEntity, BaseViewHolder> {

    /**
     * Shared by all rows and read on each bind, so a change appears only on rows bound after it.
     */
    private boolean inProgress;

    public ZimChatManagerAdapter(List<ZimChatPeopleEntity> data) {
        super(R.layout.item_chat_manager_recycler_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZimChatPeopleEntity entity) {
        // The cached "type_<userid>" value overrides the entity type only when it is not 1, so a
        // stored "1" (also the default when the key is absent) keeps the entity's own type; for
        // example, entity type 3 with stored "4" becomes 4. Integer.parseInt throws if the stored
        // text is not a number.
        if (Integer.parseInt(SharedPrefsUtil.getString3(mContext, "type_"+entity.getUserid(), "1")) != 1
        ) {
            entity.setType(Integer.parseInt(SharedPrefsUtil.getString3(mContext, "type_"+entity.getUserid(), "1")));
        }
        // Types 0 to 9 each pick a drawable; any other value leaves ivType as it was.
        if (entity.getType() == 0) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_voice_match);
        } else if (entity.getType() == 1) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_sport);
        } else if (entity.getType() == 2) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_voice_music);
        } else if (entity.getType() == 3) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_game_avatar);
        } else if (entity.getType() == 4) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_badminton);
        } else if (entity.getType() == 5) {
            holder.setImageResource(R.id.ivType, R.drawable.sport);
        } else if (entity.getType() == 6) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_exercise);
        } else if (entity.getType() == 7) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_eating);
        } else if (entity.getType() == 8) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_movie);
        } else if (entity.getType() == 9) {
            holder.setImageResource(R.id.ivType, R.drawable.shape_others);
        }

        String content = SharedPrefsUtil.getString3(mContext, "content_"+entity.getUserid(), "");
        holder.setText(R.id.tvTypeName, AppUtils.categoryNameByIndex(entity.getType()))
                .setText(R.id.tvContentDate, entity.getTime())
                .setText(R.id.tvContentAddress, entity.getAddress())
                .addOnClickListener(R.id.llMyPublish);

        // A non-empty cached "content_<userid>" text takes precedence over the entity content.
        if (TextUtils.isEmpty(content)) {
            holder.setText(R.id.tvContent, entity.getContent());
        } else {
            holder.setText(R.id.tvContent, content);
        }
        // setGone shows the view when its flag is true and hides it as GONE otherwise; the "进行中"
        // text is set only in the shown case.
        if (inProgress == false) {
            holder.setGone(R.id.tvTypeState, false);
        } else {
            holder.setGone(R.id.tvTypeState, true);
            holder.setText(R.id.tvTypeState, "进行中");
        }


    }

    public void setInProgress(boolean inProgress) {
        this.inProgress = inProgress;
    }


}
