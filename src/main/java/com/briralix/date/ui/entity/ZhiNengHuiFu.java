/*
 * Holds two int values, nowRandomNum and randomNum, with plain accessors; both start at 0, and no
 * code here relates one to the other or bounds them.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

/**
 * 匹配 主播的回复返回来的信息
 */
public class ZhiNengHuiFu implements Serializable{

    private int nowRandomNum;

    private int randomNum;

    public int getNowRandomNum() {
        return nowRandomNum;
    }

    public int getRandomNum() {
        return randomNum;
    }

    public void setNowRandomNum(int nowRandomNum) {
        this.nowRandomNum = nowRandomNum;
    }

    public void setRandomNum(int randomNum) {
        this.randomNum = randomNum;
    }
}
