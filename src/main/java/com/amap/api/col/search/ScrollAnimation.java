/*
 * Animates a scroll between two GeoPoint2 positions and hands each intermediate point to a
 * TileCallback. Each advance() turns the wall-clock time since the previous call into a fraction
 * of duration and moves x and y by that fraction of their total distance. On reaching the end it
 * stops, resets and notifies ListenerManager; when isRunning() is false it jumps straight to the
 * end point.
 */
package com.amap.api.col.search;

final class ScrollAnimation extends Animation2 {

    private GeoPoint2 startPoint;
    private GeoPoint2 endPoint;
    private int currentX;
    private int currentY;
    private int stepX;
    private int stepY;

    private int totalDeltaX;
    private int totalDeltaY;
    private long lastTime;
    private int duration;
    private TileCallback callback;
    private int stallCount;

    @Override
    protected final void onFinish() {
        this.callback.onCancelled();
        AnimationTracker.getInstance().notifyListeners();
        return;
    }

    @Override
    protected final void onCancel() {
        this.callback.onCancelled();
        MapOverlayHolder.getInstance().notifyListeners();
        return;
    }

    public ScrollAnimation(int duration, GeoPoint2 start, GeoPoint2 end, TileCallback callback) {
        super(duration, 10);

        this.startPoint = start;
        this.endPoint = end;
        this.currentX = (int) start.getX();
        this.currentY = (int) this.startPoint.getY();
        this.callback = callback;
        // Totals are unsigned distances; the direction of travel is decided later in clampStep by
        // comparing current with target.
        this.totalDeltaX = (int) Math.abs(end.getX() - this.startPoint.getX());
        this.totalDeltaY = (int) Math.abs(end.getY() - this.startPoint.getY());
        this.lastTime = System.currentTimeMillis();
        this.duration = duration;
    }


    // Moves current toward target by step, snapping to target once it is reached or passed.
    private int clampStep(int current, int target, int step) {
        int next;
        // Overshoot snaps to target, so x and y each land exactly on the end value and the
        // equality check in advance() can succeed.
        if (target > current) {
            next = current + step;
            if (next >= target) {
                stallCount = 0;
                return target;
            }
        } else {
            next = current - step;
            if (next <= target) {
                stallCount = 0;
                return target;
            }
        }
        return next;
    }

    @Override
    protected final void advance() {
        float factor;
        int duration = this.duration;
        long currentTime = System.currentTimeMillis();
        int elapsed = (int) (currentTime - this.lastTime);
        this.lastTime = currentTime;
        // Example: totalDeltaX 1000, duration 500, elapsed 20 gives factor 0.04 and stepX 40;
        // integer truncation can make a step 0, leaving that axis still for the frame.
        factor = (float) elapsed / duration;
        this.stepX = (int) (this.totalDeltaX * factor);
        this.stepY = (int) (this.totalDeltaY * factor);

        int limitX = (int) this.endPoint.getX();
        int limitY = (int) this.endPoint.getY();

        if (isRunning()) {
            // Counted on every running step and cleared in clampStep whenever an axis reaches its
            // target.
            this.stallCount = this.stallCount + 1;
            this.currentX = clampStep(this.currentX, limitX, this.stepX);
            this.currentY = clampStep(this.currentY, limitY, this.stepY);
            // GeoPoint2 takes y before x here.
            this.callback.onTileLoaded(new GeoPoint2(this.currentY, this.currentX, false));
            if (this.currentX == limitX && this.currentY == limitY) {
                stop();
                reset();
                ListenerManager.getInstance().notifyListeners();
            }
        } else {
            this.currentX = limitX;
            this.currentY = limitY;
            this.callback.onTileLoaded(new GeoPoint2(limitY, limitX, false));
        }
    }
}
