/*
 * Draws a centred text label, by default a countdown string, flanked by ten rounded bars on each
 * side mirrored around the text. Bar heights are copied from barHeights into barHeightList at
 * construction and scaled by strokeWidth; wave colour, stroke width, text size and text colour
 * come from the LineWaveVoiceView attributes read by index. setText may be called off the UI
 * thread because it redraws through postInvalidate.
 */
package com.briralix.date.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.briralix.date.R;

import java.util.LinkedList;
import java.util.List;

public class ZimLineWaveVoiceView extends View {

    private String text = " 倒计时 0:08 ";
    private Paint paint;
    private int waveLevel = 7;
    /**
     * onDraw reads indices 0 to 9, so the list must hold at least ten heights.
     */
    private int[] barHeights = new int[] {2, 3, 4, 3, 2, 2, 2,2,2,2};
    private boolean animating = false;
    private int barGap = 2;
    private int defaultStrokeWidth = 9;
    private float strokeWidth;
    LinkedList<Integer> barHeightList = new LinkedList<>();
    private int waveColor;
    private int textColor;
    private float textSize;
    private RectF rightRect = new RectF();
    private RectF leftRect = new  RectF();

    public ZimLineWaveVoiceView(Context context) {
        this(context, null);
    }

    /**
     * Clearing first makes a refill replace the heights instead of appending.
     */
    private void fillList(List<Integer> list, int[] array) {
        list.clear();
        for (int i = 0; i < array.length; i++) {
            list.add(array[i]);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the view in pixels, with integer division.
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        paint.setStrokeWidth(0.0f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);

        // Half the text width, so the text spans x - textLength to x + textLength and the bars
        // start just outside it.
        float textLength = paint.measureText(text) / 2;
        //文字垂直中心居中
        canvas.drawText(text, x - textLength,
                y - (paint.ascent() + paint.descent()) / 2, paint);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        // Right bar i spans x+textLength+(2i+1)·sw to x+textLength+(2i+2)·sw, so each bar and gap
        // is one strokeWidth wide, and the left bar mirrors it; with sw 9, textLength 60, x 200, i
        // 0 the right bar is 269 to 278 and the left 122 to 131, and height 2 gives 18 px centred
        // on y.
        for (int i = 0; i < 10; i++) {
            int bheight = barHeightList.get(i);

            //右侧的波形
            rightRect.left = x + textLength + i * 2 * strokeWidth + strokeWidth;
            rightRect.top = y - bheight * strokeWidth / 2.0f;
            rightRect.right = x + textLength + 2 * strokeWidth + i * 2 * strokeWidth;
            rightRect.bottom = y + bheight * strokeWidth / 2.0f;

            //左侧的波形

            leftRect.left = x - textLength - strokeWidth * 2 - i * 2 * strokeWidth;
            leftRect.top = y - bheight * strokeWidth / 2.0f;
            leftRect.right = x - textLength - strokeWidth - i * 2 * strokeWidth;
            leftRect.bottom = y + barHeightList.get(i) * strokeWidth / 2.0f;
            // Corner radius is a fixed 6 px and does not scale with strokeWidth.
            canvas.drawRoundRect(rightRect, 6, 6, paint);
            canvas.drawRoundRect(leftRect, 6, 6, paint);
        }
    }

    /**
     * synchronized covers only the assignment; the redraw happens later on the UI thread.
     */
    public synchronized void setText(String text) {
        this.text = text;
        postInvalidate();
    }

    public ZimLineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimLineWaveVoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        fillList(barHeightList, barHeights);
        // Attributes are read by position 0 to 3 in the styleable, so that order must match its
        // declaration; defaults are a 9 px stroke and 42 px text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.LineWaveVoiceView);
        waveColor = array.getColor(0, Color.parseColor("#ff9c00"));
        strokeWidth = array.getDimension(1, defaultStrokeWidth);
        textSize = array.getDimension(3, 42);
        textColor = array.getColor(2, Color.parseColor("#666666"));
        // The TypedArray must be recycled once read.
        array.recycle();
    }
}
