/*
 * Runs route distance queries either on the caller's thread or on a pool thread, checking the
 * query, sending a clone through DistanceRequest and attaching that clone to the result. The async
 * path calls the sync method, then posts a message to the shared SearchResultHandler carrying the
 * listener, an error code and the result, which is null on failure. The listener is read when the
 * task finishes, not when it is submitted, so a listener set in between is the one that gets the
 * message.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IDistanceSearch;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;

/**
 * 距离查询实现类
 *
 */
public class DistanceSearchImpl implements IDistanceSearch {
    private Context context;
    private Handler handler;
    private DistanceSearch.OnDistanceSearchListener listener;
    private static final String TAG = "o0O0OO0";

    public DistanceSearchImpl(Context context) {
        // The application context is kept so the instance does not hold on to an Activity.
        this.context = context.getApplicationContext();
        this.handler = SearchResultHandler.getInstance();
    }

    @Override
    public DistanceResult calculateRouteDistance(final DistanceSearch.DistanceQuery query) throws AMapException {
        try {
            ManifestConfig.getInstance(context);

            if (query == null || query.getDestination() == null
                    || query.getOrigins() == null || query.getOrigins().size() <= 0) {
                throw new AMapException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
            }

            // The same clone is both sent and attached to the result, so the result records the
            // query that produced it.
            DistanceSearch.DistanceQuery mDistanceQuery = query.clone();
            DistanceRequest mDistanceRequest = new DistanceRequest(context, mDistanceQuery);

            DistanceResult result = (DistanceResult) mDistanceRequest.executeRequest();
            if (result != null) {
                result.setDistanceQuery(mDistanceQuery);
            }
            return result;
        } catch (AMapException e) {
            // Logs and rethrows, so callers still see the original AMapException.
            CommonUtil.printException(e, TAG, "calculateWalkRoute");
            throw e;
        }
    }

    @Override
    public void calculateRouteDistanceAsyn(final DistanceSearch.DistanceQuery query) {
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                Message message = SearchResultHandler.getInstance().obtainMessage();
                message.what = 400;
                message.arg1 = 16;
                Bundle bundle = new Bundle();
                DistanceResult result = null;
                try {
                    result = calculateRouteDistance(query);
                    // 1000 marks success; on failure the exception's own code is used instead.
                    bundle.putInt("errorCode", 1000);
                } catch (AMapException e1) {
                    bundle.putInt("errorCode", e1.getErrorCode());
                } finally {
                    // Runs in finally so a message is posted on success and on failure; result
                    // stays null when the call threw.
                    message.obj = listener;
                    bundle.putParcelable("result", result);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }
        });
    }

    @Override
    public void setDistanceSearchListener(DistanceSearch.OnDistanceSearchListener listener) {
        this.listener = listener;
    }

}
