/*
 * Carries one refresh flag; the only constructor takes it, so every instance is created with an
 * explicit value.
 */
package com.briralix.date.ui.entity;

import java.io.Serializable;

public class ZimGirlPagerRefreshEntity implements Serializable {
    private boolean isRefresh;

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    public ZimGirlPagerRefreshEntity(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
