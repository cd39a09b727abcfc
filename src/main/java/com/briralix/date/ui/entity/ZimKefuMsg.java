package com.briralix.date.ui.entity;

/**
 * Customer-service messages.
 */
public class ZimKefuMsg {

    /**
     * One message; sendFrom is "user" for the user's own lines.
     */
    public static class DataBean {

        /**
         * Any value other than "user", null included, marks a line that is not the user's own.
         */
        private String sendFrom;
        private String content;

        public String getSendFrom() {
            return sendFrom;
        }

        public void setSendFrom(String sendFrom) {
            this.sendFrom = sendFrom;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
