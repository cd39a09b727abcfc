/*
 * Callback receiving the new enabled state each time a toggle changes.
 */
package com.amap.api.col.search;

interface ToggleListener {
    void onToggle(boolean enabled);
}
