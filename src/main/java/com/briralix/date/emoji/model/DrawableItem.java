package com.briralix.date.emoji.model;

import android.graphics.drawable.Drawable;

/**
 * Drawable的model对象。指定是否选中。
 */
public class DrawableItem {
    /**
     * 是否选中
     */
    public boolean checked = false;
    /**
     * 资源文件
     */
    public Drawable drawable = null;
}
