// Stand-in for AMap's internal district request (no registry serves it): runs the query through the served search jar's DistrictSearch.
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;

public final class DistrictRequest {
    private final Context context;
    private final DistrictSearchQuery query;

    public DistrictRequest(Context context, DistrictSearchQuery query) {
        this.context = context;
        this.query = query;
    }

    public final Object executeRequest() throws AMapException {
        DistrictSearch search = new DistrictSearch(this.context);
        search.setQuery(this.query);
        return search.searchDistrict();
    }
}
