/*
 * Wraps the setting list response. Each DataBean carries one setting as a key and a value, both
 * plain strings.
 */
package com.briralix.date.ui.entity;

/**
 * Response of /api/sys/setting/list.
 */
public class ZimSettingEntity {

    /**
     * One setting, saved to prefs under keys.
     */
    public static class DataBean {

        private String keys;
        /**
         * Held as a string whatever the setting means; any parsing into numbers or flags happens
         * in the caller.
         */
        private String values;

        public String getKeys() {
            return keys;
        }

        public void setKeys(String keys) {
            this.keys = keys;
        }

        public String getValues() {
            return values;
        }

        public void setValues(String values) {
            this.values = values;
        }
    }
}
