/*
 * Keeps ListItem entries free of duplicates: addIfAbsent checks and inserts under this list's
 * lock, returning false when present.
 */
package com.amap.api.col.search;

final class UniqueList extends TileCollection<ListItem> {
    synchronized void removeEntry(ListItem listItem) {
        this.remove(listItem);
    }

    synchronized boolean addIfAbsent(ListItem listItem) {
        if(this.contains(listItem)) {
            return false;
        } else {
            addItem(listItem);
            return true;
        }
    }
}
