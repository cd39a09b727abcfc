/*
 * Binds ZimChatPeopleEntity items into item_navappoint_recycler_keyuan rows. For each row, convert
 * turns the creation time into a relative "time ago" label and strips a trailing marker character
 * from the content. It prefixes the type name and fills in the name, time, fee and avatar. Values
 * in SharedPrefsUtil, keyed by user id, name and creation time, override the address and decide
 * whether the reply button shows the answered state. convert also writes some keys back while
 * binding.
 */
package com.briralix.date.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.DateDiff;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Random;

public class ZimChatPeopleFragmentAdapter extends BaseQuickAdapter<ZimChatPeopleEntity, BaseViewHolder> {

    /**
     * Reassigned on every bind, so it holds the address view of the row bound most recently.
     */
    private TextView addressView;

    public ZimChatPeopleFragmentAdapter(List<ZimChatPeopleEntity> data) {
        super(R.layout.item_navappoint_recycler_keyuan, data);

        Boolean permissionStatus = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "permission.use", "on").equals("off");
        int vipStatus = SharedPrefsUtil.getInt3(ZimChatApplication_keyuan.getInstance(), "vip", 0);
    }
    @Override
    protected void convert(BaseViewHolder holder, ZimChatPeopleEntity entity) {
        addressView = (TextView)holder.getView(R.id.tvAddress);

        String date = entity.getCreateTime();

        // An empty creation time leaves dateDiff null and the relative-time label blank.
        DateDiff dateDiff = null;
        if (!TextUtils.isEmpty(date)) {
            dateDiff = DateUtils.getDateDiff(date);
        }
        String time = "";

        if (dateDiff != null) {
            // Checks the coarsest unit first, using integer division: 400 days gives "1年前", 75
            // days "2月前" and 5 days "5天前". Under a day it falls back to hours, and under an hour
            // to minutes, where fewer than 2 minutes shows "刚刚".
            if (dateDiff.getDays() >= 365) {
                time = dateDiff.getDays()/365+"年前";
            } else {
                if (dateDiff.getDays() >= 30) {
                    time = dateDiff.getDays()/30+"月前";
                } else {
                    if (dateDiff.getDays() >= 1) {
                        time = dateDiff.getDays()+"天前";
                    } else {
                        if (dateDiff.getHours() >= 1) {
                            time = dateDiff.getHours()+"小时前";
                        } else {
                            if (dateDiff.getMinutes() < 2) {
                                time = "刚刚";
                            } else {
                                time = dateDiff.getMinutes()+"分钟前";
                            }
                        }
                    }
                }
            }
        }

        String strContent = "";
        // Only the first matching marker among ^, ( and & is checked, and replace removes every
        // occurrence of that character, not just the trailing one: "a^b^" becomes "ab".
        if (entity.getContent().endsWith("^")) {
            strContent = entity.getContent().replace("^", "");
        } else
        if (entity.getContent().endsWith("(")) {
            strContent = entity.getContent().replace("(", "");
        } else
        if (entity.getContent().endsWith("&")) {
            strContent = entity.getContent().replace("&", "");
        } else {
            strContent = entity.getContent();
        }

        // Html.fromHtml renders the type name small and grey ahead of the content.
        String strContent2 = "<font color='#b1b1b1'><small>"+entity.getTypeName()+"</small></font>     "+strContent;
        holder.setText(R.id.tvName, entity.getName())
                .setText(R.id.tvIntroduce, Html.fromHtml(strContent2))
                .setText(R.id.tvDateTime,entity.getTime())
                .setText(R.id.leadTime,time)
                .setText(R.id.tvForMoney, entity.getForMoney())
                .addOnClickListener(R.id.btnMyCommissioned)
                .addOnClickListener(R.id.ivHeadPhoto)
                .addOnClickListener(R.id.llayout);

        ImageView ivHeadPhoto = holder.getView(R.id.ivHeadPhoto);

        // "what" marks a missing key. The first bind stores a one-decimal distance of 8.0 plus
        // nextInt(15), so 8.0 to 22.0 km; for example, nextInt returning 5 gives "13.0km". Later
        // binds find the key and keep that value.
        String distance = SharedPrefsUtil.getString3(mContext, "appoint_"+entity.getName()+"km"+entity.getCreateTime(), "what");
        if (TextUtils.equals(distance, "what")) {
            DecimalFormat decimalFormat=new DecimalFormat("0.0");
            String km =decimalFormat.format(8.0F+ new Random().nextInt(15));
            SharedPrefsUtil.putString(mContext, "appoint_"+entity.getName()+"km"+entity.getCreateTime(), km+"km");
        }

        if (entity.getPhoto() != null) {
            AppUtils.loadRoundedImage(ivHeadPhoto, mContext, entity.getPhoto());
        }

        Button btnYue = holder.getView(R.id.btnMyCommissioned);

        // A non-empty stored location for this user and creation time replaces the entity address.
        if (SharedPrefsUtil.getString3(mContext, "location_"+entity.getUserid()+"_"+entity.getCreateTime(),"").equals("")) {
            holder.setText(R.id.tvAddress, entity.getAddress());
        } else {
            holder.setText(R.id.tvAddress, SharedPrefsUtil.getString3(mContext, "location_"+entity.getUserid()+"_"+entity.getCreateTime(),""));
        }
        // On each bind of an answered row, whole minutes since creation divided by 40, plus one,
        // is stored per user: 100 minutes gives 2, stored as 3.
        if (SharedPrefsUtil.getBoolean2(mContext, "answer_"+entity.getUserid()+entity.getCreateTime(), false)) {
            int txtDistance = (int) DateUtils.getMinutesSince(entity.getCreateTime())/40;
            SharedPrefsUtil.putInt(mContext, "appoint_index_"+entity.getUserid(), txtDistance+1);
            btnYue.setBackgroundResource(R.drawable.shape_item_yuehui_btn2);
            btnYue.setText("已应约");
        } else {
            btnYue.setBackgroundResource(R.drawable.shape_item_yuehui_btn);
            btnYue.setText("我要应约");
        }
        // An empty address shows "任意地点都可以" and resets the button background to the default shape,
        // even on an answered row, whose text stays "已应约".
        if (TextUtils.isEmpty(addressView.getText().toString()) || addressView.getText().toString().equals("")) {
            addressView.setText("任意地点都可以");
            btnYue.setBackgroundResource(R.drawable.shape_item_yuehui_btn);
        }

    }
}
