package com.briralix.date.ui.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a place description: a paragraph (type 1, contentText is the text) or an image
 * (type 2, contentText is the image url).
 */
public class ZimPlaceDescEntity implements MultiItemEntity {

    /**
     * Returned unchanged by getItemType, so it must be a type the adapter handles, 1 or 2.
     */
    private int itemType;
    private String contentText;

    /**
     * Both fields are fixed here; there are no setters.
     */
    public ZimPlaceDescEntity(int itemType, String contentText) {
        this.itemType = itemType;
        this.contentText = contentText;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getContentText() {
        return contentText;
    }
}
