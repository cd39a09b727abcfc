/*
 * Map button view that shows one of three scaled asset images and, while enabled, centres the map
 * on the device location when a touch is released. The constructor loads and scales the selected,
 * pressed and unselected bitmaps. The touch listener shows the pressed image on press and the
 * selected image on release. On release it also turns on my-location in the controller, reads the
 * fix, shows it and moves the camera to it at the current zoom. setLocationEnabled gates that
 * handling and picks the image, and destroy recycles the bitmaps.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.mapcore2d.m;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.model.LatLng;

/**
 * 我的位置图标
 * 
 */

final class LocationView extends LinearLayout
{
	private Bitmap selectedBitmap;
	private Bitmap pressedBitmap;
	private Bitmap unselectedBitmap;
	private ImageView imageView;
	private MapView2 controller;
	private boolean enabled = false;

	public LocationView(Context context, MapView2 mapViewController)
	{
		super(context);

		controller = mapViewController;

		// A failure while loading or scaling is logged and swallowed, so any bitmap not yet
		// assigned stays null and the ImageView may show nothing.
		try
		{
			selectedBitmap = LogUtil2.loadAssetBitmap("location_selected2d.png");

			pressedBitmap = LogUtil2.loadAssetBitmap("location_pressed2d.png");

			selectedBitmap = LogUtil2
					.scaleBitmap(selectedBitmap, MapConstants.scale);
			pressedBitmap = LogUtil2.scaleBitmap(pressedBitmap,
					MapConstants.scale);

			unselectedBitmap = LogUtil2.loadAssetBitmap("location_unselected2d.png");

			unselectedBitmap = LogUtil2.scaleBitmap(
					unselectedBitmap, MapConstants.scale);

		} catch (Throwable igone) {
			LogUtil2.logError(igone, "LocationView", "LocationView");
		}

		imageView = new ImageView(context);

		imageView.setImageBitmap(selectedBitmap);

		// Offsets the icon 20 pixels from the top and right edges of the layout.
		imageView.setPadding(0, 20, 20, 0);

		// The empty click listener makes the ImageView clickable. Its own touch handling then
		// consumes ACTION_DOWN, so the touch listener below still gets the matching ACTION_UP even
		// though it returns false.
		imageView.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
			}
		});
		imageView.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				// While disabled, touches are passed on untouched and the image does not change.
				if (!enabled)
				{
					return false;
				}
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					imageView.setImageBitmap(pressedBitmap);
				}
				else if (event.getAction() == MotionEvent.ACTION_UP)
				{
					try {
						imageView.setImageBitmap(selectedBitmap);
						// My-location is turned on before the fix is read. If there is no fix yet,
						// the method returns with the selected image restored and the camera left
						// where it was.
						controller.setMyLocationEnabled(true);
						
						Location location = controller.getMyLocation();
						if(location == null){
							return false;
						}
						LatLng loc = new LatLng(location.getLatitude(), location.getLongitude());
						controller.showMyLocation(location);

						// Builds a camera update centred on the fix that keeps the controller's
						// current zoom level.
						CameraUpdate mCameraUpdate = new CameraUpdate(
								m.a(loc, controller.getZoomLevel()));
						controller.moveCamera(mCameraUpdate);
						
						
					} catch (Exception e) {
						LogUtil2.logError(e, "LocationView", "onTouch");
					}
				}
				return false;
			}
		});

		addView(imageView);

	}

	public final void destroy()
	{
		try
		{
			if (selectedBitmap != null)
				selectedBitmap.recycle();
			if (pressedBitmap != null)
				pressedBitmap.recycle();
			if (unselectedBitmap != null)
				unselectedBitmap.recycle();
			selectedBitmap = null;
			pressedBitmap = null;
			unselectedBitmap = null;
		}
		catch (Exception e)
		{
			LogUtil2.logError(e, "LocationView", "destory");
		}
	}

	/**
	 * Sets the flag the touch listener checks and shows the selected image when true or the
	 * unselected one when false. postInvalidate allows the call from a thread other than the UI
	 * thread.
	 */
	public final void setLocationEnabled(boolean b)
	{
		enabled = b;
		if (b) {
			imageView.setImageBitmap(selectedBitmap);
		} else {
			imageView.setImageBitmap(unselectedBitmap);
		}
		imageView.postInvalidate();
	}
}
