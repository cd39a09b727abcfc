/*
 * Lets the user pick a named place on an AMap map and returns its name to the caller. Creating the
 * map installs the activity as the map's LocationSource, so the map calls activate, which starts a
 * single high-accuracy fix. onLocationChanged stores the coordinates and starts a nearby keyword
 * search whose results fill searchList under the map. Typing in edtSearch requests input tips near
 * the stored fix, which appear in the separate poiRecycler list backed by searchAddress. Choosing
 * an entry in either list marks it selected, moves the single marker to it and stores its name in
 * selectedLocation, which tvSure returns as the "locationPoint" extra with RESULT_OK.
 */
package com.briralix.date.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.briralix.date.R;
import com.briralix.date.emoji.util.ViewUtils;
import com.briralix.date.ui.adapter.ZimSearchMapAddressAdapter;
import com.briralix.date.ui.entity.ZimSearchMapAddressEntity;
import com.briralix.date.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class ZimMapSearchActivity_keyuan extends AppCompatActivity implements LocationSource, AMapLocationListener, View.OnClickListener, PoiSearch.OnPoiSearchListener, Inputtips.InputtipsListener, TextWatcher {


    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.edtSearch)
    AutoCompleteTextView edtSearch;
    @BindView(R.id.tvSure)
    TextView tvSure;
    @BindView(R.id.searchRecycler)
    RecyclerView searchRecycler;
    @BindView(R.id.poiRecycler)
    RecyclerView poiRecycler;

    /**
     * Obtained once from mapView in initMap and null until then, so every map call depends on
     * onCreate having run initMap.
     */
    private AMap aMap;
    private MapView mapView = null;
    private ZimSearchMapAddressAdapter searchAdapter;
    /**
     * Callback the map handed to activate. Fixes are forwarded to it to draw the my-location dot,
     * and deactivate clears it so later fixes are dropped.
     */
    private OnLocationChangedListener locationListener;
    /**
     * Created lazily in activate and destroyed and nulled in deactivate, so each activate after a
     * pause builds a new client.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Backs searchRecycler. It holds nearby results from onPoiSearched plus tips picked from the
     * other list, which are inserted at the front.
     */
    private List<ZimSearchMapAddressEntity> searchList = new ArrayList<>();
    /**
     * Backs poiRecycler. It holds the input tips for the current text in edtSearch and is cleared
     * when that text is empty.
     */
    private List<ZimSearchMapAddressEntity> searchAddress = new ArrayList<>();
    /**
     * Last successful fix. Both values stay 0.0 until onLocationChanged runs, and any tip query
     * made before then uses those zeros.
     */
    private double longitude;
    private double latitude;
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Name of the chosen entry; tvSure will not finish while it is null or empty.
     */
    private String selectedLocation;
    /**
     * Set from the province name of the first nearby result and used as the city limit for tip
     * queries. It is null until the first nearby search succeeds.
     */
    private String cityName;


    /**
     * 单点创建地图包围点图形的边界
     */
    private LatLngBounds buildBounds(double latitude, double longitude) {
        // A builder that includes just one point yields bounds whose corners are equal, so the
        // camera update in moveMarkerTo centres on that point.
        LatLngBounds.Builder builder = LatLngBounds.builder();
        builder.include(new LatLng(latitude, longitude));
        return builder.build();
    }

    private void initMap() {
        // Guarded so that a repeated call keeps the same map and does not apply the style again.
        if (aMap == null) {
            aMap = mapView.getMap();
            setupLocationStyle();
        }

    }

    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map));
        myLocationStyle.strokeColor(Color.BLACK);
        // An alpha of 100 out of 255 makes the accuracy circle a translucent blue.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        myLocationStyle.strokeWidth(1.0f);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // Setting the source before enabling my-location lets the map drive activate and
        // deactivate on this activity.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);
    }

    private ZimSearchMapAddressAdapter poiAdapter;

    public void initPoiAdapter() {
        poiRecycler.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new ZimSearchMapAddressAdapter(searchAddress);
        poiRecycler.setAdapter(poiAdapter);
        poiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Hides the tip list so the nearby list beneath it shows the chosen place.
                poiRecycler.setVisibility(View.GONE);
                // Clears every earlier selection so only the inserted entry ends up marked.
                for (int i = 0; i < searchList.size(); i++) {
                    searchList.get(i).setSelect(false);
                }
                ZimSearchMapAddressEntity entity = searchAddress.get(position);
                entity.setSelect(true);
                // The tip entity itself is inserted at index 0 without checking for an existing
                // entry. Picking the same tip again therefore lists it twice, until the next
                // nearby search clears searchList.
                searchList.add(0, entity);
                searchAdapter.notifyDataSetChanged();
                selectedLocation = entity.getName();
                // Index 0 holds the entity just inserted, so the marker moves to the picked tip.
                ZimSearchMapAddressEntity entity1 = searchList.get(0);
                moveMarkerTo(entity1);
            }
        });
    }


    public void searchPoi() {
        // Searches the keyword "美食" with no type and no city, at most 25 items on page 0, limited
        // by the bound set below.
        query = new PoiSearch.Query("美食", "", "");
        query.setPageSize(25);// 每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The bound is centred on the stored fix with radius 20000. In this class searchPoi is
        // called only from onLocationChanged after a successful fix, so the centre holds real
        // coordinates.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 20000));
        poiSearch.searchPOIAsyn();
    }

    public void moveMarkerTo(ZimSearchMapAddressEntity entity) {
        // clear drops the previous marker first, so at most one marker shows at a time. The bounds
        // are padded by 100 when the camera animates.
        aMap.clear();
        LatLngBounds bounds = buildBounds(entity.getLatitude(), entity.getLongitude());
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        MarkerOptions options = new MarkerOptions();
        // An anchor of (0.5, 0.5) puts the icon's centre on the coordinate.
        options.anchor(0.5f, 0.5f);
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_map)));
        options.position(new LatLng(entity.getLatitude(), entity.getLongitude()));
        options.title(entity.getName());
        // The info window opens at once and shows the name set as the title.
        aMap.addMarker(options).showInfoWindow();
    }


    public void initSearchAdapter() {
        searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new ZimSearchMapAddressAdapter(searchList);
        searchRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < searchList.size(); i++) {
                    searchList.get(i).setSelect(false);
                }
                int size = searchList.size();
                // Guards against a position past the end of the list; when it is out of range,
                // nothing happens beyond clearing the flags.
                if (position < size) {
                    searchList.get(position).setSelect(true);
                    searchAdapter.notifyDataSetChanged();
                    selectedLocation = searchList.get(position).getName();
                    ZimSearchMapAddressEntity entity = searchList.get(position);
                    moveMarkerTo(entity);

                }
            }
        });
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is stored even when a client already exists, so later fixes reach the
        // newest listener.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Asks the client for a single fix rather than continuous updates.
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            locationClient.setLocationOption(locationOption);
            // Fixes and errors both arrive in onLocationChanged.
            locationClient.setLocationListener(this);
            locationClient.startLocation();

        }

    }

    @Override
    public void deactivate() {
        // Nulling the listener first makes onLocationChanged drop any fix that still arrives.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulled in every case, so the next activate builds a fresh client.
        locationClient = null;

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch is first offered to ViewUtils.hideKeyboardIfOutside with the views from
        // getTouchableViews, then dispatched as usual.
        List<View> views = getTouchableViews();
        ViewUtils.hideKeyboardIfOutside(this, ev, views);
        return super.dispatchTouchEvent(ev);
    }

    private List<View> getTouchableViews() {
        return null;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.tvSure:
                // TextUtils.isEmpty covers both null and an empty string, so nothing is returned
                // until an entry has been chosen.
                if (TextUtils.isEmpty(selectedLocation)) {
                    AppUtils.showToast(this, "请选择位置");
                    return;
                }
                Intent intent = new Intent();
                // Only the name is returned, not the coordinates.
                intent.putExtra("locationPoint", selectedLocation);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search_keyuan);
        ButterKnife.bind(this);
        AppUtils.setTransparentStatusBar(this);
        // The MapView is looked up directly rather than bound. It must receive onCreate with the
        // saved state before initMap calls getMap.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        initMap();
        // Both adapters are built here, before any search callback can call notifyDataSetChanged
        // on them. poiAdapter's click handler also relies on searchAdapter.
        initSearchAdapter();
        initPoiAdapter();
        ivLeft.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        edtSearch.addTextChangedListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView needs each lifecycle call forwarded to it, as in onResume, onPause and
        // onSaveInstanceState.
        mapView.onDestroy();

    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Only result code 1000 is handled; any other code is ignored without a message.
        if (i == 1000) {
            if (list != null && list.size() > 0) {
                poiRecycler.setVisibility(View.VISIBLE);
                searchAddress.clear();
                for (int j = 0; j < list.size(); j++) {
                    // Tips without a point are skipped, because an entity needs coordinates for
                    // the marker.
                    if (list.get(j).getPoint() == null) {
                        continue;
                    }
                    ZimSearchMapAddressEntity entity = new ZimSearchMapAddressEntity();
                    entity.setName(list.get(j).getName());
                    entity.setSelect(false);
                    entity.setLatitude(list.get(j).getPoint().getLatitude());
                    entity.setLongitude(list.get(j).getPoint().getLongitude());
                    // The shown address is the district text followed by the address text.
                    entity.setAddress(list.get(j).getDistrict() + list.get(j).getAddress());
                    searchAddress.add(entity);
                }
                poiAdapter.notifyDataSetChanged();

            } else {
                poiRecycler.setVisibility(View.GONE);
                AppUtils.showToast(this, "POI搜索无数据");

            }
        }

    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes that arrive after deactivate are dropped, because locationListener is then null.
        if (locationListener != null && amapLocation != null) {
            // An error code of 0 is treated as success. Any other code is only logged together
            // with its error info.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                longitude = amapLocation.getLongitude();
                latitude = amapLocation.getLatitude();
                locationListener.onLocationChanged(amapLocation);
                // Zoom 18 is applied after the fix is handed to the map, then the nearby search
                // starts from the fresh coordinates.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                searchPoi();
            } else {
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Pausing stops and destroys the location client through deactivate.
        deactivate();

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // As with tips, only result code 1000 is handled.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null
                    && poiResult.getPois() != null && poiResult.getPois().size() > 0) {// 搜索poi的结果
                // cityName takes the province name of the first result, and later tip queries are
                // limited to it.
                cityName = poiResult.getPois().get(0).getProvinceName();
                // Replaced, not appended: a later fix lists its own places once.
                searchList.clear();
                for (int search = 0; search < poiResult.getPois().size(); search++) {
                    PoiItem poiItem = poiResult.getPois().get(search);
                    ZimSearchMapAddressEntity entity = new ZimSearchMapAddressEntity();
                    entity.setName(poiResult.getPois().get(search).getTitle());
                    // The address joins province, ad name, business area and snippet in that
                    // order.
                    entity.setAddress(poiResult.getPois().get(search).getProvinceName()
                            + poiResult.getPois().get(search).getAdName() + poiResult.getPois().get(search).getBusinessArea()
                            + poiResult.getPois().get(search).getSnippet());
                    entity.setSelect(false);
                    // The coordinates come from the item's LatLonPoint and are later used by
                    // moveMarkerTo.
                    entity.setLatitude(poiItem.getLatLonPoint().getLatitude());
                    entity.setLongitude(poiItem.getLatLonPoint().getLongitude());
                    searchList.add(entity);
                }
                searchAdapter.notifyDataSetChanged();
            } else {
                AppUtils.showToast(this, "POI搜索无数据");

            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map's state goes into the same bundle that onCreate later passes back to
        // mapView.onCreate.
        mapView.onSaveInstanceState(outState);

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int i1, int i2) {
        // Trimmed, so whitespace-only text counts as empty and clears the tip list.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            InputtipsQuery inputquery = new InputtipsQuery(newText, cityName);
            // The city limit keeps tips inside cityName. The stored fix is passed as the query
            // location, which is 0.0, 0.0 before the first fix.
            inputquery.setCityLimit(true);
            inputquery.setLocation(new LatLonPoint(latitude, longitude));
            Inputtips inputTips = new Inputtips(this, inputquery);
            inputTips.setInputtipsListener(this);
            // Each text change sends a new asynchronous request. Each handled reply in
            // onGetInputtips replaces searchAddress as a whole.
            inputTips.requestInputtipsAsyn();


        } else {
            searchAddress.clear();
            poiAdapter.notifyDataSetChanged();
            poiRecycler.setVisibility(View.GONE);
        }
    }
}
