/*
 * Carries one entry shown on a main list: poster details, post content and location, counters with
 * upper limits, and client-side flags such as isLocal, isShow and btnClick. Only toString does
 * anything beyond storing values; it lists most fields for logs. Because the class is
 * Serializable, writing an instance also writes commentList, so its elements must be serializable
 * as well.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 主页需要展示的数据
 */
public class ZimChatPeopleEntity implements Serializable {

    private String address;
    private int age;
    private int comment;
    /**
     * commentList is stored and returned by reference, so edits made through getCommentList change
     * this entity's list; it is null until set.
     */
    private List<ZimDateBeanCommentEntity> commentList;
    private String content;
    private String createTime;
    /**
     * exlocation and location are two separate strings, and nothing here derives one from the
     * other.
     */
    private String exlocation; // 具体位置
    /**
     * forMoney is kept as text rather than a number, so any amount inside it is not parsed here.
     */
    private String forMoney;
    /**
     * index is only stored; nothing in this class assigns it from a list position.
     */
    private int index;
    /**
     * isLocal and isShow start false by Java default. Their setters drop the is prefix and are
     * named setLocal and setShow, while their getters are isLocal and isShow.
     */
    private boolean isLocal; // 默认为不是本地 是否是自己发布的约妹
    private boolean isShow; // 默认不显示 是否显示查看
    private String label;
    private String leadtime;
    private String location; // 大概位置
    /**
     * looked, comment and tax each pair with maxLooked, maxComment and maxTax, but no code here
     * keeps a count at or below its maximum, so a caller comparing them must handle a count above
     * the maximum.
     */
    private int looked;
    private int maxComment;
    private int maxLooked;
    private int maxTax;
    private String name;
    private int number;
    private String payMothed;
    private String photo;
    private String photoBg; // 发布约的界面头像
    private String search;
    /**
     * showNumber and number are independent ints, and both are 0 until set.
     */
    private int showNumber;
    private int tax;
    private String time;
    /**
     * type holds the numeric kind and typeName holds its text; they are set separately, and
     * nothing keeps them consistent.
     */
    private int type; // 约的类型
    private String typeName;
    /**
     * userid is a long, so ids above the int maximum of 2147483647 still fit.
     */
    private long userid;
    /**
     * The explicit false matches Java's default, so a new entity always reads as not clicked until
     * setBtnClick(true) is called.
     */
    private boolean btnClick = false; // 按钮是否被点击过


    public String getAddress() {
        return address;
    }

    public int getAge() {
        return age;
    }

    public int getComment() {
        return comment;
    }

    public List<ZimDateBeanCommentEntity> getCommentList() {
        return commentList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getExlocation() {
        return exlocation;
    }

    public String getForMoney() {
        return forMoney;
    }

    public int getIndex() {
        return index;
    }

    public String getLabel() {
        return label;
    }

    public String getLeadtime() {
        return leadtime;
    }

    public String getLocation() {
        return location;
    }

    public int getLooked() {
        return looked;
    }

    public int getMaxComment() {
        return maxComment;
    }

    public int getMaxLooked() {
        return maxLooked;
    }

    public int getMaxTax() {
        return maxTax;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public String getPayMothed() {
        return payMothed;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPhotoBg() {
        return photoBg;
    }

    public String getSearch() {
        return search;
    }

    public int getShowNumber() {
        return showNumber;
    }

    public int getTax() {
        return tax;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public long getUserid() {
        return userid;
    }

    public boolean isBtnClick() {
        return btnClick;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public boolean isShow() {
        return isShow;
    }

    /**
     * Setters store values as given, with no trimming, range check or null check; for example,
     * setAge(-1) is accepted.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBtnClick(boolean btnClick) {
        this.btnClick = btnClick;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public void setCommentList(List<ZimDateBeanCommentEntity> commentList) {
        this.commentList = commentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExlocation(String exlocation) {
        this.exlocation = exlocation;
    }

    public void setForMoney(String forMoney) {
        this.forMoney = forMoney;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLeadtime(String leadtime) {
        this.leadtime = leadtime;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLooked(int looked) {
        this.looked = looked;
    }

    public void setMaxComment(int maxComment) {
        this.maxComment = maxComment;
    }

    public void setMaxLooked(int maxLooked) {
        this.maxLooked = maxLooked;
    }

    public void setMaxTax(int maxTax) {
        this.maxTax = maxTax;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPayMothed(String payMothed) {
        this.payMothed = payMothed;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPhotoBg(String photoBg) {
        this.photoBg = photoBg;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowNumber(int showNumber) {
        this.showNumber = showNumber;
    }

    public void setTax(int tax) {
        this.tax = tax;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    /**
     * Builds a one-line text of most fields for logging, but leaves out commentList, forMoney,
     * search and typeName. Strings are wrapped in single quotes while numbers and booleans are
     * not, and a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "ZimChatPeopleEntity{" +
                "userid=" + userid +
                ", photo='" + photo + '\'' +
                ", age=" + age +
                ", address='" + address + '\'' +
                ", time='" + time + '\'' +
                ", content='" + content + '\'' +
                ", btnClick=" + btnClick +
                ", name='" + name + '\'' +
                ", label='" + label + '\'' +
                ", createTime='" + createTime + '\'' +
                ", type=" + type +
                ", photoBg='" + photoBg + '\'' +
                ", payMothed='" + payMothed + '\'' +
                ", number=" + number +
                ", isShow=" + isShow +
                ", showNumber=" + showNumber +
                ", location='" + location + '\'' +
                ", exlocation='" + exlocation + '\'' +
                ", index=" + index +
                ", isLocal=" + isLocal +
                ", leadtime='" + leadtime + '\'' +
                ", maxComment=" + maxComment +
                ", maxTax=" + maxTax +
                ", maxLooked=" + maxLooked +
                ", comment=" + comment +
                ", tax=" + tax +
                ", looked=" + looked +
                '}';
    }
}
