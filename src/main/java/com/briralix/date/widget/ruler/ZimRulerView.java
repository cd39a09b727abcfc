/*
 * Horizontal ruler that the user drags or flings to pick a value between a minimum and a maximum.
 * setValue fixes the range, tick count and scroll bounds. Touch moves and Scroller fling steps
 * both feed a signed delta into applyScrollOffset, which clamps scrollOffset and recomputes the
 * value; a release or the end of a fling goes through snapToNearestTick, which rounds to a whole
 * tick. onDraw places tick i at scrollOffset + centerX + i * tickSpacing, so the tick under the
 * center is the current value, and each drag, fling step and snap reports the value to the
 * listener.
 */
package com.briralix.date.widget.ruler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.briralix.date.R;

public class ZimRulerView extends View {
    private Paint linePaint;
    private Paint textPaint;
    private Scroller scroller;
    /**
     * Pixel shift of tick 0 relative to the view center: 0 puts minValue at the center, and the
     * shift grows more negative as the value rises, kept within [minOffset, 0].
     */
    private float scrollOffset;

    private float currentValue = 50f;

    private float maxValue = 200f;
    private float minValue = 100f;
    /**
     * After setValue this holds ten times the requested step as a whole number, and each tick
     * stands for step / 10, so a requested step of 0.1 is stored as 1 and one tick adds 0.1.
     */
    private float step = 1f;

    /**
     * Most negative allowed scrollOffset, where the last tick sits at the center; only setValue
     * sets it.
     */
    private int minOffset;
    private float tickSpacing = 5;
    private float lineStrokeWidth = 4;
    private float longTickHeight = 420;
    private float middleTickHeight = 30;
    private float shortTickHeight = 17;
    private float textMargin = 10;
    private boolean alphaFadeEnabled = false;
    private float textSize = 30;
    private float textOffset;

    private int lineColor = Color.GRAY;
    private int textColor = Color.BLACK;

    private int viewWidth;
    /**
     * Stays 0 until setValue runs, so onDraw draws no ticks before that.
     */
    private int tickCount;

    private int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private int lastX;
    /**
     * Pixels still to subtract from scrollOffset, computed as previous x minus new x, so a drag to
     * the right is negative and moves toward lower values.
     */
    private int scrollDelta;
    private ValueChangeListener valueChangeListener;
    public ZimRulerView(Context context) {
        this(context, null);
    }

