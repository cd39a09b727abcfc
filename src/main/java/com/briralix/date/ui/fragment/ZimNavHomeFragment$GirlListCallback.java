package com.briralix.date.ui.fragment;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.HttpCallback;
import com.briralix.date.utils.JsonUtil;

import java.util.List;

/**
 * Loads one page of list entries. append=true adds to the current list, and false replaces it.
 */
class ZimNavHomeFragment$GirlListCallback implements HttpCallback {
    final ZimNavHomeFragment fragment;
    final boolean append;

    ZimNavHomeFragment$GirlListCallback(ZimNavHomeFragment zimNavHomeFragment, boolean z) {
        this.fragment = zimNavHomeFragment;
        this.append = z;
    }

    @Override
    public void onError(String str) {
        Log.e("exception", str);
    }

    @Override
    public void onSuccess(String str) {
        if (str != null && str.length() > 0 && JsonUtil.isValidJson(str)) {
            JSONObject parseObject = JSON.parseObject(str);
            if (parseObject.getString("data") != null) {
                List<ZimGirlBean> arrayList = JSON.parseArray(parseObject.getString("data"), ZimGirlBean.class);
                // An empty page posts nothing, so on refresh the old list stays in place.
                if (arrayList.size() > 0) {
                    this.fragment.handler.post(new ZimNavHomeFragment$GirlListCallback$ApplyListTask(this, arrayList));
                }
            }
        }

        // Runs for every onSuccess, including unparsable or empty bodies. onError does not trigger
        // a refresh.
        this.fragment.activity.runOnUiThread(new ZimNavHomeFragment$GirlListCallback$RefreshTask(this));
    }
}
