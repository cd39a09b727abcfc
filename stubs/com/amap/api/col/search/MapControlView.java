// Stand-in for AMap's internal map control view (no registry serves it): the view kind that the overlay layout pins to its corner.
package com.amap.api.col.search;

import android.content.Context;
import android.widget.LinearLayout;

public class MapControlView extends LinearLayout {
    public MapControlView(Context context) {
        super(context);
    }
}
