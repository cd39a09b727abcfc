// Stand-in for AMap's internal distance request (no registry serves it): runs the query through the served search jar's DistanceSearch.
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DistanceSearch;

public final class DistanceRequest {
    private final Context context;
    private final DistanceSearch.DistanceQuery query;

    public DistanceRequest(Context context, DistanceSearch.DistanceQuery query) {
        this.context = context;
        this.query = query;
    }

    public final Object executeRequest() throws AMapException {
        return new DistanceSearch(this.context).calculateRouteDistance(this.query);
    }
}
