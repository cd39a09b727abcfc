/*
 * Moves up to maxSize matching items out of the inherited list, scanning in order: rank 0 items
 * when visable is set, negative ranks otherwise; any failure returns null.
 */
package com.amap.api.col.search;

import java.util.ArrayList;

final class PendingItemList extends ItemList<ListItem> {

	@Override
	protected synchronized ArrayList<ListItem> takeItems(int maxSize,
			boolean visable) {
		if (items == null) {
			return null;
		}
		try {
			int size = items.size();
			if (size <= 0) {
				maxSize = size;
			}
			ArrayList<ListItem> takeItems = new ArrayList<ListItem>(maxSize);
			ListItem item = null;
			int counts = 0;
			for (int i = 0; i < size; i++) {
				item = items.get(i);
				if (item == null) {
					continue;
				}
				int rank = item.rank;
				if (visable) {
					if (rank == 0) {
						takeItems.add(item);
						// Removing shifts later items left, so i and size step back to recheck
						// this index.
						items.remove(i);
						size--;
						i--;
						counts++;
					}
				} else {
					if (rank < 0) {
						takeItems.add(item);
						items.remove(i);
						size--;
						i--;
						counts++;
					}
				}
				if (counts >= maxSize) {
					break;
				}
			}
			return takeItems;
		} catch (Throwable e) {
			return null;
		}
	}
}
