/*
 * Lays out child views over a map without a normal measure pass. onLayout sizes each child through
 * measureChild and picks an anchor point for it. The anchor is the LayoutParams offsets for
 * foreign or positionType != 0 params, a fixed spot for zoom, location and control views, or the
 * screen projection of a LatLng through MapView2 for everything else. applyGravity then shifts the
 * child so its gravity decides which edge or centre sits on the anchor. relayout lets other code
 * rerun this pass.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Point;
import android.os.RemoteException;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.amap.api.maps2d.model.LatLng;

final class MapOverlayLayout  extends ViewGroup{
	/**
	 * Used only to turn a child's LatLng into a screen point.
	 */
	private MapView2 projector;


	public MapOverlayLayout(Context context, MapView2 projection) {
		super(context);
		this.projector=projection;
		// ViewGroups skip onDraw by default; this turns drawing back on.
		this.setWillNotDraw(false);
		
	}

	@Override
	protected final void onLayout(boolean b, int i, int j, int k, int l) {
		// onLayout ignores its bounds arguments and uses getWidth/getHeight; an exception stops
		// the remaining children and is only printed.
		try {
			int count = this.getChildCount();
			for (int j1 = 0; j1 < count; j1++) {
				final View view = getChildAt(j1);
				if (view == null) {
					continue;
				}
				// Plain ViewGroup.LayoutParams are wrapped with positionType 1, zero offsets and
				// top-left gravity, so such children are placed at the origin.
				if (!(view.getLayoutParams() instanceof LayoutParams)) {
					LayoutParams params = new LayoutParams(
							view.getLayoutParams());
					layoutChild(view, params);
					continue;
				}
				LayoutParams params = (LayoutParams) view.getLayoutParams();
				if (params.positionType != 0) {
					layoutChild(view, params);
					continue;
				}
				int[] measuredWH = new int[2];
				measureChild(view, params.width, params.height, measuredWH);
				if (view instanceof ZoomControllerView) {
					ZoomControllerView toolsView = (ZoomControllerView) view;
					int gravity = params.gravity;

					// With a 1080x1920 group and a 100x200 view, placement 1 anchors at (980,
					// 1060) and placement 0 at (980, 1920); other placements leave the view
					// unlaid.
					switch (toolsView.getPlacement()) {
					case 1:
						applyGravity(toolsView, measuredWH[0], measuredWH[1],
								getWidth() - measuredWH[0],
								(getHeight() + measuredWH[1]) / 2, gravity);
						break;
					case 0:
						applyGravity(toolsView, measuredWH[0], measuredWH[1],
								getWidth() - measuredWH[0], getHeight(), gravity);
						break;
					}
				} else {
					if (view instanceof LocationView) {

						// Anchor is the top-right area: x = width minus view width, y = view
						// height.
						applyGravity(view, measuredWH[0], measuredWH[1],
								getWidth() - measuredWH[0], measuredWH[1],
								params.gravity);
					} else {
						if (view instanceof MapControlView) {
							// Anchored at the group's origin; only gravity moves it.
							applyGravity(view, measuredWH[0], measuredWH[1], 0,
									0, params.gravity);
						} else {
							// Children with positionType 0 and no LatLng are not laid out at all.
							if (params.latLng != null) {
								Point point = null;
								// Degrees become truncated integers scaled by 1e6, latitude first:
								// 39.908692 becomes 39908692.
								int locationx = (int) (params.latLng.latitude * 1e6);
								int locationy = (int) (params.latLng.longitude * 1e6);
								GeoPoint2 geoPoint = new GeoPoint2(
										locationx, locationy);
								try {
									point = this.projector.getProjection()
											.toScreenLocation(geoPoint, null);
								} catch (RuntimeException e) {
									LogUtil2.logException(e, "MapOverlayViewGroup",
											"layoutMap");
								}
								if (point != null) {
									// Offsets are pixels added after projection, nudging the view
									// off the exact coordinate.
									point.x += params.offsetX;
									point.y += params.offsetY;

									applyGravity(view, measuredWH[0],
											measuredWH[1], point.x, point.y,
											params.gravity);
								}
							}
						}
					}
				}
			}
		} catch (Throwable localThrowable) {
			localThrowable.printStackTrace();
		}

	}

	/**
	 * Example: a 100x40 view, anchor (500, 300), BOTTOM|CENTER_HORIZONTAL gives left 450, top 260,
	 * so layout(450, 260, 550, 300); other gravities keep the anchor as the top-left corner.
	 */
	private static void applyGravity(View view, int viewWidth, int viewHeight,
                                     int locationX, int locationY, int gravity) {
		int left = locationX;
		int top = locationY;
		int horizontalGravity = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
		int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;
		if (horizontalGravity == Gravity.RIGHT) {
			left = locationX - viewWidth;
		} else if (horizontalGravity == Gravity.CENTER_HORIZONTAL) {
			left = locationX - viewWidth / 2;
		}
		if (verticalGravity == Gravity.BOTTOM) {
			top = locationY - viewHeight;
		} else if (verticalGravity == Gravity.CENTER_VERTICAL) {
			top = locationY - viewHeight / 2;
		}

		view.layout(left, top, left + viewWidth, top + viewHeight);
	}

	/**
	 * Each dimension is resolved on its own: WRAP_CONTENT takes the child's measured size,
	 * MATCH_PARENT this group's measured size, and anything else is used as a pixel value.
	 */
	private void measureChild(View view, int layoutWidth, int layoutHeight,
			int[] measuredWH) {
		if (view instanceof ListView) {
			View parent = (View) view.getParent();
			if (parent != null) {
				measuredWH[0] = parent.getWidth();
				measuredWH[1] = parent.getHeight();
			}
		}
		if (layoutWidth <= 0 || layoutHeight <= 0) {
			// A spec of 0 is UNSPECIFIED with size 0, so the child reports its natural size; this
			// runs whenever either dimension is WRAP_CONTENT, MATCH_PARENT or 0.
			view.measure(0, 0);
		}
		if (layoutWidth == LayoutParams.WRAP_CONTENT) {
			measuredWH[0] = view.getMeasuredWidth();
		} else if (layoutWidth == LayoutParams.MATCH_PARENT) {
			measuredWH[0] = getMeasuredWidth();
		} else {
			measuredWH[0] = layoutWidth;
		}
		if (layoutHeight == LayoutParams.WRAP_CONTENT) {
			measuredWH[1] = view.getMeasuredHeight();
		} else if (layoutHeight == LayoutParams.MATCH_PARENT) {
			measuredWH[1] = getMeasuredHeight();
		} else {
			measuredWH[1] = layoutHeight;
		}
	}

	/**
	 * Used for offset-positioned children: the offsets are the anchor, before gravity is applied.
	 */
	private void layoutChild(View view, LayoutParams layoutParams) {
		int[] measuredWH = new int[2];
		measureChild(view, layoutParams.width, layoutParams.height, measuredWH);
		applyGravity(view, measuredWH[0], measuredWH[1], layoutParams.offsetX,
				layoutParams.offsetY, layoutParams.gravity);
	}
	
	public final void relayout() {
		this.onLayout(false, 0, 0, 0, 0);
	}

	public static final class LayoutParams extends ViewGroup.LayoutParams {

		// 0：由控件类型或经纬度确定位置；其他值：按偏移量布局
		public int positionType = 1;
		/**
		 * Only read for positionType 0 children that are not zoom, location or control views.
		 */
		public LatLng latLng = null;
		public int offsetX = 0;
		public int offsetY = 0;
		public int gravity = Gravity.TOP | Gravity.LEFT;

		public LayoutParams(int width, int height, LatLng latLng,
				int offsetX, int offsetY, int gravity) {
			super(width, height);
			// Only this constructor sets positionType 0; the copying one keeps 1, so copied params
			// always use offset layout.
			this.positionType = 0;
			this.latLng = latLng;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			this.gravity = gravity;
		}

		public LayoutParams(ViewGroup.LayoutParams sourceLayoutParam) {
			super(sourceLayoutParam);
		}
	}

}
