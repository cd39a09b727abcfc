/*
 * A SeekBar shown vertically: measuring and size callbacks swap width and height so the stock
 * horizontal logic runs along the long axis, and drawing rotates the canvas -90 degrees to display
 * the result upright.
 */
package com.briralix.date.ijkplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class VSeekBar extends SeekBar {

    public VSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VSeekBar(Context context) {
        super(context);
    }

    public VSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        // 将SeekBar转问90度
        c.rotate(-90);
        // 将旋转后的视图移动回来
        c.translate(-getHeight(), 0);

        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Specs go in swapped and the result is swapped back, so the superclass lays the track out
        // along the height.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // 一定要这这里宽高颠倒过来
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // SeekBar places the thumb along the narrow width; place it again along the height.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // 宽高互换
        super.onSizeChanged(h, w, oldw, oldh);

    }
}
