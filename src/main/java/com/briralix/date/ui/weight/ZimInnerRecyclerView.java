/*
 * Lets a vertical RecyclerView nested in a scrolling parent decide, per move event, whether the
 * parent may take over the gesture. ACTION_DOWN records the touch point and blocks parent
 * interception; each ACTION_MOVE derives a direction from the offset to that point and, together
 * with the view's on-screen top and the maxY threshold from setMaxY, decides whether to release
 * the gesture. It also calls BottomListener whenever a scroll leaves it unable to scroll further
 * down.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ZimInnerRecyclerView extends RecyclerView {
    private float downX;
    private float downY;
    private int maxY;
    private BottomListener bottomListener;

    public ZimInnerRecyclerView(Context context) {
        super(context);
    }

    public ZimInnerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZimInnerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    //监听时候跟到底部了
    @Override
    public void onScrolled(int dx, int dy) {
        // This runs on every scroll step, so the listener can be called several times while the
        // list sits at the bottom.
        if (!canScrollVertically(1)) {
            if (bottomListener != null) {
                bottomListener.onReachBottom();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The raw action is compared, so only plain DOWN and MOVE codes enter the switch;
        // everything else goes straight to super.
        int action = ev.getAction();
        final float x = ev.getX();
        final float y = ev.getY();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the DOWN point, not the previous event: down at
                // (100,500), now at (110,420) gives dx 10, dy -80, so vertical wins and the
                // direction is u.
                float dx = x - downX;
                float dy = y - downY;
                int direction = getScrollDirection(dx, dy);
                int[] location = new int[]{0, 0};
                getLocationOnScreen(location);
                switch (direction) {
                    // For u, location[1] is the view's top in screen pixels; with maxY 300 and top
                    // at 600 the parent may intercept and the event is consumed here without
                    // reaching the list, so the outer content moves instead.
                    case u:
                        //如果uper mRecycleview没有滚动到一定位置 应该拦截用来让父父mRecycleview 和uper mRecycleview 滚动
                        if (location[1] > maxY) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                            return true;
                        } else {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    // Horizontal moves are always released to the parent.
                    case e:
                    case l:
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    // For d, the list keeps the gesture only while it still has content above to
                    // scroll back to; at its top the parent takes it.
                    case d:
                        if(canScrollVertically(-1)){
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }else{
                            getParent().requestDisallowInterceptTouchEvent(false);                        }
                        break;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Distinct tags returned by getScrollDirection; they are only compared for equality.
     */
    private static final int u = 117;
    private static final int d = 100;
    private static final int e = 114;
    private static final int l = 108;

    /**
     * 手指滑动的方向
     */
    private int getScrollDirection(float dx, float dy) {
        // Ties, including zero movement, fall into the vertical branch, where dy of 0 yields u.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx > 0 ? e : l;
        } else {
            return dy > 0 ? d : u;
        }
    }


    public void setNeedIntercepectListener(NeedInterceptListener listener) {
    }

    public void setOnBottomListener(BottomListener listener) {
        bottomListener = listener;
    }

    /**
     * Compared against the screen-space top from getLocationOnScreen; with the default 0, any
     * upward swipe releases the parent whenever the top is below the screen edge.
     */
    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public interface NeedInterceptListener {

    }

    public interface BottomListener {
        void onReachBottom();
    }
}
