/*
 * Builds a horizontal bar in code: two tab texts, a weighted city label, and the 想去 text at the
 * right end. Clicking a tab restyles the tabs through setSelectItem and then passes the tab index
 * to the item listener. Clicking 想去 calls the place listener. Each click reads the listener field
 * at click time, so listeners may be set or replaced at any point, and a missing one is skipped.
 * Tab 0 is selected at construction.
 */
package com.briralix.date.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab bar of the appointment page: the tabs 约会 (page 0) and 地点 (page 1), the city label and
 * the 想去 entry to the places the user wants to go.
 */
public class ZimTabLayoutView extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#E91E63");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    /**
     * The index in this array is the position used by setSelectItem and passed to the item
     * listener.
     */
    private final TextView[] tabs;
    private final TextView cityView;
    private OnItemClickListener onItemClickListener;
    private OnChatPlaceClickListener onChatPlaceClickListener;
    private OnChatPeopleClickListener onChatPeopleClickListener;

    public ZimTabLayoutView(Context context) {
        this(context, null);
    }

    public ZimTabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tabs = new TextView[]{createText("约会", 18), createText("地点", 18)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so each click lambda captures its own index instead of the
            // loop variable.
            final int position = i;
            addView(tabs[i]);
            tabs[i].setOnClickListener(v -> {
                setSelectItem(position);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
        cityView = createText("", 14);
        // Zero width with weight 1 lets the label take all free space, right-aligned by its
        // gravity, so 想去 stays at the far end.
        addView(cityView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        cityView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        TextView want = createText("想去", 14);
        want.setTextColor(SELECTED_COLOR);
        want.setOnClickListener(v -> {
            if (onChatPlaceClickListener != null) {
                onChatPlaceClickListener.onChatPlaceClick();
            }
        });
        addView(want);
        setSelectItem(0);
    }

    private TextView createText(String text, int sp) {
        TextView tv = new TextView(getContext());
        // 10 dp converted to pixels, e.g. 30 px at density 3, used as padding on all four sides.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setText(text);
        tv.setTextColor(NORMAL_COLOR);
        return tv;
    }

    /**
     * Marks the tab of the page shown.
     */
    public void setSelectItem(int position) {
        // A position outside 0..1 leaves both tabs in the normal color and plain style.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == position ? SELECTED_COLOR : NORMAL_COLOR);
            tabs[i].setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /**
     * Shows the city whose people are listed; sex is the user's own (1 = woman), so the other
     * one is named.
     */
    public void setCity(String city, int sex) {
        // For example, setCity("上海", 1) shows 上海·男生, and any sex other than 1 shows ·女生. A null
        // city appears as the text null.
        cityView.setText(city + (sex == 1 ? "·男生" : "·女生"));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChatPalceClickListener(OnChatPlaceClickListener onChatPlaceClickListener) {
        this.onChatPlaceClickListener = onChatPlaceClickListener;
    }

    public void setOnChatPeopleClickListener(OnChatPeopleClickListener onChatPeopleClickListener) {
        this.onChatPeopleClickListener = onChatPeopleClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnChatPlaceClickListener {
        void onChatPlaceClick();
    }

    /**
     * Marks the page that lists people; the appointment page declares no method for it.
     */
    public interface OnChatPeopleClickListener {
    }
}
