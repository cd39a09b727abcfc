package com.briralix.date.message;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
//将实体类生成为表， 类名+Dao
public class ChatListEntity {

    @Id
    private Long id;
    private String content;
    private Long chatId;
    private Long senderId;
    private Long receiverId;
    private Long sendTime;
    private String type;
    private String senderPhoto;
    private Long messageId;
    private Boolean isRead = false;
    private Boolean isSend = false;
    private String remark = "0";

    @Generated(hash = 155602555)
    public ChatListEntity(Long id, String content, Long chatId, Long senderId,
            Long receiverId, Long sendTime, String type, String senderPhoto,
            Long messageId, Boolean isRead, Boolean isSend, String remark) {
        this.id = id;
        this.content = content;
        this.chatId = chatId;
        this.senderId = senderId;
        this.receiverId = receiverId;
        this.sendTime = sendTime;
        this.type = type;
        this.senderPhoto = senderPhoto;
        this.messageId = messageId;
        this.isRead = isRead;
        this.isSend = isSend;
        this.remark = remark;
    }

    @Generated(hash = 1084182695)
    public ChatListEntity() {
    }

    public Long getSenderId() {
        return this.senderId;
    }

    public Long getChatId() {
        return this.chatId;
    }

    public String getContent() {
        return this.content;
    }

    public Long getId() {
        return this.id;
    }

    public Boolean getIsSend() {
        return this.isSend;
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public String getRemark() {
        return this.remark;
    }

    public Long getReceiverId() {
        return this.receiverId;
    }

    public Long getSendTime() {
        return this.sendTime;
    }

    public String getSenderPhoto() {
        return this.senderPhoto;
    }

    public Boolean getIsRead() {
        return this.isRead;
    }

    public String getType() {
        return this.type;
    }

    public boolean isRead() {
        return this.isRead;
    }

    public void setChatId(Long chatId) {
        this.chatId = chatId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setIsSend(Boolean isSend) {
        this.isSend = isSend;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public void setSenderId(Long senderId) {
        this.senderId = senderId;
    }

    public void setSenderPhoto(String senderPhoto) {
        this.senderPhoto = senderPhoto;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public String toString() {
        return "Record{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", chatId=" + chatId +
                ", senderId=" + senderId +
                ", receiverId=" + receiverId +
                ", sendTime=" + sendTime +
                ", type='" + type + '\'' +
                ", senderPhoto='" + senderPhoto + '\'' +
                ", messageId=" + messageId +
                '}';
    }
}
