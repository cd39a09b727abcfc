/*
 * Stops user paging by refusing touch events. onInterceptTouchEvent never takes touches from the
 * child pages, so taps still reach them. onTouchEvent consumes none. The page changes only through
 * setCurrentItem.
 */
package com.briralix.date.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for the home tabs: swiping does not change the page, only setCurrentItem does.
 */
public class ZimViewPagerSlide extends ViewPager {

    public ZimViewPagerSlide(Context context) {
        super(context);
    }

    public ZimViewPagerSlide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
