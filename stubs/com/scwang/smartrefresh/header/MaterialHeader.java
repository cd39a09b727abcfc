// Stand-in for com.scwang.smartrefresh.header.MaterialHeader (SmartRefreshLayout 1.x header pack, not served):
// a spinning progress shown above the content while refreshing.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ProgressBar implements RefreshHeader {
    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    /** Sets the spinner colours; the first one is used. */
    public MaterialHeader OooOOo(int... colors) {
        // The library cycles through all the colours.
        if (colors.length > 0) {
            setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }
}
