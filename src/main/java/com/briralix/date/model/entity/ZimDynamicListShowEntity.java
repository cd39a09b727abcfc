package com.briralix.date.model.entity;

import com.briralix.date.ui.entity.ZimDynamicListEntity;

import java.util.List;

/**
 * One section of the user's dynamic list: a date and the posts made that day.
 */
public class ZimDynamicListShowEntity {

    /**
     * Kept as the text it arrived as; no date is parsed here.
     */
    private String time;
    /**
     * null until set; every post in it belongs to the date held in time.
     */
    private List<ZimDynamicListEntity.DataBean> data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<ZimDynamicListEntity.DataBean> getData() {
        return data;
    }

    public void setData(List<ZimDynamicListEntity.DataBean> data) {
        this.data = data;
    }
}
