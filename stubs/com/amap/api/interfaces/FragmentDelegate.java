// Stand-in for AMap's renamed map fragment interface (map2d's IMapFragmentDelegate under another name, with other members): what the fragment delegate implements.
package com.amap.api.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps2d.AMapOptions;

public interface FragmentDelegate {
    MapDelegate getMap();

    void onInflate(Activity activity, AMapOptions options, Bundle savedInstanceState);

    void setContext(Context context);

    void setOptions(AMapOptions options);

    void onCreate(Bundle savedInstanceState);

    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onDestroyView();

    void onDestroy();

    void onLowMemory();

    void onSaveInstanceState(Bundle bundle);
}
