/*
 * Mirrors an upload response made of an int code, a msg string and a nested DataBean that
 * describes the stored photo. getData returns null until setData is called, so check code and null
 * before reading any photo field.
 */
package com.briralix.date.ui.entity;

/**
 * 上传的单张照片
 */
public class ZimAlbumEntity {

    /**
     * data : {"audit":"false","isDynamic":"true","photoUrl":"http://files.example/user/fileUp/photo/20180328/487146088995455400.jpg","photoid":494578487122069500,"submitTime":"2018-03-28 10:39:28","userid":490886182259138048}
     * code : 0
     * msg : 请求成功
     */

    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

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
     * audit and isDynamic arrive as the strings "false" and "true" and are kept as String, so
     * testing one means comparing text, for example "true".equals(getIsDynamic()), not reading a
     * boolean.
     */
    public static class DataBean {
        /**
         * audit : false
         * isDynamic : true
         * photoUrl : http://files.example/user/fileUp/photo/20180328/487146088995455400.jpg
         * photoid : 494578487122069500
         * submitTime : 2018-03-28 10:39:28
         * userid : 490886182259138048
         */

        private String audit;
        private String isDynamic;
        private String photoUrl;
        /**
         * photoid and userid need long: a value such as 494578487122069500 is far above the int
         * maximum of 2147483647 and would not fit in 32 bits.
         */
        private long photoid;
        private String submitTime;
        private long userid;

        public String getAudit() {
            return audit;
        }

        public String getIsDynamic() {
            return isDynamic;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public long getPhotoid() {
            return photoid;
        }

        /**
         * submitTime is kept as formatted text; nothing here parses it into a date type.
         */
        public String getSubmitTime() {
            return submitTime;
        }

        public long getUserid() {
            return userid;
        }

        public void setAudit(String audit) {
            this.audit = audit;
        }

        public void setIsDynamic(String isDynamic) {
            this.isDynamic = isDynamic;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public void setPhotoid(long photoid) {
            this.photoid = photoid;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public void setUserid(long userid) {
            this.userid = userid;
        }
    }
}
