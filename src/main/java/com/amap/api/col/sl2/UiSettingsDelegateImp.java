/*
 * Keeps the map's UI switches and forwards some of them to a MapView2. The rotate, my-location,
 * scroll and zoom setters store the flag and post a message whose code (0 to 3) tells the handler
 * which flag to push to the view, so the view changes later, on the handler's thread. Compass,
 * scale and gesture-scale flags are only stored, while zoom and logo positions and the logo margin
 * go straight to the view.
 */
package com.amap.api.col.sl2;

import android.os.Handler;
import android.os.Message;

import com.amap.api.col.search.LogUtil2;
import com.amap.api.col.search.MapView2;
import com.amap.api.col.search.ServiceConfig;

/**
 * UI设置类
 *
 */
final class UiSettingsDelegateImp implements ServiceConfig {

	private MapView2 mapView;
	private boolean compassEnabled = true;
	private boolean scaleEnabled;
	private boolean zoomEnabled = false;
	private boolean scrollEnabled = true;
	private boolean rotateEnabled = true;
	private boolean myLocationEnabled = false;
	private int logoPosition = 0;
	private int zoomPosition = 0;
	private boolean gestureScaleByMapCenter = true;



	/*
	 * 创建一个handle用来处理地图对象任务
	 */
	private final Handler handler = new Handler(){

		public void handleMessage(Message msg) {
			// The flag is read when the message runs, not when it was sent, so two quick toggles
			// both apply the latest value.
			if (msg == null || mapView == null)
				return;
			try {
				switch (msg.what) {
				case 0:
					mapView.setRotateEnabled(rotateEnabled);
					break;
				case 1:
					mapView.setMyLocationEnabled(myLocationEnabled);
					break;
				case 2:
					mapView.setScrollEnabled(scrollEnabled);
					break;
				case 3:
					mapView.setZoomEnabled(zoomEnabled);
					break;
				default:
					break;
				}
			} catch (Throwable e) {
				// Errors from the view are logged and swallowed, so one failed update does not
				// stop later messages.
				LogUtil2.logException(e, "UiSettingsDelegateImp", "handle_handleMessage");
			}

		}

	};


	/**
	 * 创建{@link UiSettingsDelegateImp}对象
	 */
	UiSettingsDelegateImp(MapView2 mapView) {
		this.mapView = mapView;
	}

	@Override
	public final boolean isCompassEnabled() {
		return compassEnabled;
	}

	@Override
	public final boolean isScaleEnabled() {
		return scaleEnabled;
	}

	@Override
	public final boolean isZoomEnabled() {
		return zoomEnabled;
	}

	@Override
	public final boolean isScrollEnabled() {
		return scrollEnabled;
	}

	@Override
	public final void setCompassEnabled(boolean enabled) {
		this.compassEnabled = enabled;
	}


	@Override
	public final void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
		// Code 1 makes the handler apply myLocationEnabled to the view.
		handler.obtainMessage(1).sendToTarget();
	}


	@Override
	public final void setScaleEnabled(boolean enabled) {
		this.scaleEnabled = enabled;
	}


	@Override
	public final void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
		handler.obtainMessage(2).sendToTarget();
	}


	@Override
	public final void setZoomEnabled(boolean enabled) {
		this.zoomEnabled = enabled;
		handler.obtainMessage(3).sendToTarget();
	}

	@Override
	public final void setZoomPosition(int position) {
		zoomPosition = position;
		// Unlike the flag setters, this calls the view at once on the caller's thread.
		mapView.setZoomPosition(position);
	}

	@Override
	public final void setLogoPosition(int position) {
		logoPosition = position;
		mapView.setLogoPosition(position);
	}


	@Override
	public final int getZoomPosition() {
		return zoomPosition;
	}

	@Override
	public final int getLogoPosition() {
		return logoPosition;
	}

	@Override
	public final void setLogoMargin(int x, int y) {
		// The margin is not stored here, so no getter can report it.
		if (mapView != null) {
			mapView.setLogoMargin(x, y);
		}
	}
	@Override
	public final void setTiltEnabled(boolean enabled) {
		// Tilt has no flag of its own: it sets both the compass and gesture-scale flags, and
		// isTiltEnabled reads the gesture-scale one back.
		setCompassEnabled(enabled);
		setGestureScaleByMapCenter(enabled);
	}

	@Override
	public final boolean isTiltEnabled() {
		return gestureScaleByMapCenter;
	}

	@Override
	public final void setGestureScaleByMapCenter(boolean enabled) {
		gestureScaleByMapCenter = enabled;
	}

	@Override
	public final boolean isRotateEnabled() {
		return rotateEnabled;
	}

	@Override
	public final boolean isMyLocationEnabled() {
		return myLocationEnabled ;
	}

	@Override
	public final void setRotateEnabled(boolean enabled) {
		this.rotateEnabled = enabled;
		// Code 0 makes the handler apply rotateEnabled to the view.
		handler.obtainMessage(0).sendToTarget();
	}


}
