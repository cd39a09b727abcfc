/*
 * A View that keeps map overlays in ascending z-index order and forwards drawing and lifecycle
 * calls to each. addOverlay re-sorts the whole list on every insert, so drawOverlays paints lower
 * z-index first and higher on top. The copy-on-write list lets callers change it while a loop
 * walks an earlier snapshot.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.amap.api.interfaces.TileOverlayBase;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AMap的瓦片覆盖层
 */
final class TileOverlayView extends View {

	/**
	 * 按层级排序的覆盖物
	 */
	private CopyOnWriteArrayList<MapOverlay> overlays;

	/**
	 * 覆盖物层级比较器
	 */
	private ZIndexComparator comparator = new ZIndexComparator();

	/**
	 * Overlay层级比较器
	 */
	private class ZIndexComparator implements Comparator<Object> {

		@Override
		public int compare(Object lhs, Object rhs) {
			MapOverlay left = (MapOverlay) lhs;
			MapOverlay right = (MapOverlay) rhs;
			// Nulls or a failing getZIndex compare as equal.
			if(left != null && right != null){
				try {
					if(left.getZIndex() > right.getZIndex()){
						return 1;
					}else if(left.getZIndex() < right.getZIndex()){
						return -1;
					}
				} catch (Exception e) {
					LogUtil2.logException(e, "TileOverlayView", "compare");
				}
			}
			
			return 0;
		}
	};

	public TileOverlayView(Context context, MapView2 mapView) {
		super(context);
		this.overlays = new CopyOnWriteArrayList<MapOverlay>();
	}

	public void recycleAll() {
		for (MapOverlay overlay : overlays) {
			if (overlay != null) {
				// destroy is called on each overlay but the list itself is kept.
				overlay.destroy();
			}
		}
	}

	/**
	 * Draws all visible overlays.
	 * 
	 * @param canvas
	 *            the canvas to draw on
	 */
	protected void drawOverlays(Canvas canvas) {
		// Hidden overlays are skipped; list order here is paint order.
		for (MapOverlay overlay : overlays) {
			if (!overlay.isVisible()) {
				continue;
			}
			overlay.draw(canvas);
		}
	}

	/**
	 * 添加覆盖物并按层级重新排序
	 */
	public void addOverlay(MapOverlay overlay) {
		// Removing first keeps the same overlay from appearing twice.
		removeOverlay(overlay);
		overlays.add(overlay);
		Object[] objs = overlays.toArray();
		// Arrays.sort on objects is stable, so equal z-indexes keep their insertion order.
		Arrays.sort(objs, comparator);
		// The list is rebuilt from the sorted copy, skipping nulls.
		overlays.clear();
		MapOverlay element = null;
		for(Object obj : objs){
			if(obj == null){
				continue;
			}
			element = (MapOverlay) obj;
			overlays.add(element);
		}
	}

	protected boolean hasOverlays() {
		if(overlays.size() > 0){
			return true;
		}
		return false;
	}

	public void removeAll() {
			Iterator<MapOverlay> it = overlays.iterator();
			while (it.hasNext()) {
				TileOverlayBase overlay = it.next();
				if (overlay != null) {
					// Each overlay's own remove runs before the list is cleared.
					overlay.remove();
				}
			}
			overlays.clear();
	}

	public void checkVisibility() {
		Iterator<MapOverlay> it = overlays.iterator();
		while (it.hasNext()) {
			TileOverlayBase overlay = it.next();
			if (overlay != null) {
				if (overlay.isVisible()) {
				}
			}
		}
	}

	public boolean removeOverlay(MapOverlay overlay) {
		if (overlays.remove(overlay)) {
			return true;
		}
		return false;
	}

	public void pauseAll() {
		for (MapOverlay overlay : overlays) {
			if (overlay != null) {
				// Pausing detaches every overlay and resumeAll reattaches them, in list order.
				overlay.onDetach();
			}
		}
	}

	public void resumeAll() {
		for (MapOverlay overlay : overlays) {
			if (overlay != null) {
				overlay.onAttach();
			}
		}
	}
}
