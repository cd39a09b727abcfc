/*
 * Carries two strings, channelNo and promotionChannel, through getters and setters; there is no
 * constructor taking values, so both stay null until their setters run.
 */
package com.briralix.date.model.entity;

public class ActiveData2 {

    private String channelNo;
    private String promotionChannel;

    public String getChannelNo() {
        return channelNo;
    }

    public String getPromotionChannel() {
        return promotionChannel;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public void setPromotionChannel(String promotionChannel) {
        this.promotionChannel = promotionChannel;
    }
}
