package com.briralix.date.ui.entity;

import java.util.List;

/**
 * Response of /api/virtual/push/anchor/ids: the ids of the anchors to push.
 */
public class ZimMyPushUserIDEntity {

    /**
     * Null until set; the ids stay strings, as received.
     */
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
