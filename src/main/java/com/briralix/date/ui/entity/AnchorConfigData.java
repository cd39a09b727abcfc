/*
 * Holds seven string arrays of selectable profile values, each reached through a plain getter and
 * setter pair. Nothing links or validates them, so any array may be null or have any length,
 * independently of the others.
 */
package com.briralix.date.ui.entity;

/**
 * 主播的设置资料 包括年龄、身高、标签等信息
 */
public class AnchorConfigData {

    /**
     * 年龄数组
     */
    private String[] ages;
    /**
     * 身高数组
     */
    private String[] heights;
    /**
     * 爱好数组
     */
    private String[] hobbys;
    /**
     * 职业数组
     */
    private String[] jobs;
    /**
     * mins is handled exactly like the other arrays: it is stored and returned by reference, and
     * it is null until setMins is called.
     */
    private String[] mins;
    /**
     * 标签数组
     */
    private String[] tags;
    /**
     * 体重数组
     */
    private String[] wights;


    /**
     * Each getter returns the stored array itself, not a copy, so a caller who writes into it
     * changes what later callers read.
     */
    public String[] getAges() {
        return ages;
    }

    public String[] getHeights() {
        return heights;
    }

    public String[] getHobbys() {
        return hobbys;
    }

    public String[] getJobs() {
        return jobs;
    }

    public String[] getMins() {
        return mins;
    }

    public String[] getTags() {
        return tags;
    }

    public String[] getWights() {
        return wights;
    }

    public void setAges(String[] ages) {
        this.ages = ages;
    }

    public void setHeights(String[] heights) {
        this.heights = heights;
    }

    public void setHobbys(String[] hobbys) {
        this.hobbys = hobbys;
    }

    public void setJobs(String[] jobs) {
        this.jobs = jobs;
    }

    public void setMins(String[] mins) {
        this.mins = mins;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }

    public void setWights(String[] wights) {
        this.wights = wights;
    }
}
