/*
 * Vertical pair of zoom-in and zoom-out image buttons, each with three asset bitmaps scaled on
 * load. A touch listener shows the pressed image while a finger is down and, on release, sets both
 * images for the next level and animates the camera. At the zoom limit it returns false, so the
 * tap reaches the click listener, which updates images and calls the interaction controller
 * instead. updateZoomButtons shows the unselected image on whichever button sits at its limit;
 * recycleBitmaps releases all six images.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.amap.api.mapcore2d.m;
import com.amap.api.maps2d.CameraUpdate;

final class ZoomControllerView extends LinearLayout {

    /**
     * Selected images mark a usable button, unselected ones a button at its zoom limit, pressed
     * ones a button held down.
     */
    private Bitmap zoomInSelected;
    private Bitmap zoomInUnselected;
    private Bitmap zoomOutSelected;
    private Bitmap zoomOutUnselected;
    private Bitmap zoomInPressed;
    private ImageView zoomInView;
    private Bitmap zoomOutPressed;
    private ImageView zoomOutView;
    private MapInteractionController zoomListener;
    private MapView2 mapController;
    /**
     * Stored by setPlacement and returned by getPlacement.
     */
    private int placement = 0;

    /**
     * The listener receives click-driven zooms; the controller supplies the zoom limits and
     * animates camera changes on touch release.
     */
    public ZoomControllerView(Context context, MapInteractionController listener, MapView2 controller) {
        super(context);
        this.setWillNotDraw(false);
        this.zoomListener = listener;
        this.mapController = controller;

        // A throw at any step is logged and stops setup, so later bitmaps and views may be
        // missing.
        try {
            this.zoomInSelected = MapUtils.loadAssetBitmap("zoomin_selected2d.png");
            this.zoomInSelected = MapUtils.scaleBitmap(this.zoomInSelected, MapConfig.bitmapScale);
            this.zoomInUnselected = MapUtils.loadAssetBitmap("zoomin_unselected2d.png");
            this.zoomInUnselected = MapUtils.scaleBitmap(this.zoomInUnselected, MapConfig.bitmapScale);
            this.zoomOutSelected = MapUtils.loadAssetBitmap("zoomout_selected2d.png");
            this.zoomOutSelected = MapUtils.scaleBitmap(this.zoomOutSelected, MapConfig.bitmapScale);
            this.zoomOutUnselected = MapUtils.loadAssetBitmap("zoomout_unselected2d.png");
            this.zoomOutUnselected = MapUtils.scaleBitmap(this.zoomOutUnselected, MapConfig.bitmapScale);
            this.zoomInPressed = MapUtils.loadAssetBitmap("zoomin_pressed2d.png");
            this.zoomOutPressed = MapUtils.loadAssetBitmap("zoomout_pressed2d.png");
            this.zoomInPressed = MapUtils.scaleBitmap(this.zoomInPressed, MapConfig.bitmapScale);
            this.zoomOutPressed = MapUtils.scaleBitmap(this.zoomOutPressed, MapConfig.bitmapScale);
            this.zoomInView = new ImageView(context);
            this.zoomInView.setImageBitmap(this.zoomInSelected);
            // Below the maximum the touch listener consumes the release, so a tap normally reaches
            // this listener only at or above the maximum.
            this.zoomInView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ZoomControllerView.this.zoomOutView.setImageBitmap(ZoomControllerView.this.zoomOutSelected);
                    // The maximum is truncated to int; e.g. max 19 and zoom 18: 18 > 17, so
                    // zoom-in shows unselected.
                    if (ZoomControllerView.this.mapController.getZoomLevel() > (int) ZoomControllerView.this.mapController.getMaxZoomLevel() - 2) {
                        ZoomControllerView.this.zoomInView.setImageBitmap(ZoomControllerView.this.zoomInUnselected);
                    } else {
                        ZoomControllerView.this.zoomInView.setImageBitmap(ZoomControllerView.this.zoomInSelected);
                    }

                    // Resets both images from the level one step ahead; e.g. zoom 18 with max 19
                    // gives 19, which leaves zoom-in unselected.
                    ZoomControllerView.this.updateZoomButtons(ZoomControllerView.this.mapController.getZoomLevel() + 1.0F);
                    ZoomControllerView.this.zoomListener.zoomInDefault();
                }
            });
            this.zoomOutView = new ImageView(context);
            this.zoomOutView.setImageBitmap(this.zoomOutSelected);
            this.zoomOutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ZoomControllerView.this.zoomInView.setImageBitmap(ZoomControllerView.this.zoomInSelected);
                    // Uses the level one step down, so at or below the minimum zoom-out shows
                    // unselected.
                    ZoomControllerView.this.updateZoomButtons(ZoomControllerView.this.mapController.getZoomLevel() - 1.0F);
                    // E.g. min 3 and zoom 4: 4 < 5, so zoom-out shows unselected.
                    if (ZoomControllerView.this.mapController.getZoomLevel() < (int) ZoomControllerView.this.mapController.getMinZoomLevel() + 2) {
                        ZoomControllerView.this.zoomOutView.setImageBitmap(ZoomControllerView.this.zoomOutUnselected);
                    } else {
                        ZoomControllerView.this.zoomOutView.setImageBitmap(ZoomControllerView.this.zoomOutSelected);
                    }

                    ZoomControllerView.this.zoomListener.zoomOut(0);
                }
            });
            this.zoomInView.setOnTouchListener(new OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // At or above the maximum every event goes to the view's own handling, so its
                    // click listener runs on release.
                    if (ZoomControllerView.this.mapController.getZoomLevel() >= ZoomControllerView.this.mapController.getMaxZoomLevel()) {
                        return false;
                    } else {
                        // 0 and 1 are MotionEvent.ACTION_DOWN and ACTION_UP; the down event
                        // returns false below so the view still sees the press.
                        if (event.getAction() == 0) {
                            ZoomControllerView.this.zoomInView.setImageBitmap(ZoomControllerView.this.zoomInPressed);
                        } else if (event.getAction() == 1) {
                            ZoomControllerView.this.zoomInView.setImageBitmap(ZoomControllerView.this.zoomInSelected);
                            ZoomControllerView.this.updateZoomButtons(ZoomControllerView.this.mapController.getZoomLevel() + 1.0F);

                            try {
                                // A RemoteException is logged, and the release still counts as
                                // handled.
                                ZoomControllerView.this.mapController.animateCamera(new CameraUpdate(m.b()));
                            } catch (RemoteException e) {
                                MapUtils.logException(e, "ZoomControllerView", "ontouch");
                            }

                            return true;
                        }

                        // Returning false leaves other events to the view's own handling. The
                        // release is consumed above, so the click listener does not zoom again.
                        return false;
                    }
                }
            });
            this.zoomOutView.setOnTouchListener(new OnTouchListener() {
                @Override
                public final boolean onTouch(View view, MotionEvent event) {
                    // Mirrors the zoom-in listener: at or below the minimum, events go to the view
                    // and its click listener.
                    if (ZoomControllerView.this.mapController.getZoomLevel() <= ZoomControllerView.this.mapController.getMinZoomLevel()) {
                        return false;
                    } else {
                        if (event.getAction() == 0) {
                            ZoomControllerView.this.zoomOutView.setImageBitmap(ZoomControllerView.this.zoomOutPressed);
                        } else if (event.getAction() == 1) {
                            ZoomControllerView.this.zoomOutView.setImageBitmap(ZoomControllerView.this.zoomOutSelected);
                            ZoomControllerView.this.updateZoomButtons(ZoomControllerView.this.mapController.getZoomLevel() - 1.0F);

                            try {
                                ZoomControllerView.this.mapController.animateCamera(new CameraUpdate(m.c()));
                            } catch (RemoteException e) {
                                MapUtils.logException(e, "ZoomControllerView", "onTouch");
                            }

                            return true;
                        }

                        return false;
                    }
                }
            });
            this.zoomInView.setPadding(0, 0, 20, -2);
            this.zoomOutView.setPadding(0, 0, 20, 20);
            // 1 is LinearLayout.VERTICAL, stacking zoom-in above zoom-out in the order they are
            // added.
            this.setOrientation(1);
            this.addView(this.zoomInView);
            this.addView(this.zoomOutView);
        } catch (Throwable e) {
            MapUtils.logException(e, "ZoomControllerView", "ZoomControllerView");
        }

    }

    /**
     * Recycles each non-null bitmap, then nulls all six fields; any failure is logged.
     */
    public final void recycleBitmaps() {
        try {
            if (this.zoomInSelected != null) {
                this.zoomInSelected.recycle();
            }

            if (this.zoomInUnselected != null) {
                this.zoomInUnselected.recycle();
            }

            if (this.zoomOutSelected != null) {
                this.zoomOutSelected.recycle();
            }

            if (this.zoomOutUnselected != null) {
                this.zoomOutUnselected.recycle();
            }

            if (this.zoomInPressed != null) {
                this.zoomInPressed.recycle();
            }

            if (this.zoomOutPressed != null) {
                this.zoomOutPressed.recycle();
            }

            this.zoomInSelected = null;
            this.zoomInUnselected = null;
            this.zoomOutSelected = null;
            this.zoomOutUnselected = null;
            this.zoomInPressed = null;
            this.zoomOutPressed = null;
        } catch (Exception e) {
            MapUtils.logException(e, "ZoomControllerView", "destory");
        }

    }

    /**
     * Compares zoom with both limits: strictly between shows both selected, at or below the
     * minimum makes zoom-out unselected, at or above the maximum makes zoom-in unselected. E.g.
     * min 3, max 19: zoom 3 disables zoom-out, 10 leaves both, 19 disables zoom-in.
     */
    public final void updateZoomButtons(float zoom) {
        try {
            if (zoom < this.mapController.getMaxZoomLevel() && zoom > this.mapController.getMinZoomLevel()) {
                this.zoomInView.setImageBitmap(this.zoomInSelected);
                this.zoomOutView.setImageBitmap(this.zoomOutSelected);
            } else if (zoom <= this.mapController.getMinZoomLevel()) {
                this.zoomOutView.setImageBitmap(this.zoomOutUnselected);
                this.zoomInView.setImageBitmap(this.zoomInSelected);
            } else if (zoom >= this.mapController.getMaxZoomLevel()) {
                this.zoomInView.setImageBitmap(this.zoomInUnselected);
                this.zoomOutView.setImageBitmap(this.zoomOutSelected);
            }
        } catch (Throwable e) {
            MapUtils.logException(e, "ZoomControllerView", "setZoomBitmap");
        }

    }

    /**
     * Removes and re-adds both views, keeping zoom-in first; the stored value does not change the
     * order.
     */
    public final void setPlacement(int placement) {
        this.placement = placement;
        this.removeView(this.zoomInView);
        this.removeView(this.zoomOutView);
        this.addView(this.zoomInView);
        this.addView(this.zoomOutView);
    }

    public final int getPlacement() {
        return this.placement;
    }
}
