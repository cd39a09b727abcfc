// Stand-in for AMap's internal POI-by-id request (no registry serves it): asks the served search jar's PoiSearch for the id.
package com.amap.api.col.sl2;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

public final class o0 {
    private final Context context;
    private final String id;

    public o0(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    public final Object OooOOo0() throws AMapException {
        return new PoiSearch(this.context, null).searchPOIId(this.id);
    }
}
