// Stand-in for AMap's internal frame animator (no registry serves it): runs a step every frameInterval milliseconds on the main looper until duration
// has passed, then finishes; stop() cancels it.
package com.amap.api.col.search;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class Animation2 {
    protected int duration;
    protected int frameInterval;
    private boolean running;
    private long startTime;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!Animation2.this.running) {
                return;
            }
            advance();
            applyScaleStep();
            if (SystemClock.uptimeMillis() - Animation2.this.startTime >= Animation2.this.duration) {
                Animation2.this.running = false;
                onFinish();
                finishAnimation();
            } else {
                Animation2.this.handler.postDelayed(this, Animation2.this.frameInterval);
            }
        }
    };

    public Animation2(int duration, int frameInterval) {
        this.duration = duration;
        this.frameInterval = frameInterval;
    }

    protected void advance() {
    }

    protected void applyScaleStep() {
    }

    protected void onFinish() {
    }

    protected void finishAnimation() {
    }

    protected void onCancel() {
    }

    public void start() {
        this.running = true;
        this.startTime = SystemClock.uptimeMillis();
        this.handler.post(this.frame);
    }

    public boolean isRunning() {
        return this.running;
    }

    public void stop() {
        if (this.running) {
            this.running = false;
            this.handler.removeCallbacks(this.frame);
            onCancel();
        }
    }

    public void reset() {
        this.running = false;
        this.handler.removeCallbacks(this.frame);
    }
}
