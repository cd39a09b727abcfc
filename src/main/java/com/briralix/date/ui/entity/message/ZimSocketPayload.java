package com.briralix.date.ui.entity.message;

/**
 * A message to the robot chat server (/api/msg/push/record/init): its type (ping, init, init_default,
 * hi, hi_simple, like, choose, keyword) and the fields that type uses.
 */
public class ZimSocketPayload {

    private String type;
    /**
     * All fields except type are boxed, so the ones a type does not use stay null. fastjson leaves
     * null fields out by default, so only what the type needs is sent.
     */
    private Long anchorid;
    private String option;
    private Integer delay;
    private Long recordId;
    private String content;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getAnchorid() {
        return anchorid;
    }

    public void setAnchorid(Long anchorid) {
        this.anchorid = anchorid;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
