/*
 * An outer RecyclerView that declines to intercept gestures whose accumulated movement is mostly
 * horizontal, leaving them to its children, and otherwise uses RecyclerView's own interception.
 * Movement is summed per axis as absolute distances from ACTION_DOWN.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ZimOutRecyclerView extends RecyclerView {
    public ZimOutRecyclerView(Context context) {
        super(context);
    }
    public ZimOutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZimOutRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    float lastX;
    float lastY;
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        float x = ev.getX();
        float y = ev.getY();
        switch(action) {
            case MotionEvent.ACTION_DOWN:
                // Sums restart on every DOWN, so each gesture is judged alone.
                accumulatedY = 0;
                accumulatedX = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Absolute steps are added, so back-and-forth motion counts: x steps of +10 and
                // -10 sum to 20, which beats a y total of 5 and counts as horizontal.
                accumulatedX += Math.abs(x - lastX);
                accumulatedY += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // With non-negative sums the result is e when horizontal movement is larger,
                // otherwise d, or u when nothing moved, so horizontal dominance alone returns
                // false.
                int direction = getScrollDirection(accumulatedX, accumulatedY);
                switch (direction) {
                    case l:
                    case e:
                        return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    float accumulatedX;
    float accumulatedY;
    private static final int u = 117;
    private static final int d = 100;
    private static final int e = 114;
    private static final int l = 108;

    /**
     * 手指滑动的方向
     */
    private  int getScrollDirection(float dx,float dy){
        if(Math.abs(dx)>Math.abs(dy)){
            return dx >0?e:l;
        }else{
            return dy>0?d:u;
        }
    }

}
