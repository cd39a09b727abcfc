/*
 * When the hiding animation ends, posts a MarkerViewSwapTask to a Handler, carrying the marker and
 * the replacement view the task will install.
 */
package app.geo.coords;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class MarkerViewSwapListener extends AnimationEndAdapter {
    final View view;
    final MarkerImpl markerImpl;

    MarkerViewSwapListener(MarkerImpl markerImpl, View view) {
        this.markerImpl = markerImpl;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        new Handler().post(new MarkerViewSwapTask(this));
    }
}
