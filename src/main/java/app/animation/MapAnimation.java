/*
 * Base class that drives a map animation from a Scroller ticking on a Handler every 5 ms. start()
 * builds the Scroller for the chosen interpolator, calls onAnimationStart and schedules the first
 * frame. Each frame passes the change in eased progress to onAnimationStep. When the Scroller
 * finishes, onAnimationEnd runs and the callback's onFinish fires. cancel() stops the frame loop
 * and reports onCancel instead. Subclasses apply each increment to the map.
 */
package app.animation;

import app.map.control.MapEngine;
import app.map.control.MapView2;

import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.tencent.tencentmap.mapsdk.map.CancelableCallback;

public abstract class MapAnimation {

	protected MapEngine map;
	protected MapView2 mapController;
	protected long duration;
	protected InterpolatorType interpolator = InterpolatorType.ACCELERATE_DECELERATE;
	protected CancelableCallback callback;
	
	private Handler handler = new Handler();
	/**
	 * Created fresh in each start() call, so the interpolator must be set before start.
	 */
	private Scroller scroller;
	
	/**
	 * Eased fraction seen on the previous frame, used to turn the absolute fraction into a
	 * per-frame increment.
	 */
	private float lastProgress = 0;
	private boolean running = false;
	/**
	 * Running sum of increments; once it reaches 1.0 no more steps are applied, and onAnimationEnd
	 * puts the map on its exact target.
	 */
	private double progress = 0;
	private Runnable frameRunnable = new Runnable() {

		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {

				// The Scroller runs X from 0 to 10000, so this maps it to a 0–1 eased fraction;
				// e.g. X 2500 gives 0.25.
				float function = scroller.getCurrX() * 1.0f / 10000.0f;
				float delta = function - lastProgress;
				progress += delta;

				if (progress < 1.0)
					onAnimationStep(delta);
				

				lastProgress = function;

				// A cancel clears running, so the loop stops here even if a frame was already
				// executing.
				if (running)
					handler.postDelayed(frameRunnable, 5);

				// Keeps the renderer in animating mode for each frame until the end or cancel
				// branch clears it.
				map.getRenderer().setAnimating(true);

			} else {

				{
					onAnimationEnd();
					CancelableCallback cb = callback;
					if(cb != null) cb.onFinish();
					running = false;
					map.getRenderer().setAnimating(false);
				}
			}
		}
	};

	public MapAnimation(MapEngine map, long duration, CancelableCallback cb) {

		this.map = map;
		mapController = map.getMapView();
		this.duration = duration;
		callback = cb;
	}

	public final void cancel() {
		if (running) {

			running = false;
			handler.removeCallbacks(frameRunnable);
			CancelableCallback cb = callback;
			if(cb != null) cb.onCancel();
			map.getRenderer().setAnimating(false);

			onAnimationCancel();
		}
	}

	public void setInterpolator(InterpolatorType type) {

		interpolator = type;
	}

	public final void start() {

		switch (interpolator) {
		case ACCELERATE:
			scroller = new Scroller(MapEngine.getContext(), new AccelerateInterpolator());
			break;

		case DECELERATE:
			scroller = new Scroller(MapEngine.getContext(), new DecelerateInterpolator());
			break;

		case ACCELERATE_DECELERATE:
			scroller = new Scroller(MapEngine.getContext(), new AccelerateDecelerateInterpolator());
			break;

		default:
			scroller = new Scroller(MapEngine.getContext());
			break;
		}

		onAnimationStart();
		running = true;
		// Scrolling over a fixed 10000 units gives a fine-grained fraction while the interpolator
		// shapes its timing.
		scroller.startScroll(0, 0, 10000, 0, (int) duration);
		handler.postDelayed(frameRunnable, 5);
		map.refresh(false, false);
	}
	
	protected abstract void onAnimationStart();
	protected abstract void onAnimationStep(float progress);
	protected abstract void onAnimationEnd();
	protected abstract void onAnimationCancel();
	
	public enum InterpolatorType {

		ACCELERATE,
		DECELERATE, 
		ACCELERATE_DECELERATE
	}

}
