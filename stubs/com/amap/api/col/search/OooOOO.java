// Stand-in for AMap's internal marker interface of col.search (no registry serves it): interfaces.OooO plus what the marker overlay draws with.
package com.amap.api.col.search;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.amap.api.interfaces.OooO;
import com.amap.api.maps2d.model.LatLng;

public interface OooOOO extends OooO {
    void OooO00o(Canvas canvas);

    int OooOO0O();

    void OooOo(int level);

    void OooOo0(LatLng point);

    Rect a();

    x1 b();
}
