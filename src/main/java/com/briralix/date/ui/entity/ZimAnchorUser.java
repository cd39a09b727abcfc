/*
 * Mirrors a response made of an int code, a msg string and a nested DataBean that holds one
 * profile with 39 fields. Both the outer class and DataBean implement Serializable, because
 * serializing the outer object also writes its DataBean field. getData is null until setData runs.
 * DataBean's toString gives a log line for part of the profile.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

/**
 * 主播
 */

public class ZimAnchorUser implements Serializable{


    /**
     * data : {"address":"某省 某市","age":40,"anchorType":"常规主播","auditState":"通过","birthday":"1978-07-06","callMoney":29,"callTime":2,"chatSet":"1","constellation":"巨蟹座","createTime":"2018-03-15 22:37:32","discountDuration":111,"duration":1111,"emotionState":"空","greetSet":"1","height":168,"labelSelfEvaluation":"开朗","labelTopic":"歌曲","lastCorrectTime":"2018-03-15 22:37:32","lastTime":"2018-03-18 00:29:06","nickName":"昵称","offlineTime":"2018-03-17 16:29:08","onlineDuration":307,"onlineState":"在线","onlineTime":"2018-03-18 00:24:43","password":"<password-hash>","payDuration":111,"personalSign":"没有个性签名","phone":"10000000000","photo":"http://files.example/user/fileUp/photo/20180123/484511626478457000.jpg","rtmOnline":"在线","sex":1,"state":"0","thisWeekCallMoney":0,"thisWeekCoin":111,"thisWeekDuration":1111,"todayCoin":222,"unionid":530597515014170624,"userName":"user","userid":492260616147074048}
     * code : 0
     * msg : 请求成功！
     */

    private int code;
    /**
     * In the sample, code 0 comes with a success message, and a code that was never set also reads
     * 0, so code alone cannot tell the two cases apart.
     */
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    /**
     * Nothing creates a DataBean by default, so this can return null; guard it before calling its
     * getters to avoid a NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * DataBean implements Serializable itself because it is a nested static class, and the outer
     * class being Serializable does not cover it; without it, writing a ZimAnchorUser that holds
     * data would throw NotSerializableException.
     */
    public static class DataBean implements Serializable {
        /**
         * address : 某省 某市
         * age : 40
         * anchorType : 常规主播
         * auditState : 通过
         * birthday : 1978-07-06
         * callMoney : 29
         * callTime : 2
         * chatSet : 1
         * constellation : 巨蟹座
         * createTime : 2018-03-15 22:37:32
         * discountDuration : 111
         * duration : 1111
         * emotionState : 空
         * greetSet : 1
         * height : 168
         * labelSelfEvaluation : 开朗
         * labelTopic : 歌曲
         * lastCorrectTime : 2018-03-15 22:37:32
         * lastTime : 2018-03-18 00:29:06
         * nickName : 昵称
         * offlineTime : 2018-03-17 16:29:08
         * onlineDuration : 307
         * onlineState : 在线
         * onlineTime : 2018-03-18 00:24:43
         * password : <password-hash>
         * payDuration : 111
         * personalSign : 没有个性签名
         * phone : 10000000000
         * photo : http://files.example/user/fileUp/photo/20180123/484511626478457000.jpg
         * rtmOnline : 在线
         * sex : 1
         * state : 0
         * thisWeekCallMoney : 0
         * thisWeekCoin : 111
         * thisWeekDuration : 1111
         * todayCoin : 222
         * unionid : 530597515014170624
         * userName : user
         * userid : 492260616147074048
         */

