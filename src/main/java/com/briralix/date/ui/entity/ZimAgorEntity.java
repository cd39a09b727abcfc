package com.briralix.date.ui.entity;

import java.util.List;

/**
 * Mirrors a response made of a success flag and a nested DataBean with channel details. getData
 * returns null until setData is called, so check for null as well as isSuccess before reading
 * channel fields.
 */
public class ZimAgorEntity {

    /**
     * data : {"channel_exist":true,"mode":0,"total":2,"users":[]}
     * success : true
     */

    private DataBean data;
    private boolean success;

    public DataBean getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * total and users are stored separately, and nothing here checks total against users.size(),
     * so a total of 2 can arrive with an empty users list.
     */
    public static class DataBean {
        /**
         * channel_exist : true
         * mode : 0
         * total : 2
         * users : []
         */

        private boolean channel_exist;
        private int mode;
        private int total;
        private List<String> users;

        public int getMode() {
            return mode;
        }

        public int getTotal() {
            return total;
        }

        public List<String> getUsers() {
            return users;
        }

        /**
         * The accessor names keep the underscore of channel_exist, matching the field name rather
         * than the usual camel case.
         */
        public boolean isChannel_exist() {
            return channel_exist;
        }

        public void setChannel_exist(boolean channel_exist) {
            this.channel_exist = channel_exist;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setUsers(List<String> users) {
            this.users = users;
        }
    }
}
