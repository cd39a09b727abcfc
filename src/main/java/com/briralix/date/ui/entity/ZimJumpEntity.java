/*
 * Carries one jump flag; the sole constructor requires it, and setJump can change it later.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

public class ZimJumpEntity implements Serializable {
    private boolean isJump;

    public boolean isJump() {
        return isJump;
    }

    public void setJump(boolean jump) {
        isJump = jump;
    }

    public ZimJumpEntity(boolean isJump) {
        this.isJump = isJump;
    }
}
