/*
 * Gathers what is shown about one person into a single mutable holder: profile values such as id,
 * photo, nickname, age, sex and height, several status strings, lists of videos and photo URLs,
 * and optional attachments like a dynamic bean, a chat entity and one item from the nested
 * AppQueryListEntity. Each field is set and read through its own getter and setter with no checks,
 * so callers fill only what they need and the rest keeps its default. The nested
 * AppQueryListEntity models a coded response that carries a list of DataBean items.
 */
package com.briralix.date.model.entity;

import com.briralix.date.ui.entity.ZimChatPeopleEntity;

import java.util.List;

public class ZimAnchorWrapper {

    public String getAnchorType() {
        return anchorType;
    }

    public void setAnchorType(String anchorType) {
        this.anchorType = anchorType;
    }

    private String anchorType;
    private long userid;
    private String photo;
    /**
     * nickName alone starts as an empty string, so a fresh wrapper returns "" from getNickName
     * while photo, state and the other Strings return null; setNickName(null) can still make it
     * null.
     */
    private String nickName = "";
    /**
     * age, sex and height are ints that default to 0, so an unset value cannot be told apart from
     * a real 0.
     */
    private int age;
    private int sex;
    private int height;
    private String constellation;
    private String state;
    private String onlineState;
    private String emotionState;
    private String labelSelfEvaluation;
    private String labelTopic;
    private String personalSign;
    private String isAttention;

    /**
     * Neither list is created here, so getVideoUrls and getPhotoUrls return null until a list is
     * set; after that they return that same list, and changes made through the getter alter this
     * wrapper.
     */
    private List<ZimVideo> zimVideoUrls;
    private List<String> photoUrls;

    /**
     * Holds a single AppQueryListEntity.DataBean item, not the outer AppQueryListEntity with its
     * code and list.
     */
    private AppQueryListEntity.DataBean appQueryListEntity;
    private String address;
    /**
     * distance is kept as text, so sorting or comparing by distance needs the caller to parse it
     * first.
     */
    private String distance;
    /**
     * city is an int defaulting to 0, so an unset city reads as 0.
     */
    private int city;
    private String serialDescr;
    /**
     * SerialName and Serialid start with a capital letter, and their setters assign them without
     * this., which works only because the parameters serialName and serialid differ from the field
     * names in case.
     */
    private String SerialName;
    private long Serialid;
    private String wantPhoto;
    private String wantString;
    private ZimDynamicBean zimDynamicBean;
    private String chatDataDetail;

    public String getChatDataDetail() {
        return chatDataDetail;
    }

    public void setChatDataDetail(String chatDataDetail) {
        this.chatDataDetail = chatDataDetail;
    }

    /**
     * Accessors for zimDynamicBean drop the zim prefix and are named DynamicBean; zimVideoUrls is
     * likewise reached through getVideoUrls and setVideoUrls.
     */
    public ZimDynamicBean getDynamicBean() { return zimDynamicBean; }

    public void setDynamicBean(ZimDynamicBean zimDynamicBean) { this.zimDynamicBean = zimDynamicBean; }

    public String getWantPhoto() {
        return wantPhoto;
    }

    public void setWantPhoto(String wantPhoto) {
        this.wantPhoto = wantPhoto;
    }

    public String getWantString() {
        return wantString;
    }

    public void setWantString(String wantString) {
        this.wantString = wantString;
    }

    public long getSerialid() {
        return Serialid;
    }

    public void setSerialid(long serialid) {
        Serialid = serialid;
    }

    public String getSerialName() {
        return SerialName;
    }

    public void setSerialName(String serialName) {
        SerialName = serialName;
    }

