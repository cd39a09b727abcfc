/*
 * Runs district searches with a per-instance page cache. A sync call uses a default query if none
 * is set, and when the query differs by weakEquals from the last one it resets the page count and
 * clears cached pages. The first call after a reset goes to the network and learns the page count;
 * later calls check the page number against that count and serve a cached page when present,
 * fetching and caching it otherwise. The async path wraps the sync call on a pool thread and posts
 * the result with the listener to the shared SearchResultHandler.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.interfaces.IDistrictSearch;

import java.util.HashMap;

public final class DistrictSearchImpl implements IDistrictSearch {
    private DistrictSearch.OnDistrictSearchListener listener;
    /**
     * Clone of the query that last reset the cache; compared by weakEquals to decide whether
     * cached pages still apply.
     */
    private DistrictSearchQuery lastQuery = null;
    private DistrictSearchQuery query;
    /**
     * Zero means no page count is known yet, which forces a network request on the next search.
     */
    private int pageCount; // 总页数
    private Handler handler;
    private Context context;
    /**
     * Per instance, so each instance keeps its own page cache.
     */
    private HashMap<Integer, DistrictResult> pageResults;// 查询结果缓存

    public DistrictSearchImpl(Context context) {
        this.context = context.getApplicationContext();
        handler = SearchResultHandler.getInstance();
    }

    @Override
    public DistrictSearchQuery getQuery() {
        return query;
    }

    @Override
    public DistrictResult searchDistrict() throws AMapException {
        try {
            DistrictResult result = new DistrictResult();
            DistrictResult districtResult = null;
            ManifestConfig.getInstance(context);
            if (query == null) {
                query = new DistrictSearchQuery();
            }
            result.setQuery(query.clone());
            if (!query.weakEquals(lastQuery)) {
                pageCount = 0;
                lastQuery = query.clone();
                if (pageResults != null) {
                    pageResults.clear();
                }
            }

            if (pageCount == 0) {
                DistrictRequest request = new DistrictRequest(context, query.clone());
                DistrictResult districtResultNew = (DistrictResult) request.executeRequest();
                // A null response returns before pageCount is set, so the next call fetches again.
                if (districtResultNew == null) {
                    return districtResultNew;
                }

                pageCount = districtResultNew.getPageCount();
                // A new map replaces any old one each time the page count is fetched.
                pageResults = new HashMap<Integer, DistrictResult>();
                if (query != null && districtResultNew != null) {
                    // Caches only pages inside the known range; with pageCount 3, pages 0 to 2 are
                    // cached and page 3 is not.
                    if (pageCount > 0 && pageCount > query.getPageNum()) {
                        pageResults.put(query.getPageNum(), districtResultNew);
                    }
                }
                districtResult = districtResultNew;

            } else {
                // Valid page numbers run from 0 to pageCount - 1; with pageCount 3, page 3 or -1
                // throws.
                if (query.getPageNum() >= pageCount || query.getPageNum() < 0) {
                    throw new AMapException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
                }

                DistrictResult districtBack = pageResults.get(query.getPageNum());
                if (districtBack != null) {
                    districtResult = districtBack;
                } else {
                    DistrictRequest busLineRequest = new DistrictRequest(context, query.clone());
                    DistrictResult districtResultNew = (DistrictResult) busLineRequest.executeRequest();
                    if (query != null && districtResultNew  != null) {
                        if (pageCount > 0 && pageCount > query.getPageNum()) {
                            pageResults.put(query.getPageNum(), districtResultNew);
                        }
                    }
                    districtResult = districtResultNew;
                }
            }
            return districtResult;
        } catch (AMapException e) {
            CommonUtil.printException(e, "DistrictSearch", "searchDistrict");
            throw e;
        }
    }

    /**
     * Alias that only delegates to searchDistrictAsyn.
     */
    @Override
    public void searchDistrictAnsy() {
        searchDistrictAsyn();
    }

    @Override
    public void searchDistrictAsyn() {
        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Message message = SearchResultHandler.getInstance().obtainMessage();
                    DistrictResult result = new DistrictResult();
                    // Seeded with the current query so a result object exists even if
                    // searchDistrict throws.
                    result.setQuery(query);
                    try {
                        result = searchDistrict();
                        // A successful non-null result gets a default AMapException attached.
                        if (result != null) result.setAMapException(new AMapException());
                    } catch (AMapException e) {
                        result.setAMapException(e);
                    } catch (Throwable e) {
                        // Other throwables are only logged; the seeded result is still posted by
                        // the finally block.
                        CommonUtil.printException(e, "DistrictSearch", "searchDistrictAnsyThrowable");
                    }finally {
                        message.arg1 = 4;
                        message.obj = listener;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("result", result);
                        message.setData(bundle);
                        // Posting in finally sends a message on every path; a null search result
                        // is posted as null.
                        if (handler != null) handler.sendMessage(message);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOnDistrictSearchListener(DistrictSearch.OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }
}
