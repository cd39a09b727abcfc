/*
 * Maps a response made of a code, a msg, a success flag and a list of DataBean user records. Each
 * DataBean stores profile values, coin and duration counters and many Object-typed fields, all
 * passed through unchanged by their accessors. No method computes or validates anything, so
 * callers read the counters and interpret the codes themselves. Neither class implements
 * Serializable.
 */
package com.briralix.date.ui.entity;

import java.util.List;

public class ZimMyTimerTextEntity {

    private int code;
    private String msg;
    /**
     * success and code are separate fields, and nothing here keeps them consistent, so checking
     * one tells a caller nothing about the other.
     */
    private boolean success;
    /**
     * This is null until setData runs, so iterate only after a null check.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * The class is static, so each record stands alone without a reference to the outer response
     * object.
     */
    public static class DataBean {

        /**
         * The user id is an int here, so ids beyond 2147483647 cannot be stored without overflow.
         */
        private int userid;
        private int age;
        private int height;
        /**
         * sex is a bare int, and this class defines no constants for its values.
         */
        private int sex;
        /**
         * The field is typed as Object, so setPhone accepts any value and getPhone returns it
         * uncast. Callers must check the runtime type with instanceof before casting, or a
         * ClassCastException follows. The same applies to every Object field below.
         */
        private Object phone;
        /**
         * birthday is a String, not a date type, so any age calculation from it needs parsing. age
         * is stored separately, and nothing here keeps the two in agreement.
         */
        private String birthday;
        private String photo;
        /**
         * constellation and personalSign are Objects, so reading them as text needs a cast or
         * String.valueOf, which gives "null" for a missing value.
         */
        private Object constellation;
        private Object personalSign;
        /**
         * onlineState and state are Strings while rtmOnline is an Object. All three are
         * independent fields, and nothing here derives one from another.
         */
        private String onlineState;
        private Object password;
        private Object recCount;
        private Object auditState;
        private Object address;
        private int unionid;
        /**
         * The time fields are all Object, so their form depends on whatever is assigned; nothing
         * here converts them to a date type.
         */
        private Object onlineTime;
        private Object offlineTime;
        private String anchorType;
        private Object emotionState;
        /**
         * labelSelfEvaluation is a single String while labelTopic is an Object, and neither is
         * split into parts here.
         */
        private String labelSelfEvaluation;
        private Object labelTopic;
        private Object greetSet;
        private Object chatSet;
        private Object rtmOnline;
        private Object userName;
        private String state;
        /**
         * These counters are plain ints with no overflow guard, and each setter stores whatever it
         * receives, negatives included.
         */
        private int todayCoin;
        private int thisWeekCoin;
        private int thisWeekCallMoney;
        private int discountDuration;
        private int onlineDuration;
        private int payDuration;
        /**
         * powerWeight is an int stored as given, and nothing in this class uses it to order
         * records.
         */
        private int powerWeight;
        private int callMoney;
        private int callTime;
        /**
         * duration, callTime, onlineDuration, payDuration and discountDuration are independent
         * ints; nothing here sums them or checks one against another.
         */
        private int duration;
        /**
         * nickName is a String while userName is an Object, so only nickName can be used as text
         * without a cast.
         */
        private String nickName;
        private Object createTime;
        private Object lastTime;
        private Object lastCorrectTime;
        private int thisWeekDuration;