    public String getSerialDescr() {
        return serialDescr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setSerialDescr(String serialDescr) {
        this.serialDescr = serialDescr;
    }

    public int getChat() {
        return chat;
    }

    public void setChat(int chat) {
        this.chat = chat;
    }

    public ZimChatPeopleEntity getChatBean() {
        return chatBean;
    }

    public void setChatBean(ZimChatPeopleEntity chatBean) {
        this.chatBean = chatBean;
    }

    /**
     * chat, chatBean, chatDataAddress and appNumber are declared between accessors; where a field
     * is declared has no effect on how the class behaves.
     */
    private int chat;
    private ZimChatPeopleEntity chatBean;

    public String getChatDataAddress() {
        return chatDataAddress;
    }

    public void setChatDataAddress(String chatDataAddress) {
        this.chatDataAddress = chatDataAddress;
    }

    private String chatDataAddress;



    public AppQueryListEntity.DataBean getAppQueryListEntity() {
        return appQueryListEntity;
    }

    public void setAppQueryListEntity(AppQueryListEntity.DataBean appQueryListEntity) {
        this.appQueryListEntity = appQueryListEntity;
    }

    public int getAppNumber() {
        return appNumber;
    }

    public void setAppNumber(int appNumber) {
        this.appNumber = appNumber;
    }

    private int appNumber;

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public String getEmotionState() {
        return emotionState;
    }

    public void setEmotionState(String emotionState) {
        this.emotionState = emotionState;
    }

    public String getLabelSelfEvaluation() {
        return labelSelfEvaluation;
    }

    public void setLabelSelfEvaluation(String labelSelfEvaluation) {
        this.labelSelfEvaluation = labelSelfEvaluation;
    }

    public String getLabelTopic() {
        return labelTopic;
    }

    public void setLabelTopic(String labelTopic) {
        this.labelTopic = labelTopic;
    }

    public String getPersonalSign() {
        return personalSign;
    }

    public void setPersonalSign(String personalSign) {
        this.personalSign = personalSign;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }

    public List<ZimVideo> getVideoUrls() {
        return zimVideoUrls;
    }

    public void setVideoUrls(List<ZimVideo> zimVideoUrls) {
        this.zimVideoUrls = zimVideoUrls;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    /**
     * Prints only the profile fields from userid through photoUrls; anchorType, address, distance,
     * city, the serial, want and chat fields, appNumber and the attachments are left out, so two
     * wrappers that differ only in those fields print the same text.
     */
    @Override
    public String toString() {
        return "ZimAnchorWrapper{" +
                "userid=" + userid +
                ", photo='" + photo + '\'' +
                ", nickName='" + nickName + '\'' +
                ", age=" + age +
                ", sex=" + sex +
                ", height=" + height +
                ", constellation='" + constellation + '\'' +
                ", state='" + state + '\'' +
                ", onlineState='" + onlineState + '\'' +
                ", emotionState='" + emotionState + '\'' +
                ", labelSelfEvaluation='" + labelSelfEvaluation + '\'' +
                ", labelTopic='" + labelTopic + '\'' +
                ", personalSign='" + personalSign + '\'' +
                ", isAttention='" + isAttention + '\'' +
                ", zimVideoUrls=" + zimVideoUrls +
                ", photoUrls=" + photoUrls +
                '}';
    }

    /**
     * Static nested class, so it can be built without a ZimAnchorWrapper; the outer class keeps
     * only one of its DataBean items, never the whole response.
     */
    public static class AppQueryListEntity {

        /**
         * An int, so a response whose code was never set reads as 0.
         */
        private int code;
        /**
         * Null until setData is called; the getter returns the stored list itself, not a copy.
         */
        private List<DataBean> data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String label;
            private String name;
            /**
             * maxComment, maxTax and maxLooked are set independently of comment, tax and looked;
             * nothing keeps a count at or below its max.
             */
            private int maxComment;
            private String typeName;
            private int comment;
            private int looked;
            private int maxTax;
            private String search;
            /**
             * createTime is kept as text, so ordering by time needs the caller to parse it.
             */
            private String createTime;
            private String photo;
            private int tax;
            /**
             * userid here is an int, while the wrapper's userid is a long, so copying a wrapper id
             * into it needs a narrowing cast, which changes any value above 2147483647; for
             * example, 3000000000L becomes -1294967296.
             */
            private int userid;
            private int maxLooked;
            private String content;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getMaxComment() {
                return maxComment;
            }

            public void setMaxComment(int maxComment) {
                this.maxComment = maxComment;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public int getLooked() {
                return looked;
            }

            public void setLooked(int looked) {
                this.looked = looked;
            }

            public int getMaxTax() {
                return maxTax;
            }

            public void setMaxTax(int maxTax) {
                this.maxTax = maxTax;
            }

            public String getSearch() {
                return search;
            }

            public void setSearch(String search) {
                this.search = search;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPhoto() {
                return photo;
            }

            public void setPhoto(String photo) {
                this.photo = photo;
            }

            public int getTax() {
                return tax;
            }

            public void setTax(int tax) {
                this.tax = tax;
            }

            public int getUserid() {
                return userid;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public int getMaxLooked() {
                return maxLooked;
            }

            public void setMaxLooked(int maxLooked) {
                this.maxLooked = maxLooked;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }

}
