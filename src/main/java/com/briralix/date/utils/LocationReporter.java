package com.briralix.date.utils;

import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.service.ZimMyDateService;

import java.util.HashMap;

/**
 * Runs periodic location fixes, keeps city and district in prefs, and uploads them once a city is
 * resolved.
 */
public class LocationReporter {

    /**
     * Fixes with a nonzero error code are ignored, and the client keeps polling.
     */
    public AMapLocationListener locationListener = aMapLocation -> {
        if (null != aMapLocation) {
            if (aMapLocation.getErrorCode() == 0) {
                double latitude = aMapLocation.getLatitude();
                double longitude = aMapLocation.getLongitude();
                String city = aMapLocation.getCity();
                String district = aMapLocation.getDistrict();
                // District is written only when non-empty, so an earlier stored value survives a
                // fix without one.
                if (!TextUtils.isEmpty(aMapLocation.getDistrict())) {
                    SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "district", aMapLocation.getDistrict());
                }
                // The "市" suffix is stripped before storing, so "X市" is saved as "X".
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "city", aMapLocation.getCity().replace("市", ""));
                Log.e("location", "getCity: " + city);
                Log.e("location", "district: " + district);
                Log.e("location", "lat: " + latitude);
                Log.e("location", "lng: " + longitude);
                // Nothing is uploaded until a city is known. The address is sent as
                // "city-district", and the district part may be empty or null.
                if(!TextUtils.isEmpty(city)){
                    uploadAddress(city + "-" + district);
                    uploadLocation(latitude,longitude);
                    new ZimMyDateService().sendGreeting();
                }
            }
        }
    };

    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;

    /**
     * Coordinates are sent as their default double-to-string form.
     */
    private void uploadLocation(double lat,double lng){
        HashMap map = new HashMap();
        map.put("userid",AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        map.put("lat",lat + "");
        map.put("lng",lng + "");
        HttpManager.getInstance().doPost("https://app.example/chatserver//api/user/location/save", map, new HttpCallback() {
            @Override
            public void onFailure(String reason) {
                Log.e("exception", reason);
            }

            @Override
            public void onSuccess(String response) {
                Log.e("upload", "上传经纬度 res:" + response);
            }
        });
    }

    private void uploadAddress(String address) {
        HashMap<String,String> map = new HashMap<>();
        map.put("userid",AppUtils.getUserId(ZimChatApplication_keyuan.getInstance()));
        map.put("address",address);
        HttpManager.getInstance().doPost("https://app.example/chatserver//api/user/address/update", map, new HttpCallback() {
            @Override
            public void onFailure(String reason) {
                Log.e("exception", reason);
            }

            @Override
            public void onSuccess(String response) {
                Log.e("upload", "上传位置 res:" + response);
                // Polling stops only after the address upload succeeds. On failure every later fix
                // uploads again.
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        });
    }

    /**
     * 启动定位
     */
    public void startLocation() {
        locationClient = new AMapLocationClient(ZimChatApplication_keyuan.getInstance());
        locationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving低功耗模式，Device_Sensors仅设备模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // 定位间隔单位毫秒
        locationOption.setInterval(60000);
        // With a 60000 ms interval, a fix arrives about once a minute until uploadAddress
        // succeeds.
        locationClient.setLocationOption(locationOption);
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }
}
