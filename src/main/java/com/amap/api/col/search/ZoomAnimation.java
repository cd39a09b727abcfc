/*
 * Animates a zoom by stepping the projection's scale and applying a scale matrix about a pivot
 * each frame, then on finish commits the new zoom level and resets the scale to 1. startZoom
 * ignores a request equal to the previous one, and a request arriving mid-run restarts from the
 * scale the running animation was heading to. The restarting flag keeps the interrupted run from
 * committing or resetting anything.
 */
package com.amap.api.col.search;

import android.graphics.Matrix;
import android.graphics.Point;
import android.view.animation.Animation;

final class ZoomAnimation extends Animation2 {
    /**
     * Passed to the zoom controller on finish; hasPivot decides whether the map is re-anchored
     * around pivotX and pivotY.
     */
    public float zoomLevel = -1.0F;
    public boolean hasPivot = false;
    private boolean restarting = false;
    private MapViewImpl mapHost;
    private Animation.AnimationListener animationListener;
    private float scaleDelta;
    /**
     * Expected end scale of the current run, used as the start scale if startZoom restarts the
     * animation.
     */
    private float altScaleDelta;
    private float pivotX;
    private float pivotY;
    private float targetScale;
    private boolean zoomIn;

    public ZoomAnimation(MapViewImpl host, Animation.AnimationListener listener, int duration) {
        // Durations below 160 are raised to 160 before reaching the superclass; the field is then
        // halved.
        super(duration >= 160 ? duration : 160, 40);
        this.mapHost = host;
        this.animationListener = listener;
        this.duration /= 2;
    }

    private void prepareScale(float scale, boolean zoomIn, float pivotX, float pivotY) {
        this.zoomIn = zoomIn;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
        this.targetScale = scale;
        // The shared projection scale starts at the given value and each step adds to or subtracts
        // from it.
        this.mapHost.mediator.projection.scale = scale;
        if (zoomIn) {
            // Applied duration / frameInterval times, the total change equals targetScale: 1.0
            // grows to 2.0 zooming in, or shrinks by half, to 0.5, zooming out.
            this.scaleDelta = this.frameInterval * this.targetScale / (float) this.duration;
            this.altScaleDelta = this.targetScale * 2.0F;
        } else {
            this.scaleDelta = this.targetScale * 0.5F * (float) this.frameInterval / (float) this.duration;
            this.altScaleDelta = this.targetScale * 0.5F;
        }

    }

    @Override
    protected final void applyScaleStep() {
        try {
            if (this.mapHost != null && this.mapHost.mediator != null) {
                Matrix matrix;
                if (this.zoomIn) {
                    this.mapHost.mediator.projection.scale += this.scaleDelta;
                    matrix = new Matrix();
                    matrix.setScale(this.mapHost.mediator.projection.scale, this.mapHost.mediator.projection.scale, this.pivotX, this.pivotY);
                    this.mapHost.onScaleChanged(this.mapHost.mediator.projection.scale);
                } else {
                    this.mapHost.mediator.projection.scale -= this.scaleDelta;
                    matrix = new Matrix();
                    matrix.setScale(this.mapHost.mediator.projection.scale, this.mapHost.mediator.projection.scale, this.pivotX, this.pivotY);
                    this.mapHost.onScaleChanged(this.mapHost.mediator.projection.scale);
                }

                // The scale is cumulative, so the matrix holds the total scale about the pivot,
                // not this step's change.
                this.mapHost.applyMatrix(matrix);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    protected final void finishAnimation() {
        if (!this.restarting) {
            try {
                if (this.mapHost == null || this.mapHost.mediator == null) {
                    return;
                }

                this.mapHost.mediator.renderer.zooming = false;
                // Anchors the geographic point under the pivot at the pivot's screen position
                // before setZoom runs.
                if (this.hasPivot) {
                    int pivotLeft = (int) this.pivotX;
                    int pivotTop = (int) this.pivotY;
                    Point pivot = new Point(pivotLeft, pivotTop);
                    GeoPoint2 pivotPoint = this.mapHost.getProjection().fromScreenLocation((int) this.pivotX, (int) this.pivotY);
                    MapProjection projection = this.mapHost.mediator.projection;
                    projection.mapCenter = MapProjection.lonLatToMercator(pivotPoint);
                    this.mapHost.mediator.projection.screenCenter = pivot;
                    this.mapHost.mediator.mapState.setDirty(false);
                }

                this.mapHost.zoomController.setZoom(this.zoomLevel);
                this.animationListener.onAnimationEnd(null);
                // Moves the anchor back to the screen centre, using whatever point now lies there.
                if (this.hasPivot) {
                    int centerX = MapConfig.mapWidth / 2;
                    int centerY = MapConfig.mapHeight / 2;
                    Point center = new Point(centerX, centerY);
                    Projection screenProjection = this.mapHost.getProjection();
                    int screenX = MapConfig.mapWidth / 2;
                    GeoPoint2 centerPoint = screenProjection.fromScreenLocation(screenX, MapConfig.mapHeight / 2);
                    MapProjection projection = this.mapHost.mediator.projection;
                    projection.mapCenter = MapProjection.lonLatToMercator(centerPoint);
                    this.mapHost.mediator.projection.screenCenter = center;
                    this.mapHost.mediator.mapState.setDirty(false);
                }

                this.mapHost.mediator.projection.scale = 1.0F;
                MultiTouchDetector.scaleFactor = 1.0F;
                this.mapHost.mediator.setAutoRefresh(true);
                MapOverlayHolder.getInstance().refresh();
            } catch (Exception e) {
                MapUtils.logException(e, "ZoomCtlAnim", "onStop");
            }

            // Runs even after a logged exception, restoring the minimum duration for the next run.
            this.duration = 160;
        }
    }

    @Override
    protected final void onCancel() {
        this.finishAnimation();
    }

    public final void startZoom(float zoom, boolean zoomIn, float pivotX, float pivotY) {
        MapViewImpl host = this.mapHost;
        float[] history = host.zoomHistory;
        // zoomHistory keeps the previous and current requested zoom; a repeat of the same value
        // returns before anything changes.
        history[0] = history[1];
        history[1] = zoom;
        if (history[0] == history[1]) {
            return;
        }

        host.mediator.setAutoRefresh(host.isAutoRefresh());
        if (this.isRunning()) {
            // Set around stop() so finishAnimation does nothing if reached; the new run starts
            // from altScaleDelta.
            this.restarting = true;
            this.stop();
            this.prepareScale(this.altScaleDelta, zoomIn, pivotX, pivotY);
            this.mapHost.mediator.renderer.beginZoom();
            this.mapHost.mediator.renderer.zooming = true;
            this.animationListener.onAnimationStart(null);
            super.start();
            this.restarting = false;
        } else {
            // The halved duration is raised to at least 160 here, but not on a restart.
            if (this.duration < 160) {
                this.duration = 160;
            }

            this.prepareScale(this.mapHost.getScale(), zoomIn, pivotX, pivotY);
            this.mapHost.mediator.renderer.beginZoom();
            this.mapHost.mediator.renderer.zooming = true;
            this.animationListener.onAnimationStart(null);
            super.start();
        }

    }

    public final void setDuration(int duration) {
        // Halved like the constructor's value; startZoom raises it to 160 if lower.
        this.duration = duration / 2;
    }
}
