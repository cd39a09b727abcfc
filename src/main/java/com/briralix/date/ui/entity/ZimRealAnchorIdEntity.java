package com.briralix.date.ui.entity;

/**
 * Response of /api/video/real/anchor.
 */
public class ZimRealAnchorIdEntity {

    /**
     * data: the real anchor behind a virtual one.
     */
    public static class DataBean {

        /**
         * Primitive long, so a response without anchorid reads as 0. Treat 0 as having no real
         * anchor.
         */
        private long anchorid;

        public long getAnchorid() {
            return anchorid;
        }

        public void setAnchorid(long anchorid) {
            this.anchorid = anchorid;
        }
    }
}