        private String address;
        /**
         * age and birthday are stored separately, and nothing here computes age from birthday, so
         * the two can disagree.
         */
        private int age;
        /**
         * anchorType, auditState, onlineState and rtmOnline are free text rather than enums, so
         * any check against them depends on an exact string match.
         */
        private String anchorType;
        private String auditState;
        private String birthday;
        /**
         * callMoney and callTime are ints, so fractional values cannot be stored in them.
         */
        private int callMoney;
        private int callTime;
        /**
         * chatSet and greetSet hold settings as strings such as "1", not as booleans or ints, so
         * they must be compared as text.
         */
        private String chatSet;
        /**
         * constellation is stored as given; nothing here derives it from birthday.
         */
        private String constellation;
        /**
         * createTime, lastCorrectTime, lastTime, offlineTime and onlineTime are kept as formatted
         * strings and never parsed here. With the fixed-width layout of the sample, running from
         * year down to second, comparing two of them as strings gives their time order.
         */
        private String createTime;
        /**
         * discountDuration, duration, payDuration and onlineDuration are separate ints; nothing
         * here sums them or checks one against another.
         */
        private int discountDuration;
        private int duration;
        private String emotionState;
        private String greetSet;
        /**
         * height is a plain int with no unit or range check, so setHeight accepts 0 or negative
         * values.
         */
        private int height;
        private String labelSelfEvaluation;
        /**
         * labelSelfEvaluation and labelTopic each hold one string; nothing here splits either of
         * them into separate labels.
         */
        private String labelTopic;
        private String lastCorrectTime;
        private String lastTime;
        /**
         * nickName and userName are distinct fields, and toString prints both.
         */
        private String nickName;
        private String offlineTime;
        private int onlineDuration;
        private String onlineState;
        private String onlineTime;
        private String password;
        private int payDuration;
        /**
         * personalSign stores free text with no length limit set here.
         */
        private String personalSign;
        /**
         * phone is kept as a String, which preserves leading zeros and keeps digit strings from
         * depending on the long range.
         */
        private String phone;
        /**
         * photo holds a url string, and nothing here checks its form.
         */
        private String photo;
        private String rtmOnline;
        /**
         * sex is an int code; this class gives its values no meaning, and an unset sex reads 0.
         */
        private int sex;
        /**
         * state is a String even though the sample value is numeric text, so the text "0" and the
         * number 0 are not interchangeable here.
         */
        private String state;
        /**
         * thisWeekCallMoney, thisWeekCoin, thisWeekDuration and todayCoin are ints stored as
         * given; nothing here resets or accumulates them.
         */
        private int thisWeekCallMoney;
        private int thisWeekCoin;
        private int thisWeekDuration;
        private int todayCoin;
        /**
         * unionid and userid must be long: eighteen-digit ids such as 530597515014170624 exceed
         * the int maximum of 2147483647 roughly 2.5e8 times over.
         */
        private long unionid;
        private String userName;
        private long userid;

        /**
         * Every getter returns its field as stored, so String getters give null and number getters
         * give 0 for any field never set.
         */
        public String getAddress() {
            return address;
        }

        public int getAge() {
            return age;
        }

        public String getAnchorType() {
            return anchorType;
        }

        public String getAuditState() {
            return auditState;
        }

        public String getBirthday() {
            return birthday;
        }

        public int getCallMoney() {
            return callMoney;
        }

        public int getCallTime() {
            return callTime;
        }

