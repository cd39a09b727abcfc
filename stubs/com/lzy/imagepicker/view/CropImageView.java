// Stand-in for com.lzy.imagepicker.view.CropImageView (lzy ImagePicker, not served): an ImageView with the
// crop frame shape (Style) the picker is set to.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Draws no crop frame, unlike the library's view.
 */
public class CropImageView extends ImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
