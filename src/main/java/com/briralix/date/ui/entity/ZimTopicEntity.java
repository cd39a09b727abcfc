/*
 * Wraps the topic list response. Both it and DataBean are Serializable, so topics can be written
 * to an object stream or a Bundle.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

/**
 * Response of /api/topic/getListByChannelClient.
 */
public class ZimTopicEntity implements Serializable {

    /**
     * One topic: id, name, background picture and number of dynamics; click marks the chosen topic.
     */
    public static class DataBean implements Serializable {

        /**
         * A primitive long, so a topic whose id was never set reads as 0.
         */
        private long id;
        private String name;
        private String bgPic;
        /**
         * The number of dynamics under the topic, shown as given; it defaults to 0.
         */
        private int count;
        /**
         * A UI flag that defaults to false and is set per row by the caller. It is not part of the
         * response data.
         */
        private boolean click;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBgPic() {
            return bgPic;
        }

        public void setBgPic(String bgPic) {
            this.bgPic = bgPic;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
