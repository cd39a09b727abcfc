// Stand-in for com.scwang.smartrefresh.layout.footer.BallPulseFooter (SmartRefreshLayout 1.x, not served):
// a spinning progress shown below the content while loading more, in the normal or animating colour.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class BallPulseFooter extends ProgressBar implements RefreshFooter {
    private int normalColor;
    private int animatingColor;

    public BallPulseFooter(Context context) {
        this(context, null);
    }

    public BallPulseFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Sets the colour while idle. */
    public BallPulseFooter OooOOo(int color) {
        normalColor = color;
        setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    /** Sets the colour while loading. */
    public BallPulseFooter OooOOoo(int color) {
        animatingColor = color;
        return this;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (animatingColor != 0 || normalColor != 0) {
            setIndeterminateTintList(ColorStateList.valueOf(
                    visibility == VISIBLE && animatingColor != 0 ? animatingColor : normalColor));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
