/*
 * Lays out the items as fixed-height rows in a vertical LinearLayout, with offset empty rows at
 * each end so the first and last items can reach the middle slot. The view height is forced to
 * 2*offset+1 rows, so scrollY divided by the row height is the index shown in the middle. While
 * scrolling, only the colors follow. When a touch ends, a polling runnable waits for the fling to
 * stop, then selects the nearest row, notifies the listener and snaps to it.
 */
package com.briralix.date.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of strings. It shows offset rows above and below the selected row; scrolling
 * stops on a row, which becomes the selection and is reported to the listener.
 */
public class ZimWheelView extends ScrollView {
    private static final int SELECTED_COLOR = Color.parseColor("#E91E63");
    private static final int NORMAL_COLOR = Color.parseColor("#BBBBBB");

    private final LinearLayout views;
    private final Paint linePaint = new Paint();
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener onWheelViewListener;
    /**
     * -1 means nothing has been sampled yet, so the first check always waits one more 50 ms round.
     */
    private int lastScrollY = -1;

    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            int y = getScrollY();
            // The view is still moving since the last check, so it samples again. A selection is
            // made only when two checks see the same position.
            if (y != lastScrollY) {
                lastScrollY = y;
                postDelayed(this, 50);
                return;
            }
            lastScrollY = -1;
            // Nearest row, e.g. scrollY 130 with 40 px rows gives 3.25, rounded to 3; select then
            // clamps it to the item range.
            int index = Math.round(y * 1f / itemHeight);
            select(index);
            smoothScrollTo(0, selectedIndex * itemHeight);
        }
    };

    public ZimWheelView(Context context) {
        this(context, null);
    }

    public ZimWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZimWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        linePaint.setColor(SELECTED_COLOR);
        linePaint.setStrokeWidth(itemHeight / 20f);
        setWillNotDraw(false);
    }

    /**
     * Rows shown above and below the selected one.
     */
    public void setOffset(int offset) {
        this.offset = offset;
        if (!items.isEmpty()) {
            buildRows();
        }
    }

    public void setItems(List<String> list) {
        // Copies the list, so later changes to the caller's list do not reach the wheel.
        items = new ArrayList<>(list);
        selectedIndex = 0;
        buildRows();
        scrollTo(0, 0);
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    /**
     * Selects the row at position (0 = first item) and scrolls to it; the listener hears of it.
     */
    public void setSeletion(final int position) {
        select(position);
        // Scrolled in a posted task, after work already queued on the main thread, such as a
        // layout requested by setItems. The listener is notified at once by select.
        post(() -> scrollTo(0, selectedIndex * itemHeight));
    }

    public String getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private void select(int index) {
        if (items.isEmpty()) {
            return;
        }
        // Clamped to 0..size-1, so an out-of-range index selects the first or last item.
        selectedIndex = Math.max(0, Math.min(items.size() - 1, index));
        refreshColors();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void buildRows() {
        views.removeAllViews();
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        for (String item : items) {
            views.addView(createRow(item));
        }
        for (int i = 0; i < offset; i++) {
            views.addView(createRow(""));
        }
        refreshColors();
        requestLayout();
    }

    private TextView createRow(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    /**
     * Child i shows item i-offset, because the offset padding rows come first.
     */
    private void refreshColors() {
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == selectedIndex + offset ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly 2*offset+1 rows, whatever the parent allows; e.g. offset 1
        // with 40 px rows gives 120 px.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Recolors from the scroll position alone without changing selectedIndex, so colors follow
        // a drag while the listener stays silent.
        int index = Math.max(0, Math.min(items.size() - 1, Math.round(t * 1f / itemHeight)));
        for (int i = 0; i < views.getChildCount(); i++) {
            ((TextView) views.getChildAt(i)).setTextColor(i == index + offset ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // Drops any pending check and resets the sample, so each gesture end starts one fresh
            // poll.
            removeCallbacks(scrollChecker);
            lastScrollY = -1;
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getScrollY is added because the canvas uses content coordinates. This keeps both lines
        // fixed on screen around the middle slot.
        float top = getScrollY() + itemHeight * offset;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