        public String getChatSet() {
            return chatSet;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getDiscountDuration() {
            return discountDuration;
        }

        public int getDuration() {
            return duration;
        }

        public String getEmotionState() {
            return emotionState;
        }

        public String getGreetSet() {
            return greetSet;
        }

        public int getHeight() {
            return height;
        }

        public String getLabelSelfEvaluation() {
            return labelSelfEvaluation;
        }

        public String getLabelTopic() {
            return labelTopic;
        }

        public String getLastCorrectTime() {
            return lastCorrectTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public int getOnlineDuration() {
            return onlineDuration;
        }

        public String getOnlineState() {
            return onlineState;
        }

        public String getOnlineTime() {
            return onlineTime;
        }

        public String getPassword() {
            return password;
        }

        public int getPayDuration() {
            return payDuration;
        }

        public String getPersonalSign() {
            return personalSign;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoto() {
            return photo;
        }

        public String getRtmOnline() {
            return rtmOnline;
        }

        public int getSex() {
            return sex;
        }

        public String getState() {
            return state;
        }

        public int getThisWeekCallMoney() {
            return thisWeekCallMoney;
        }

        public int getThisWeekCoin() {
            return thisWeekCoin;
        }

        public int getThisWeekDuration() {
            return thisWeekDuration;
        }

        public int getTodayCoin() {
            return todayCoin;
        }

        public long getUnionid() {
            return unionid;
        }

        public String getUserName() {
            return userName;
        }

        public long getUserid() {
            return userid;
        }

        /**
         * Setters assign without checks, so any value, including null or a negative number,
         * replaces the previous one.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setAnchorType(String anchorType) {
            this.anchorType = anchorType;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCallMoney(int callMoney) {
            this.callMoney = callMoney;
        }

        public void setCallTime(int callTime) {
            this.callTime = callTime;
        }

        public void setChatSet(String chatSet) {
            this.chatSet = chatSet;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDiscountDuration(int discountDuration) {
            this.discountDuration = discountDuration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setEmotionState(String emotionState) {
            this.emotionState = emotionState;
        }

        public void setGreetSet(String greetSet) {
            this.greetSet = greetSet;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setLabelSelfEvaluation(String labelSelfEvaluation) {
            this.labelSelfEvaluation = labelSelfEvaluation;
        }

        public void setLabelTopic(String labelTopic) {
            this.labelTopic = labelTopic;
        }

        public void setLastCorrectTime(String lastCorrectTime) {
            this.lastCorrectTime = lastCorrectTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setOfflineTime(String offlineTime) {
            this.offlineTime = offlineTime;
        }

        public void setOnlineDuration(int onlineDuration) {
            this.onlineDuration = onlineDuration;
        }

        public void setOnlineState(String onlineState) {
            this.onlineState = onlineState;
        }

        public void setOnlineTime(String onlineTime) {
            this.onlineTime = onlineTime;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setPayDuration(int payDuration) {
            this.payDuration = payDuration;
        }

        public void setPersonalSign(String personalSign) {
            this.personalSign = personalSign;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public void setRtmOnline(String rtmOnline) {
            this.rtmOnline = rtmOnline;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setThisWeekCallMoney(int thisWeekCallMoney) {
            this.thisWeekCallMoney = thisWeekCallMoney;
        }

        public void setThisWeekCoin(int thisWeekCoin) {
            this.thisWeekCoin = thisWeekCoin;
        }

        public void setThisWeekDuration(int thisWeekDuration) {
            this.thisWeekDuration = thisWeekDuration;
        }

        public void setTodayCoin(int todayCoin) {
            this.todayCoin = todayCoin;
        }

        public void setUnionid(long unionid) {
            this.unionid = unionid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }

        /**
         * Builds a log line for part of the profile, labelled with the outer name ZimAnchorUser
         * even though it describes DataBean. It leaves out anchorType, auditState, callMoney,
         * rtmOnline, unionid and the week and day totals, among others, so those values never show
         * in its output. Strings appear in single quotes, and a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "ZimAnchorUser{" +
                    "userid=" + userid +
                    ", userName='" + userName + '\'' +
                    ", password='" + password + '\'' +
                    ", photo='" + photo + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", age=" + age +
                    ", sex=" + sex +
                    ", height=" + height +
                    ", birthday='" + birthday + '\'' +
                    ", address='" + address + '\'' +
                    ", phone='" + phone + '\'' +
                    ", state='" + state + '\'' +
                    ", onlineState='" + onlineState + '\'' +
                    ", emotionState='" + emotionState + '\'' +
                    ", labelSelfEvaluation='" + labelSelfEvaluation + '\'' +
                    ", labelTopic='" + labelTopic + '\'' +
                    ", lastTime='" + lastTime + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", chatSet='" + chatSet + '\'' +
                    ", greetSet='" + greetSet + '\'' +
                    ", onlineTime=" + onlineTime +
                    ", callTime=" + callTime +
                    '}';
        }
    }
}
