package com.briralix.date.ui.entity;

import java.util.Random;

/**
 * Profile details shown for an anchor that the server does not send: weight, hobby and job.
 * initData picks them at random once; callers store the result as JSON under "UserInfo_" + id.
 */
public class ZimUserInfoEntity {

    private static final String[] HOBBIES = {"旅游", "唱歌", "看电影", "健身", "美食", "摄影", "跳舞", "逛街"};
    private static final String[] JOBS = {"教师", "护士", "设计师", "模特", "白领", "学生", "销售", "自由职业"};

    private int weight;
    private String hobby;
    private String job;

    /**
     * Draws all three fields anew and returns this, so new ZimUserInfoEntity().initData() can be
     * stored at once. Call it once per anchor, since every call gives different values.
     */
    public ZimUserInfoEntity initData() {
        Random random = new Random();
        // nextInt(14) yields 0 to 13, so weight falls between 42 and 55 inclusive.
        weight = 42 + random.nextInt(14);
        hobby = HOBBIES[random.nextInt(HOBBIES.length)];
        job = JOBS[random.nextInt(JOBS.length)];
        return this;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }
}
