/*
 * Carries search results from worker threads back to listener callbacks on the main thread. One
 * SearchResultHandler is created lazily by getInstance and bound to the main looper. Senders post
 * Messages in which arg1 picks the service family, what picks the operation or carries a status
 * code, and obj holds either a listener or a small holder that pairs a result with its listener.
 * handleMessage unpacks these and invokes at most one callback, or each listener in a list for
 * nearby events. The nested holder classes are plain carriers whose public fields the sender fills
 * before posting.
 */
package com.amap.api.col.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.cloud.CloudItemDetail;
import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.services.route.DriveRoutePlanResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.routepoisearch.RoutePOISearch;
import com.amap.api.services.routepoisearch.RoutePOISearchResult;
import com.amap.api.services.share.ShareSearch;
import com.amap.api.services.traffic.TrafficSearch;
import com.amap.api.services.traffic.TrafficStatusResult;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;

import java.util.List;

public final class SearchResultHandler extends Handler {
    /**
     * Lazily created singleton shared by every sender; getInstance is synchronized so concurrent
     * first calls create only one.
     */
    private static SearchResultHandler instance;

    /**
     * The no-arg Handler constructor binds to the calling thread's looper, so getInstance uses it
     * only when that looper is already the main one.
     */
    SearchResultHandler() {
    }

    // The handler always delivers results on the main looper.
    public static synchronized SearchResultHandler getInstance() {
        if (instance == null) {
            // The looper is passed explicitly when called off the main thread or from a thread
            // with no looper at all. In those cases the no-arg Handler constructor would either
            // bind to the wrong looper or throw because there is no looper.
            if (Looper.myLooper() == null || Looper.myLooper() != Looper.getMainLooper()) {
                instance = new SearchResultHandler(Looper.getMainLooper());
            } else {
                instance = new SearchResultHandler();
            }
        }
        return instance;
    }

    /**
     * Used when the first getInstance call comes from a non-main thread.
     */
    private SearchResultHandler(Looper looper) {
        super(looper);
    }

