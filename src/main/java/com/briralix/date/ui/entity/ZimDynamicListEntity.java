/*
 * Wraps a dynamic-list response made of an int code and a list of DataBean items. Each item
 * carries a post's ids, author, text, counters, topic and its own comment list. Everything is
 * plain storage: the outer object hands the list through, and each DataBean exposes its fields
 * unchanged. Both levels are Serializable, so writing the outer object also writes every DataBean
 * and each comment list they hold.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;
import java.util.List;

public class ZimDynamicListEntity implements Serializable {

    private int code;
    /**
     * This is null until setData runs, so check it before iterating. Java serialization also needs
     * the actual List implementation assigned here to be Serializable.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * The class is static, so it holds no reference to the outer entity and can be built or
     * serialized on its own.
     */
    public static class DataBean implements Serializable {

        /**
         * The ids are long, so values above the int limit of 2147483647 fit without overflow.
         */
        private long dynamicid;
        private long userid;
        private String nickName;
        private String photo;
        private String photoUrl;
        private String content;
        private int likeNum;
        private String createTime;
        /**
         * The boxed Long and Integer fields here can hold null, unlike the primitives around them.
         * Assigning getTopicId() or getCommentNum() to a long or int unboxes the value and throws
         * NullPointerException when it is null.
         */
        private Long topicId;
        private String topicName;
        private Integer maxCommentNum;
        private Integer commentNum;
        private Integer maxLikeNum;
        /**
         * Serializing a DataBean also walks this list, so at run time the list and each element
         * must be Serializable or writeObject throws NotSerializableException.
         */
        private List<ZimDateBeanCommentEntity> commentList;
        private int state;
        private String time;

        public List<ZimDateBeanCommentEntity> getCommentList() {
            return commentList;
        }

        public Integer getCommentNum() {
            return commentNum;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getDynamicid() {
            return dynamicid;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public Integer getMaxCommentNum() {
            return maxCommentNum;
        }

        public Integer getMaxLikeNum() {
            return maxLikeNum;
        }

        public String getNickName() {
            return nickName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public int getState() {
            return state;
        }

        public String getTime() {
            return time;
        }

        public Long getTopicId() {
            return topicId;
        }

        public String getTopicName() {
            return topicName;
        }

        public long getUserid() {
            return userid;
        }

        public void setCommentList(List<ZimDateBeanCommentEntity> commentList) {
            this.commentList = commentList;
        }

        public void setCommentNum(Integer commentNum) {
            this.commentNum = commentNum;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDynamicid(long dynamicid) {
            this.dynamicid = dynamicid;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public void setMaxCommentNum(Integer maxCommentNum) {
            this.maxCommentNum = maxCommentNum;
        }

        public void setMaxLikeNum(Integer maxLikeNum) {
            this.maxLikeNum = maxLikeNum;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTopicId(Long topicId) {
            this.topicId = topicId;
        }

        public void setTopicName(String topicName) {
            this.topicName = topicName;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        @Override
        public String toString() {
            // Prints fourteen fields but not state or time. commentList goes through its own
            // toString, so each comment appears in whatever form its class defines.
            return "DataBean{" +
                    "dynamicid=" + dynamicid +
                    ", userid=" + userid +
                    ", nickName='" + nickName + '\'' +
                    ", photo='" + photo + '\'' +
                    ", photoUrl='" + photoUrl + '\'' +
                    ", content='" + content + '\'' +
                    ", likeNum=" + likeNum +
                    ", createTime='" + createTime + '\'' +
                    ", topicId=" + topicId +
                    ", topicName='" + topicName + '\'' +
                    ", maxCommentNum=" + maxCommentNum +
                    ", commentNum=" + commentNum +
                    ", maxLikeNum=" + maxLikeNum +
                    ", commentList=" + commentList +
                    '}';
        }
    }
}
