/*
 * A ViewPager whose swiping is off by default: while scrollable is false it never intercepts, so
 * children still get touches, and it consumes touches reaching it without paging.
 * setScrollble(true) restores normal handling; programmatic page changes ignore the flag.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ZimNoscrollViewPager extends ViewPager {

    private boolean scrollable = false;

    public ZimNoscrollViewPager(Context context) {
        super(context);
    }

    public ZimNoscrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the touch so it is not passed on to the parent either.
        if (!scrollable)
            return true;
        else
            return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollable)
            return false;
        else
            return super.onInterceptTouchEvent(event);
    }

    public void setScrollble(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
