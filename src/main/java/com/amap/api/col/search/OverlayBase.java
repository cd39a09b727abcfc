/*
 * Keeps an o00000O0 owner for subclasses, plus an empty update().
 */
package com.amap.api.col.search;

class OverlayBase {
    protected o00000O0 owner;

    public OverlayBase(o00000O0 owner) {
        this.owner = owner;
    }

    public void update() {
    }
}
