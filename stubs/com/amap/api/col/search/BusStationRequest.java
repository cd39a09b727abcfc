// Stand-in for AMap's internal bus request (no registry serves it; T is the result type): runs a station query through the served search jar's
// BusStationSearch, a line query through its BusLineSearch.
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;

public final class BusStationRequest<T> {
    private final Context context;
    private final Object query;

    public BusStationRequest(Context context, Object query) {
        this.context = context;
        this.query = query;
    }

    public final Object sendRequest() throws AMapException {
        if (this.query instanceof BusLineQuery) {
            return new BusLineSearch(this.context, (BusLineQuery) this.query).searchBusLine();
        }
        return new BusStationSearch(this.context, (BusStationQuery) this.query).searchBusStation();
    }

    public final Object getData() throws AMapException {
        return sendRequest();
    }
}
