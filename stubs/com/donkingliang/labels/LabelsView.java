// Stand-in for com.donkingliang.labels.LabelsView (LabelsView library, not served): a ViewGroup that lays its
// labels out as TextViews in wrapping rows and keeps their selection (none, single or multiple, within the
// max/min limits; a limit of 0 means none). A selected label's TextView is set selected.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads no XML attributes, so a select type, limits, text size, margins or label background set in
 * a layout have no effect, unlike LabelsView, which reads them; it has no click or
 * selection-change listeners either.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {
    private final List<Integer> selected = new ArrayList<>();
    private SelectType selectType = SelectType.NONE;
    private int maxSelect;
    private int minSelect;
    private final int spacing;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public <T> void setLabels(List<T> list, LabelTextProvider<T> provider) {
        removeAllViews();
        selected.clear();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            T data = list.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            // Each label gets a fixed 14sp size, padding based on 8dp and no background drawable,
            // where LabelsView applies its configured text color, size, padding and background.
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setPadding(spacing, spacing / 2, spacing, spacing / 2);
            label.setText(provider.getLabelText(label, i, data));
            label.setTag(i);
            label.setOnClickListener(this);
            addView(label);
        }
    }

    public void setSelectType(SelectType type) {
        selectType = type;
        clearAllSelect();
    }

    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
        if (selectType == SelectType.MULTI && maxSelect > 0) {
            while (selected.size() > maxSelect) {
                setSelected(selected.get(selected.size() - 1), false);
            }
        }
    }

    public void setMinSelect(int minSelect) {
        this.minSelect = minSelect;
    }

    /** Clears every selection. */
    public void clearAllSelect() {
        for (Integer index : new ArrayList<>(selected)) {
            setSelected(index, false);
        }
    }

    private void setSelected(int index, boolean select) {
        View label = getChildAt(index);
        label.setSelected(select);
        if (select) {
            selected.add(index);
        } else {
            selected.remove(Integer.valueOf(index));
        }
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        boolean isSelected = selected.contains(index);
        switch (selectType) {
            case SINGLE:
                if (!isSelected) {
                    clearAllSelect();
                    setSelected(index, true);
                } else if (minSelect <= 0) {
                    setSelected(index, false);
                }
                break;
            case MULTI:
                if (isSelected) {
                    if (minSelect <= 0 || selected.size() > minSelect) {
                        setSelected(index, false);
                    }
                } else if (maxSelect <= 0 || selected.size() < maxSelect) {
                    setSelected(index, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            maxWidth = Integer.MAX_VALUE;
        }
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                totalHeight += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            widest = Math.max(widest, lineWidth);
        }
        totalHeight += lineHeight;
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    public enum SelectType {
        NONE, SINGLE, MULTI
    }
}