    public ZimRulerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimRulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initFromAttributes(context, attrs);
    }

    protected void initFromAttributes(Context context, AttributeSet attrs) {
        scroller = new Scroller(context);  // 初始化滚动器
        tickSpacing = dpToPx(25);          // 设置刻度之间的间距为25
        lineStrokeWidth = dpToPx(2);       // 设置线条宽度为2
        longTickHeight = dpToPx(100);      // 设置长刻度高度为100
        middleTickHeight = dpToPx(60);    // 设置中刻度高度为60
        shortTickHeight = dpToPx(40);     // 设置短刻度高度为40
        textOffset = dpToPx(40);           // 设置文字偏移量为40


        // Most attributes fall back to the dp defaults above, but the value, range and step fall
        // back to fixed literals, and step here is the raw attribute, not scaled by ten as
        // setValue does.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView);
        alphaFadeEnabled = typedArray.getBoolean(R.styleable.RulerView_alphaGradualChangeEnable, alphaFadeEnabled);
        tickSpacing = (float) typedArray.getDimension(R.styleable.RulerView_tickSpace, tickSpacing);
        lineStrokeWidth = (float) typedArray.getDimension(R.styleable.RulerView_lineStrokeWidth, lineStrokeWidth);
        longTickHeight = (float) typedArray.getDimension(R.styleable.RulerView_longLineHeight, longTickHeight);
        middleTickHeight = (float) typedArray.getDimension(R.styleable.RulerView_middleLineHeight, middleTickHeight);
        shortTickHeight = (float) typedArray.getDimension(R.styleable.RulerView_shortLineHeight, shortTickHeight);
        lineColor = typedArray.getColor(R.styleable.RulerView_lineColor, lineColor);
        textSize = (float) typedArray.getDimension(R.styleable.RulerView_textSize, textSize);
        textColor = typedArray.getColor(R.styleable.RulerView_textColor, textColor);
        textMargin = typedArray.getDimension(R.styleable.RulerView_textMargin, textMargin);
        currentValue = typedArray.getFloat(R.styleable.RulerView_currentValue, 0);
        minValue = typedArray.getFloat(R.styleable.RulerView_minValue, 0);
        maxValue = typedArray.getFloat(R.styleable.RulerView_maxValue, 100);
        step = typedArray.getFloat(R.styleable.RulerView_step, 0.1f);
        minFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();  // 设置最小滑动速度

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);   // 初始化文字画笔
        textPaint.setTextSize(textSize);        // 设置文字大小
        textPaint.setColor(textColor);          // 设置文字颜色
        textOffset = getTextHeight(textPaint);  // 计算文字偏移量

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);        // 初始化线条画笔
        linePaint.setStrokeWidth(lineStrokeWidth); // 设置线条宽度
        linePaint.setColor(lineColor);             // 设置线条颜色
    }


    // 当滑动停止时，选择最近刻度的数值
    private void snapToNearestTick() {
        // Applies the last pending delta before rounding, so the final finger or fling movement
        // still counts.
        scrollOffset = scrollOffset - scrollDelta;
        if (scrollOffset <= minOffset) {
            scrollOffset = minOffset;
        } else if (scrollOffset >= 0) {
            scrollOffset = 0;
        }
        // lastX must be 0 here because the fling started right after begins at x = 0, so
        // computeScroll measures its deltas from the same origin.
        lastX = 0;
        scrollDelta = 0;

        // 将滚动的偏移量转换为刻度值
        float moveCount = Math.abs(scrollOffset) * 1.0f / tickSpacing;
        // e.g. tickSpacing 25, scrollOffset -137 and stored step 1 give moveCount 5.48, which
        // rounds to 5, so the value is minValue + 0.5.
        currentValue = minValue + Math.round(moveCount) * step / 10;

        // 将刻度值转换回对应的滚动偏移量
        scrollOffset = (minValue - currentValue) * 10 / step * tickSpacing;
        notifyValueChanged(); // 通知值变化
        postInvalidate(); // 请求重绘视图
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = viewWidth / 2;  // 视图中心的X坐标
        String tickLabel;
        float textWidth;
        float textX;
        float textY;

        int alpha = 0;
        // 遍历绘制每个刻度线和数字
        for (int i = 0; i < tickCount; i++) {
            // Ticks left of 0 or right of the view width are skipped, so only visible ticks are
            // drawn.
            float offset = scrollOffset + centerX + i * tickSpacing;
            if (offset < 0) continue;
            if (offset > viewWidth) continue;

            // Every tenth tick is long and labelled, every other fifth tick is middle height, and
            // the rest are short.
            int mod = i % 10;  // 判断长刻度或短刻度

            float lineHeight;
            if (mod == 0) {
                lineHeight = longTickHeight; // 长刻度线高度
            } else if (i % 5 == 0) {
                lineHeight = middleTickHeight; // 中刻度线高度
            } else {
                lineHeight = shortTickHeight; // 短刻度线高度
            }

            if (alphaFadeEnabled) { // 计算基于距离中心的透明度
                float distance = Math.abs(offset - centerX);
                // Fades with the square of closeness to the center, e.g. centerX 500 and distance
                // 250 give factor 0.5 and alpha 63, while a tick at either edge gets 0.
                float alphaFactor = 1.0f - distance / centerX;
                alpha = (int) (255 * alphaFactor * alphaFactor);
                linePaint.setAlpha(alpha);
            }

            canvas.drawLine(offset, 0, offset, lineHeight, linePaint);  // 绘制刻度线
            if (mod == 0) {
                // The label is truncated to an int, e.g. minValue 100.5, stored step 1 and i 10
                // give 101.5, shown as 101.
                tickLabel = String.valueOf((int) (minValue + i * step / 10));  // 绘制刻度标签
                if (alphaFadeEnabled) {
                    textPaint.setAlpha(alpha);
                }
                textWidth = textPaint.measureText(tickLabel);
                textX = offset - textWidth / 2;
                // textOffset is the full font height from getTextHeight, so the baseline sits one
                // text height below the margin under the tick.
                textY = lineHeight + textMargin + textOffset;
                canvas.drawText(tickLabel, textX, textY, textPaint);
            }

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) viewWidth = w;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        int x = (int) event.getX();
        // The tracker is created on the first event and then receives every event, which
        // startFling relies on for its velocity.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = x;
                scrollDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                scrollDelta = lastX - x;  // 计算滚动偏移量
                applyScrollOffset();      // 应用滚动偏移量
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                scrollDelta = lastX - x;  // 仅计算尚未应用的偏移量
                snapToNearestTick();    // 将滚动到最接近的刻度位置
                startFling();           // 开始惯性滑动
                // Returning false skips the lastX update below, since snapToNearestTick has
                // already reset lastX to 0 for the fling.
                return false;
        }
        // Keeps lastX at the latest x so each MOVE delta covers only the motion since the previous
        // event.
        lastX = x;
        return true;
    }

    private void applyScrollOffset() {
        scrollOffset = scrollOffset - scrollDelta;
        // Reaching either end zeroes the delta and stops the scroller, so a fling does not keep
        // pushing against the bound.
        if (scrollOffset <= minOffset) {
            scrollOffset = minOffset;
            scrollDelta = 0;
            scroller.forceFinished(true);
        } else if (scrollOffset >= 0) {
            scrollOffset = 0;
            scrollDelta = 0;
            scroller.forceFinished(true);
        }
        // 计算当前值。
        float moveCount = Math.abs(scrollOffset) * 1.0f / tickSpacing;
        // Unlike snapToNearestTick, the offset is left unrounded here so dragging stays smooth,
        // while the reported value still moves in whole ticks.
        currentValue = minValue + Math.round(moveCount) * step / 10;
        notifyValueChanged(); // 通知值变化。
        postInvalidate();    // 请求重绘视图。
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // 处理滚动动画。
        if (scroller.computeScrollOffset()) {
            // 滚动停止，获取最近的刻度，并更新刻度值。
            if (scroller.getCurrX() == scroller.getFinalX()) {
                // At the fling's final position the remaining delta goes through the snap, which
                // settles the ruler on a tick.
                scrollDelta = lastX - scroller.getCurrX();
                snapToNearestTick();
            } else {
                int currentX = scroller.getCurrX();
                scrollDelta = lastX - currentX;
                // applyScrollOffset posts an invalidate, and the next draw calls computeScroll
                // again, which advances the fling frame by frame.
                applyScrollOffset();
                lastX = currentX;
            }
        }
    }

    public void setOnValueChangeListener(ValueChangeListener valueChangeListener) {
        this.valueChangeListener = valueChangeListener;
    }

    public void setValue(float currentValue,float minValue, float maxValue, float step){
        this.currentValue = currentValue;
        this.maxValue = maxValue;
        this.minValue = minValue;
        // e.g. a step of 0.1 becomes 1 and a step of 0.5 becomes 5.
        this.step = (int) (step * 10);
        // e.g. min 100, max 200 and stored step 1 give (2000 - 1000) / 1 + 1 = 1001 ticks.
        this.tickCount = (int) ((maxValue * 10 - minValue * 10) / this.step) + 1;
        // With 1001 ticks and tickSpacing 25 this is -25000, which places the last tick at the
        // center.
        this.minOffset = (int) (-(this.tickCount - 1) * this.tickSpacing);
        // Centers the current value's tick, e.g. current 150, min 100, stored step 1 and
        // tickSpacing 25 give -12500.
        this.scrollOffset = (minValue - currentValue) / this.step * tickSpacing * 10;
        invalidate();
        setVisibility(View.VISIBLE);
    }

    private void notifyValueChanged() {
        if (valueChangeListener != null) {
            valueChangeListener.onValueChanged(currentValue);
        }
    }


    private void startFling() {
        velocityTracker.computeCurrentVelocity(1000);
        float currentVelocity = velocityTracker.getXVelocity();
        if (Math.abs(currentVelocity) > minFlingVelocity) {
            // The fling starts at x = 0 with unbounded limits; the ruler's own bounds are applied
            // later in applyScrollOffset.
            scroller.fling(0, 0, (int) currentVelocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
        }
    }

    // 按1:1换算并四舍五入取整
    public static int dpToPx(float dp) {
        // e.g. 2.4 gives 2 and 2.5 gives 3.
        return (int) (dp * 1 + 0.5f);
    }

    private float getTextHeight(Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        return fontMetrics.descent - fontMetrics.ascent;
    }


    public interface ValueChangeListener{
        void onValueChanged(float value);
    }

}
