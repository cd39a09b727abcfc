/*
 * Lets a subclass handle only an animation's end, because the start and repeat callbacks of
 * Animation.AnimationListener do nothing.
 */
package app.geo.coords;

import android.view.animation.Animation;

abstract class  AnimationEndAdapter implements Animation.AnimationListener{
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public abstract void onAnimationEnd(Animation animation);

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