    /**
     * Dispatches by arg1, then by what. Each branch returns after at most one callback, or one
     * loop over nearby listeners. It skips silently when the listener, holder or Bundle is null or
     * the code is not recognized. A result arrives either as a holder field or as a Parcelable
     * under "result" in the data Bundle. The error code arrives in arg2, in the Bundle under
     * "errorCode", or as what itself.
     */
    @Override
    public final void handleMessage(Message message) {
        // Any Throwable, including one thrown inside a listener callback, is caught and logged, so
        // it does not escape handleMessage on the main thread.
        try {
            BusLineResult busLineResult;
            BusStationResult busStationResult;
            switch (message.arg1) {
                // Route family: obj is the listener itself, and what picks the route type: 100
                // bus, 101 drive, 102 walk, and both 103 and 104 ride. The result and errorCode
                // both come from the data Bundle.
                case 1:
                    Bundle data;
                    RouteSearch.OnRouteSearchListener onRouteSearchListener = (RouteSearch.OnRouteSearchListener) message.obj;
                    if (onRouteSearchListener != null) {
                        if (message.what == 100) {
                            data = message.getData();
                            if (data != null) {
                                onRouteSearchListener.onBusRouteSearched((BusRouteResult) message.getData().getParcelable("result"), data.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else if (message.what == 101) {
                            data = message.getData();
                            if (data != null) {
                                onRouteSearchListener.onDriveRouteSearched((DriveRouteResult) message.getData().getParcelable("result"), data.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else if (message.what == 102) {
                            data = message.getData();
                            if (data != null) {
                                onRouteSearchListener.onWalkRouteSearched((WalkRouteResult) message.getData().getParcelable("result"), data.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else if (message.what == 103) {
                            data = message.getData();
                            if (data != null) {
                                onRouteSearchListener.onRideRouteSearched((RideRouteResult) message.getData().getParcelable("result"), data.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else if (message.what == 104) {
                            data = message.getData();
                            if (data != null) {
                                onRouteSearchListener.onRideRouteSearched((RideRouteResult) message.getData().getParcelable("result"), data.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                // Geocoding family: 201 is reverse geocoding and 200 is forward geocoding. Both
                // carry a holder in obj and the error code in arg2.
                case 2:
                    RegeocodeHolder regeocodeHolder;
                    GeocodeHolder geocodeHolder;
                    if (message.what == 201) {
                        regeocodeHolder = (RegeocodeHolder) message.obj;
                        if (regeocodeHolder != null && regeocodeHolder.listener != null) {
                            regeocodeHolder.listener.onRegeocodeSearched(regeocodeHolder.result, message.arg2);
                            return;
                        }
                        return;
                    } else if (message.what == 200) {
                        geocodeHolder = (GeocodeHolder) message.obj;
                        if (geocodeHolder != null && geocodeHolder.listener != null) {
                            geocodeHolder.listener.onGeocodeSearched(geocodeHolder.result, message.arg2);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                // Here what is the status code. Only 1000 passes the holder's result; any other
                // value passes null, so what = 1001 reaches the listener as (null, 1001).
                case 3:
                    BusLineHolder busLineHolder = (BusLineHolder) message.obj;
                    if (busLineHolder != null && busLineHolder.listener != null) {
                        BusLineSearch.OnBusLineSearchListener busLineListener = busLineHolder.listener;
                        if (message.what == 1000) {
                            busLineResult = busLineHolder.result;
                        } else {
                            busLineResult = null;
                        }
                        busLineListener.onBusLineSearched(busLineResult, message.what);
                        return;
                    }
                    return;
                // District results are read only from the Bundle, and no error code is passed on.
                case 4:
                    DistrictSearch.OnDistrictSearchListener onDistrictSearchListener = (DistrictSearch.OnDistrictSearchListener) message.obj;
                    if (onDistrictSearchListener != null) {
                        onDistrictSearchListener.onDistrictSearched((DistrictResult) message.getData().getParcelable("result"));
                        return;
                    }
                    return;
                // Input tips: the Parcelable list under "result" is read only when what is 1000.
                // Otherwise the listener gets null, with what as the code.
                case 5:
                    Inputtips.InputtipsListener inputtipsListener = (Inputtips.InputtipsListener) message.obj;
                    if (inputtipsListener != null) {
                        inputtipsListener.onGetInputtips(message.what == 1000 ? message.getData().getParcelableArrayList("result") : null, message.what);
                        return;
                    }
                    return;
                // POI family: 600 delivers a page of POI results and 602 a single POI item. Both
                // take errorCode from the Bundle.
                case 6:
                    if (message.what == 600) {
                        PoiResultHolder poiResultHolder = (PoiResultHolder) message.obj;
                        if (poiResultHolder != null && poiResultHolder.listener != null) {
                            data = message.getData();
                            if (data != null) {
                                poiResultHolder.listener.onPoiSearched(poiResultHolder.result, data.getInt("errorCode"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (message.what == 602) {
                        PoiItemHolder poiItemHolder = (PoiItemHolder) message.obj;
                        if (poiItemHolder != null) {
                            PoiSearch.OnPoiSearchListener onPoiSearchListener = poiItemHolder.listener;
                            data = message.getData();
                            if (data != null) {
                                onPoiSearchListener.onPoiItemSearched(poiItemHolder.result, data.getInt("errorCode"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                // Bus station results follow the same rule as bus lines: the result is passed only
                // when what is 1000, otherwise null.
                case 7:
                    BusStationHolder busStationHolder = (BusStationHolder) message.obj;
                    if (busStationHolder != null && busStationHolder.listener != null) {
                        BusStationSearch.OnBusStationSearchListener busStationListener = busStationHolder.listener;
                        if (message.what == 1000) {
                            busStationResult = busStationHolder.result;
                        } else {
                            busStationResult = null;
                        }
                        busStationListener.onBusStationSearched(busStationResult, message.what);
                        return;
                    }
                    return;
                // Nearby families 8, 9 and 10 carry listeners in a list and notify each one in
                // list order; a null or empty list does nothing. Here what is passed through as
                // the code for clearing user info.
                case 8:
                    List<NearbySearch.NearbyListener> list = (List) message.obj;
                    if (list != null && list.size() != 0) {
                        for (NearbySearch.NearbyListener listener : list) {
                            listener.onUserInfoCleared(message.what);
                        }
                        return;
                    }
                    return;
                // Search results go to every listener in the holder. The shared result is passed
                // only when what is 1000, and null otherwise.
                case 9:
                    NearbySearchHolder nearbySearchHolder = (NearbySearchHolder) message.obj;
                    if (nearbySearchHolder != null) {
                        List<NearbySearch.NearbyListener> list2 = nearbySearchHolder.listeners;
                        if (list2 != null && list2.size() != 0) {
                            NearbySearchResult nearbySearchResult;
                            if (message.what == 1000) {
                                nearbySearchResult = nearbySearchHolder.result;
                            } else {
                                nearbySearchResult = null;
                            }
                            for (NearbySearch.NearbyListener listener : list2) {
                                listener.onNearbyInfoSearched(nearbySearchResult, message.what);
                            }
                            return;
                        }
                        return;
                    }
                    return;
                // Upload completion: each listener receives what as the status code.
                case 10:
                    List<NearbySearch.NearbyListener> list4 = (List) message.obj;
                    if (list4 != null && list4.size() != 0) {
                        for (NearbySearch.NearbyListener listener : list4) {
                            listener.onNearbyInfoUploaded(message.what);
                        }
                        return;
                    }
                    return;
                // Share URLs: what 1100 to 1105 chooses the callback and arg2 is the error code.
                // The URL string is read from the Bundle key "shareurlkey" before the listener is
                // checked.
                case 11:
                    int i2 = message.arg2;
                    ShareSearch.OnShareSearchListener onShareSearchListener = (ShareSearch.OnShareSearchListener) message.obj;
                    String string = message.getData().getString("shareurlkey");
                    if (onShareSearchListener != null) {
                        switch (message.what) {
                            case 1100:
                                onShareSearchListener.onPoiShareUrlSearched(string, i2);
                                return;
                            case 1101:
                                onShareSearchListener.onLocationShareUrlSearched(string, i2);
                                return;
                            case 1102:
                                onShareSearchListener.onNaviShareUrlSearched(string, i2);
                                return;
                            case 1103:
                                onShareSearchListener.onBusRouteShareUrlSearched(string, i2);
                                return;
                            case 1104:
                                onShareSearchListener.onDrivingRouteShareUrlSearched(string, i2);
                                return;
                            case 1105:
                                onShareSearchListener.onWalkRouteShareUrlSearched(string, i2);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                // Cloud family: 700 is a full search result and 701 a single item detail, each
                // from its own holder, with the error code in arg2.
                case 12:
                    if (message.what == 700) {
                        CloudResultHolder cloudResultHolder = (CloudResultHolder) message.obj;
                        if (cloudResultHolder != null) {
                            cloudResultHolder.listener.onCloudSearched(cloudResultHolder.result, message.arg2);
                            return;
                        }
                        return;
                    } else if (message.what == 701) {
                        CloudItemDetailHolder cloudItemDetailHolder = (CloudItemDetailHolder) message.obj;
                        if (cloudItemDetailHolder != null) {
                            cloudItemDetailHolder.listener.onCloudItemDetailSearched(cloudItemDetailHolder.result, message.arg2);
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                // Weather family: 1301 is live weather and 1302 a forecast, each from its own
                // holder, with errorCode in the Bundle.
                case 13:
                    if (message.what == 1301) {
                        WeatherLiveHolder weatherLiveHolder = (WeatherLiveHolder) message.obj;
                        if (weatherLiveHolder != null && weatherLiveHolder.listener != null) {
                            data = message.getData();
                            if (data != null) {
                                weatherLiveHolder.listener.onWeatherLiveSearched(weatherLiveHolder.result, data.getInt("errorCode"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else if (message.what == 1302) {
                        WeatherForecastHolder weatherForecastHolder = (WeatherForecastHolder) message.obj;
                        if (weatherForecastHolder != null && weatherForecastHolder.listener != null) {
                            data = message.getData();
                            if (data != null) {
                                weatherForecastHolder.listener.onWeatherForecastSearched(weatherForecastHolder.result, data.getInt("errorCode"));
                                return;
                            }
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                // Route POI search has a single operation, so what is not examined.
                case 14:
                    RoutePoiHolder routePoiHolder = (RoutePoiHolder) message.obj;
                    if (routePoiHolder != null && routePoiHolder.listener != null) {
                        data = message.getData();
                        if (data != null) {
                            routePoiHolder.listener.onRoutePoiSearched(routePoiHolder.result, data.getInt("errorCode"));
                            return;
                        }
                        return;
                    }
                    return;
                // Traffic family: both 300 and 301 report through onRoadTrafficSearched, and 302
                // invokes no callback.
                case 15:
                    Bundle data2;
                    TrafficSearch.OnTrafficSearchListener onTrafficSearchListener = (TrafficSearch.OnTrafficSearchListener) message.obj;
                    if (onTrafficSearchListener != null) {
                        if (message.what == 300) {
                            data2 = message.getData();
                            if (data2 != null) {
                                onTrafficSearchListener.onRoadTrafficSearched((TrafficStatusResult) message.getData().getParcelable("result"), data2.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else if (message.what == 301) {
                            data2 = message.getData();
                            if (data2 != null) {
                                onTrafficSearchListener.onRoadTrafficSearched((TrafficStatusResult) message.getData().getParcelable("result"), data2.getInt("errorCode"));
                                return;
                            }
                            return;
                        } else if (message.what == 302) {
                            message.getData();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                // Distance search reacts only to what 400.
                case 16:
                    Bundle data3;
                    DistanceSearch.OnDistanceSearchListener onDistanceSearchListener = (DistanceSearch.OnDistanceSearchListener) message.obj;
                    if (onDistanceSearchListener != null && message.what == 400) {
                        data3 = message.getData();
                        if (data3 != null) {
                            onDistanceSearchListener.onDistanceSearched((DistanceResult) message.getData().getParcelable("result"), data3.getInt("errorCode"));
                            return;
                        }
                        return;
                    }
                    return;
                // Truck routes use what 104 under arg1 17. The same what under arg1 1 goes to
                // onRideRouteSearched, so the sender's arg1 alone decides which listener type obj
                // is cast to.
                case 17:
                    Bundle data4;
                    RouteSearch.OnTruckRouteSearchListener onTruckRouteSearchListener = (RouteSearch.OnTruckRouteSearchListener) message.obj;
                    if (onTruckRouteSearchListener != null && message.what == 104) {
                        data4 = message.getData();
                        if (data4 != null) {
                            onTruckRouteSearchListener.onTruckRouteSearched((TruckRouteRestult) message.getData().getParcelable("result"), data4.getInt("errorCode"));
                            return;
                        }
                        return;
                    }
                    return;
                // Drive route plans use what 105. The error code and the result both come from the
                // same Bundle.
                case 18:
                    Bundle data5;
                    RouteSearch.OnRoutePlanSearchListener onRoutePlanSearchListener = (RouteSearch.OnRoutePlanSearchListener) message.obj;
                    if (onRoutePlanSearchListener != null && message.what == 105) {
                        data5 = message.getData();
                        if (data5 != null) {
                            int i3 = data5.getInt("errorCode");
                            DriveRoutePlanResult driveRoutePlanResult = (DriveRoutePlanResult) message.getData().getParcelable("result");
                            if (onRoutePlanSearchListener != null) {
                                onRoutePlanSearchListener.onDriveRoutePlanSearched(driveRoutePlanResult, i3);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                // Unknown families are ignored.
                default:
                    return;
            }
        } catch (Throwable th) {
            CommonUtil.logException(th, "MessageHandler", "handleMessage");
        }
    }

    /**
     * Pairs a bus line result with the listener that asked for it; the result field is read only
     * when what is 1000.
     */
    public static final class BusLineHolder {
        public BusLineResult result;
        public BusLineSearch.OnBusLineSearchListener listener;
    }

    /**
     * Used by family 7; the result is read only when what is 1000.
     */
    public static final class BusStationHolder {
        public BusStationResult result;
        public BusStationSearch.OnBusStationSearchListener listener;
    }

    /**
     * A single POI item and its listener, delivered under what 602.
     */
    public static final class PoiItemHolder {
        public PoiItem result;
        public PoiSearch.OnPoiSearchListener listener;
    }

    /**
     * A page of POI results and its listener, delivered under what 600.
     */
    public static final class PoiResultHolder {
        public PoiResult result;
        public PoiSearch.OnPoiSearchListener listener;
    }

    /**
     * Forward geocoding payload for what 200.
     */
    public static final class GeocodeHolder {
        public GeocodeResult result;
        public GeocodeSearch.OnGeocodeSearchListener listener;
    }

    /**
     * Reverse geocoding payload for what 201.
     */
    public static final class RegeocodeHolder {
        public RegeocodeResult result;
        public GeocodeSearch.OnGeocodeSearchListener listener;
    }

    /**
     * Holds every listener to notify plus the shared result, which is passed to all of them only
     * when what is 1000.
     */
    public static final class NearbySearchHolder {
        public List<NearbySearch.NearbyListener> listeners;
        public NearbySearchResult result;
    }

    /**
     * Cloud item detail payload for what 701.
     */
    public static final class CloudItemDetailHolder {
        public CloudItemDetail result;
        public CloudSearch.OnCloudSearchListener listener;
    }

    /**
     * Cloud search result payload for what 700.
     */
    public static final class CloudResultHolder {
        public CloudResult result;
        public CloudSearch.OnCloudSearchListener listener;
    }

    /**
     * Forecast payload for what 1302.
     */
    public static final class WeatherForecastHolder {
        public LocalWeatherForecastResult result;
        public WeatherSearch.OnWeatherSearchListener listener;
    }

    /**
     * Live weather payload for what 1301.
     */
    public static final class WeatherLiveHolder {
        public LocalWeatherLiveResult result;
        public WeatherSearch.OnWeatherSearchListener listener;
    }

    /**
     * Route POI payload for family 14, with errorCode taken from the Bundle.
     */
    public static final class RoutePoiHolder {
        public RoutePOISearchResult result;
        public RoutePOISearch.OnRoutePOISearchListener listener;
    }
}