        /**
         * Getters return fields as stored with no defaults applied, so unset ints read 0 and unset
         * Object or String fields read null.
         */
        public int getUserid() {
            return userid;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getSex() {
            return sex;
        }

        public Object getPhone() {
            return phone;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getPhoto() {
            return photo;
        }

        public Object getConstellation() {
            return constellation;
        }

        public Object getPersonalSign() {
            return personalSign;
        }

        public String getOnlineState() {
            return onlineState;
        }

        public Object getPassword() {
            return password;
        }

        public Object getRecCount() {
            return recCount;
        }

        public Object getAuditState() {
            return auditState;
        }

        public Object getAddress() {
            return address;
        }

        public int getUnionid() {
            return unionid;
        }

        public Object getOnlineTime() {
            return onlineTime;
        }

        public Object getOfflineTime() {
            return offlineTime;
        }

        public String getAnchorType() {
            return anchorType;
        }

        public Object getEmotionState() {
            return emotionState;
        }

        public String getLabelSelfEvaluation() {
            return labelSelfEvaluation;
        }

        public Object getLabelTopic() {
            return labelTopic;
        }

        public Object getGreetSet() {
            return greetSet;
        }

        public Object getChatSet() {
            return chatSet;
        }

        public Object getRtmOnline() {
            return rtmOnline;
        }

        public Object getUserName() {
            return userName;
        }

        public String getState() {
            return state;
        }

        public int getTodayCoin() {
            return todayCoin;
        }

        public int getThisWeekCoin() {
            return thisWeekCoin;
        }

        public int getThisWeekCallMoney() {
            return thisWeekCallMoney;
        }

        public int getDiscountDuration() {
            return discountDuration;
        }

        public int getOnlineDuration() {
            return onlineDuration;
        }

        public int getPayDuration() {
            return payDuration;
        }

        public int getPowerWeight() {
            return powerWeight;
        }

        public int getCallMoney() {
            return callMoney;
        }

        public int getCallTime() {
            return callTime;
        }

        public int getDuration() {
            return duration;
        }

        public String getNickName() {
            return nickName;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public Object getLastTime() {
            return lastTime;
        }

        public Object getLastCorrectTime() {
            return lastCorrectTime;
        }

        /**
         * Setters assign without checks, so a negative age or height is kept as given.
         */
        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * This accepts any object, so a number or a String stored here comes back from
         * getConstellation as that same type.
         */
        public void setConstellation(Object constellation) {
            this.constellation = constellation;
        }

        public void setPersonalSign(Object personalSign) {
            this.personalSign = personalSign;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public void setPassword(Object password) {
            this.password = password;
        }

        public void setRecCount(Object recCount) {
            this.recCount = recCount;
        }

        public void setAuditState(Object auditState) {
            this.auditState = auditState;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setUnionid(int unionid) {
            this.unionid = unionid;
        }

        public void setOnlineTime(Object onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setOfflineTime(Object offlineTime) {
            this.offlineTime = offlineTime;
        }

        public void setAnchorType(String anchorType) {
            this.anchorType = anchorType;
        }

        public void setEmotionState(Object emotionState) {
            this.emotionState = emotionState;
        }

        public void setLabelSelfEvaluation(String labelSelfEvaluation) {
            this.labelSelfEvaluation = labelSelfEvaluation;
        }

        public void setLabelTopic(Object labelTopic) {
            this.labelTopic = labelTopic;
        }

        public void setGreetSet(Object greetSet) {
            this.greetSet = greetSet;
        }

        public void setChatSet(Object chatSet) {
            this.chatSet = chatSet;
        }

        public void setRtmOnline(Object rtmOnline) {
            this.rtmOnline = rtmOnline;
        }

        public void setUserName(Object userName) {
            this.userName = userName;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setTodayCoin(int todayCoin) {
            this.todayCoin = todayCoin;
        }

        public void setThisWeekCoin(int thisWeekCoin) {
            this.thisWeekCoin = thisWeekCoin;
        }

        public void setThisWeekCallMoney(int thisWeekCallMoney) {
            this.thisWeekCallMoney = thisWeekCallMoney;
        }

        public void setDiscountDuration(int discountDuration) {
            this.discountDuration = discountDuration;
        }

        public void setOnlineDuration(int onlineDuration) {
            this.onlineDuration = onlineDuration;
        }

        public void setPayDuration(int payDuration) {
            this.payDuration = payDuration;
        }

        public void setPowerWeight(int powerWeight) {
            this.powerWeight = powerWeight;
        }

        public void setCallMoney(int callMoney) {
            this.callMoney = callMoney;
        }

        public void setCallTime(int callTime) {
            this.callTime = callTime;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setLastTime(Object lastTime) {
            this.lastTime = lastTime;
        }

        public void setLastCorrectTime(Object lastCorrectTime) {
            this.lastCorrectTime = lastCorrectTime;
        }

        /**
         * Returns 0 until setThisWeekDuration runs.
         */
        public int getThisWeekDuration() {
            return thisWeekDuration;
        }

        public void setThisWeekDuration(int thisWeekDuration) {
            this.thisWeekDuration = thisWeekDuration;
        }

    }
}
