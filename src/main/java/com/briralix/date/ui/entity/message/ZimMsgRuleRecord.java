package com.briralix.date.ui.entity.message;

import java.util.List;

/**
 * One robot script message: its type (word, pic, video, voice, call, map, reverse ...), its content,
 * whether it is a gift or shows tips, and the answers the user can choose.
 */
public class ZimMsgRuleRecord {

    private Long id;
    private String type;
    private String content;
    /**
     * Boxed, so it is null when the script says nothing. Unboxing it in a condition would throw,
     * so compare it with Boolean.TRUE.
     */
    private Boolean isGift;
    /**
     * Primitive, unlike isGift, so a missing value simply reads as false.
     */
    private boolean showTips;
    private List<ZimMsgRuleRecordAnswerBo> answer;

    public ZimMsgRuleRecord() {
    }

    /**
     * For locally built messages, such as a sent word. Here id, isGift and answer stay null and
     * showTips stays false.
     */
    public ZimMsgRuleRecord(String content, String type) {
        this.content = content;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Boolean getIsGift() {
        return isGift;
    }

    public void setIsGift(Boolean isGift) {
        this.isGift = isGift;
    }

    public boolean getShowTips() {
        return showTips;
    }

    public void setShowTips(boolean showTips) {
        this.showTips = showTips;
    }

    public List<ZimMsgRuleRecordAnswerBo> getAnswer() {
        return answer;
    }

    public void setAnswer(List<ZimMsgRuleRecordAnswerBo> answer) {
        this.answer = answer;
    }
}
