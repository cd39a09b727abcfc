// Stand-in for AMap's internal POI search request (no registry serves it): runs the query and bound through the served search jar's PoiSearch.
package com.amap.api.col.sl2;

import android.content.Context;

import com.amap.api.col.search.PoiSearchRequest;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiSearch;

public final class o0O00000 {
    private final Context context;
    private final PoiSearchRequest request;

    public o0O00000(Context context, PoiSearchRequest request) {
        this.context = context;
        this.request = request;
    }

    public final Object OooOOo0() throws AMapException {
        PoiSearch search = new PoiSearch(this.context, this.request.query);
        if (this.request.bound != null) {
            search.setBound(this.request.bound);
        }
        return search.searchPOI();
    }
}
