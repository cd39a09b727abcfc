package com.briralix.date.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.message.Conversation;
import com.briralix.date.ui.activity.ZimAnchorDetailActivity_keyuan;
import com.briralix.date.ui.activity.ZimKefuActivity_keyuan;
import com.briralix.date.ui.activity.ZimMessageActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.TimestampUtils;

import java.util.List;

public class ZimChatAdapter extends BaseMultiItemQuickAdapter<Conversation, BaseViewHolder> {

    private int unreadCount;
    private ZimMsgRuleRecord ruleRecord;

    public ZimChatAdapter(List<Conversation> data) {
        super(data);
        addItemType(0, R.layout.item_message_record_keyuan);
        addItemType(1, R.layout.item_message_kefu_keyuan);
    }

    @Override
    protected void convert(BaseViewHolder holder, Conversation item) {
        Conversation messageRecord = item;
        switch (holder.getItemViewType()) {
            case 0: {
                holder.setGone(R.id.tvTop, item.getIsTop().equals("1"));
                holder.setText(R.id.tv_name, messageRecord.getFriendName());
                if (item.getUnReadNum() == 0) {
                    holder.getView(R.id.unread_num).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.unread_num).setVisibility(View.VISIBLE);
                    if (item.getUnReadNum() > 99) {
                        holder.setText(R.id.unread_num, "...");
                    } else {
                        holder.setText(R.id.unread_num, ""+item.getUnReadNum());
                    }
                }
                if (item.getSendTime() != null && item.getSendTime().length() > 0) {
                    holder.setText(R.id.tv_date, TimestampUtils.formatTimestamp("HH:mm:ss", Long.parseLong(item.getSendTime())));
                }
                // friends flagged as special store their messages as JSON rule records
                if (messageRecord.getFriendId() > 2 &&
                        messageRecord.getFriendId() < 1000000 &&
                        SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), messageRecord.getFriendId()+"MessageSpecialIds", String.valueOf(messageRecord.getFriendId())).equals(String.valueOf(messageRecord.getFriendId()))
                        ) {
                    holder.setGone(R.id.tv_msg, true);
                    try {
                        ruleRecord = JSON.parseObject(messageRecord.getContent(), ZimMsgRuleRecord.class);
                    } catch (Exception e1) {
                        ruleRecord = new ZimMsgRuleRecord();
                         ruleRecord.setType("call");
                    }
                    if (ruleRecord != null ) {
                        Log.i("fslfjflkdjf", "type:"+ruleRecord.getType());
                        Log.i("fslfjflkdjf", "content:"+ruleRecord.getContent());
                        switch (ruleRecord.getType()) {
                            case "word":
                                if (ruleRecord.getContent() != null && ruleRecord.getContent().length() > 14) {
                                    holder.setText(R.id.tv_msg, ruleRecord.getContent().substring(0, 14) + "...");
                                } else {
                                    holder.setText(R.id.tv_msg, ruleRecord.getContent());
                                }
                                if (ruleRecord.getContent().contains(".mp3") && ruleRecord.getContent().startsWith("http")) {
                                    holder.setText(R.id.tv_msg, "[语音]");
                                }
                                break;
                            case "video":
                                holder.setText(R.id.tv_msg, "[视频]");
                                break;
                            case "pic":
                                holder.setText(R.id.tv_msg, "[图片]");
                                break;
                            case "voice":
                                holder.setText(R.id.tv_msg, "[语音]");
                                break;
                            case "call":
                                holder.setText(R.id.tv_msg, "[视频通话]");
                                break;
                            case "map":
                                holder.setText(R.id.tv_msg, "[地图]");
                                break;
                            case "reverse":
                                holder.setText(R.id.tv_msg, "她撤回了一条消息");
                                break;
                        }
                    } else {
                        holder.setText(R.id.tv_msg, "");
                    }
                } else {
                    if (item.getContent().startsWith("{") && item.getContent().endsWith("}")) {
                        ruleRecord = JSON.parseObject(messageRecord.getContent(), ZimMsgRuleRecord.class);
                        if (ruleRecord != null) {
                                Log.i("fslfjflkdjf", "type1:"+ruleRecord.getType());
                                Log.i("fslfjflkdjf", "content1:"+ruleRecord.getContent());
                                switch (ruleRecord.getType()) {
                                    case "word":
                                        if (ruleRecord.getContent() != null && ruleRecord.getContent().length() > 14) {
                                            holder.setText(R.id.tv_msg, ruleRecord.getContent().substring(0, 14) + "...");
                                        } else {
                                            holder.setText(R.id.tv_msg, ruleRecord.getContent());
                                        }
                                        if (messageRecord.getContent().contains(".mp3") && messageRecord.getContent().contains("http")) {
                                            holder.setText(R.id.tv_msg, "[语音]");
                                        }
                                        break;
                                    case "video":
                                        holder.setText(R.id.tv_msg, "[视频]");
                                        break;
                                    case "pic":
                                        holder.setText(R.id.tv_msg, "[图片]");
                                        break;
                                    case "voice":
                                        holder.setText(R.id.tv_msg, "[语音]");
                                        break;
                                    case "call":
                                        holder.setText(R.id.tv_msg, "[视频通话]");
                                        break;
                                    case "map":
                                        holder.setText(R.id.tv_msg, "[地图]");
                                        break;
                                    case "reverse":
                                        holder.setText(R.id.tv_msg, "她撤回了一条消息");
                                        break;
                                }
                            } else {
                                holder.setText(R.id.tv_msg, "");
                            }
                        } else {
                            Log.i("fslfjflkdjf", "record:"+item.getContent());
                            if (item.getFriendId() == 2) {
                                holder.setGone(R.id.tv_msg, false);
                            } else {
                                holder.setGone(R.id.tv_msg, true);
                                if (item.getContent().contains(".jpg") && item.getContent().contains(".mp4") && item.getContent().contains("http")) {
                                    holder.setText(R.id.tv_msg, "[视频]");
                                } else
                                 if (!item.getContent().contains(".jpg") && !item.getContent().contains(".png") && !item.getContent().contains(".jpeg")) {
                                     if (item.getContent().contains(".mp4") && item.getContent().contains("http")) {
                                         holder.setText(R.id.tv_msg, "[视频]");
                                     } else
                                     if (item.getContent().contains(".mp3") && item.getContent().contains("http") || item.getContent().contains(".voice")) {
                                         holder.setText(R.id.tv_msg, "[语音]");
                                     } else
                                     if (item.getContent().contains("#取消y#") || item.getContent().contains("#拒绝y#") || item.getContent().contains("#通话时长y#") || item.getContent().contains("#未接听y#")) {
                                         holder.setText(R.id.tv_msg, "[语音通话]");
                                     } else
                                     if (item.getContent().contains("#取消s#") || item.getContent().contains("#拒绝s#") || item.getContent().contains("#通话时长s#") || item.getContent().contains("#未接听s#")) {
                                         holder.setText(R.id.tv_msg,  "[视频通话]");
                                     } else
                                     if (item.getContent().contains("她撤回了一条消息#")) {
                                         holder.setText(R.id.tv_msg, "她撤回了一条消息");
                                     } else {
                                         if (item.getContent() != null && item.getContent().length() > 14) {
                                             holder.setText(R.id.tv_msg, item.getContent().substring(0, 14) + "...");
                                         } else {
                                             holder.setText(R.id.tv_msg, item.getContent());
                                         }
                                     }
                                } else {
                                    holder.setText(R.id.tv_msg, "[图片]");
                                }
                            }
                        }
                }
                ImageView photoView = (ImageView) holder.getView(R.id.photo);
                Glide.with(ZimChatApplication_keyuan.getInstance()).load(item.getFriendPhoto()).asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) holder.getView(R.id.photo)) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        photoView.setImageDrawable(circularBitmapDrawable);
                    }
                });
                photoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getFriendId() == 1) {
                            return;
                        }
                        Intent intent;
                        if (Long.valueOf(item.getFriendId()) == 2) {
                            intent = new Intent();
                            intent.setClass(mContext, ZimKefuActivity_keyuan.class);
                        } else {
                            intent = new Intent(mContext, ZimAnchorDetailActivity_keyuan.class);
                            intent.putExtra("userid", "" + item.getFriendId());
                            intent.putExtra("name", item.getFriendName());
                        }

                        mContext.startActivity(intent);
                    }
                });
                holder.itemView.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, ZimMessageActivity_keyuan.class);
                    intent.putExtra("chatMode", true);
                    intent.putExtra("targetName", item.getFriendName());
                    intent.putExtra("userId", "" + item.getFriendId());
                    intent.putExtra("friendId", "" + item.getFriendId());
                    intent.putExtra("photoUrl", item.getFriendPhoto());
                    mContext.startActivity(intent);
                });
                break;
            }
            case 1: {
                ImageView photoView = (ImageView) holder.getView(R.id.photo);
                TextView tvMsg = (TextView) holder.getView(R.id.tv_msg);
                tvMsg.setText(messageRecord.getContent());
                if (unreadCount == 0) {
                    holder.getView(R.id.unread_num).setVisibility(View.INVISIBLE);
                } else {
                    holder.getView(R.id.unread_num).setVisibility(View.VISIBLE);
                    if (unreadCount > 99) {
                        holder.setText(R.id.unread_num, "...");
                    } else {
                        holder.setText(R.id.unread_num, String.valueOf(unreadCount));
                    }
                }
                Glide.with(ZimChatApplication_keyuan.getInstance()).load(Integer.valueOf(R.drawable.ic_kefu)).asBitmap().centerCrop().into(new BitmapImageViewTarget((ImageView) holder.getView(R.id.photo)) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);

                        photoView.setImageDrawable(circularBitmapDrawable);
                    }
                });
                holder.itemView.setOnClickListener(view-> {

                        Intent intent = new Intent();
                        intent.setClass(mContext, ZimKefuActivity_keyuan.class);
                        mContext.startActivity(intent);

                });
                break;
            }
        }
    }

    public void setUnreadCount(int num) {
        unreadCount = num;
    }


}
