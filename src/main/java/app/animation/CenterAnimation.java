/*
 * Moves the map center in a straight line toward a target point. The start hook records the
 * current center and the full X/Y offset. Each step adds the offset scaled by that frame's
 * progress increment, and the end hook snaps to the exact target.
 */
package app.animation;

import camera.MercatorPoint;

import app.map.control.MapEngine;

import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

public class CenterAnimation extends MapAnimation{

	/**
	 * Final center; applied directly at the end so rounding in the summed steps never leaves the
	 * map short of it.
	 */
	private MercatorPoint targetCenter;
	private MercatorPoint currentCenter;
	private double deltaX, deltaY;
	
	public CenterAnimation(MapEngine map, MercatorPoint targetCenter, long duration, CancelableCallback cb) {
		super(map, duration, cb);
		this.targetCenter = targetCenter;
	}

	@Override
	protected void onAnimationStep(float progress) {

		// Progress here is the frame's increment, not the total, so the offsets add up; e.g.
		// deltaX 200 with increments 0.25 and 0.5 moves 50 then 100.
		final double x = deltaX * progress;
		final double y = deltaY * progress;
		currentCenter.setX(currentCenter.getX() + x);
		currentCenter.setY(currentCenter.getY() + y);
		this.mapController.setCenter(currentCenter);
	}

	@Override
	protected void onAnimationEnd() {

		mapController.setCenter(targetCenter);
	}

	@Override
	protected void onAnimationCancel() {

	}

	@Override
	protected void onAnimationStart() {
		// Captured at start rather than construction, so the path begins wherever the map is when
		// the animation actually runs.
		currentCenter = mapController.getMapCenter();
		deltaX = targetCenter.getX() - currentCenter.getX();
		deltaY = targetCenter.getY() - currentCenter.getY();
	}

}
