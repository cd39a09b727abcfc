package com.briralix.date.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
//将实体类生成为表， 类名+Dao
public class Conversation implements MultiItemEntity {

    @Id
    private Long id;
    private long friendId;
    private String friendName;
    private String friendPhoto;
    private String content;
    private String sendTime;
    private int unReadNum;
    private int limit;
    private String isTop = "0";//0不置顶，1置顶

    @Generated(hash = 1777128391)
    public Conversation(Long id, long friendId, String friendName,
            String friendPhoto, String content, String sendTime, int unReadNum,
            int limit, String isTop) {
        this.id = id;
        this.friendId = friendId;
        this.friendName = friendName;
        this.friendPhoto = friendPhoto;
        this.content = content;
        this.sendTime = sendTime;
        this.unReadNum = unReadNum;
        this.limit = limit;
        this.isTop = isTop;
    }

    @Generated(hash = 860313980)
    public Conversation() {
    }

    // 客服（friendId 2）用 item_message_kefu_keyuan，其余用 item_message_record_keyuan
    @Override
    public int getItemType() {
        return friendId == 2 ? 1 : 0;
    }

    public int getUnReadNum() {
        return this.unReadNum;
    }

    public String getContent() {
        return this.content;
    }

    public String getFriendName() {
        return this.friendName;
    }

    public String getFriendPhoto() {
        return this.friendPhoto;
    }

    public long getFriendId() {
        return this.friendId;
    }

    public String getIsTop() {
        return this.isTop;
    }

    public Long getId() {
        return this.id;
    }

    public int getLimit() {
        return this.limit;
    }

    public String getSendTime() {
        return this.sendTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFriendName(String friendName) {
        this.friendName = friendName;
    }

    public void setFriendPhoto(String friendPhoto) {
        this.friendPhoto = friendPhoto;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFriendId(long friendId) {
        this.friendId = friendId;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "Conversations{" +
                "id=" + id +
                ", friendid=" + friendId +
                ", friendName='" + friendName + '\'' +
                ", friendPhoto='" + friendPhoto + '\'' +
                ", content='" + content + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", unReadNum=" + unReadNum +
                ", limit=" + limit +
                ", isTop='" + isTop + '\'' +
                '}';
    }


}
