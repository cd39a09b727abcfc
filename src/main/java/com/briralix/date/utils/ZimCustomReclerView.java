package com.briralix.date.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that takes the full height of its rows, so it can sit inside a ScrollView
 * (the page scrolls, not the list).
 */
public class ZimCustomReclerView extends RecyclerView {

    public ZimCustomReclerView(Context context) {
        super(context);
    }

    public ZimCustomReclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZimCustomReclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold. With AT_MOST, the
        // list measures every row instead of the parent's height. The width spec is passed through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
