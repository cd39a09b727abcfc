/*
 * Holds one message count. The field starts at 0, and its accessors expose it as the property
 * messageNum.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

public class ZimMessageNumBean implements Serializable {
    private int MessageNum;

    public int getMessageNum() {
        return MessageNum;
    }

    public void setMessageNum(int messageNum) {
        MessageNum = messageNum;
    }
}
