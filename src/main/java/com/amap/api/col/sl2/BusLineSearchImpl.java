/*
 * Runs bus line searches for a BusLineQuery, either blocking in searchBusLine or on a thread pool
 * in searchBusLineAsyn, which hands the result and the listener to the shared SearchResultHandler.
 * The query set by the constructor or setQuery is compared with a cloned snapshot in lastQuery,
 * and when they differ the page cache is cleared and pageCount reset to zero. With pageCount at
 * zero each search is fetched through BusStationRequest; above zero, pages are served by page
 * number from pageResults and fetched only when their slot is empty.
 */
package com.amap.api.col.sl2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.col.search.BusStationRequest;
import com.amap.api.col.search.CommonUtil;
import com.amap.api.col.search.ManifestConfig;
import com.amap.api.col.search.SearchResultHandler;
import com.amap.api.col.search.ThreadPoolManager;
import com.amap.api.services.busline.BusLineQuery;
import com.amap.api.services.busline.BusLineResult;
import com.amap.api.services.busline.BusLineSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IBusLineSearch;

import java.util.ArrayList;

public final class BusLineSearchImpl implements IBusLineSearch {

    private Context context;
    private BusLineSearch.OnBusLineSearchListener listener;
    private BusLineQuery query;
    /**
     * Cloned snapshot of the query from the last change check, so edits made to the caller's query
     * object are noticed by weakEquals in searchBusLine.
     */
    private BusLineQuery lastQuery;
    /**
     * Page cache indexed by page number; a null slot means that page has not been fetched yet.
     */
    private ArrayList<BusLineResult> pageResults = new ArrayList<BusLineResult>();
    /**
     * Number of valid page slots; isPageValid accepts only 0 to pageCount - 1, and zero sends
     * every search straight to BusStationRequest.
     */
    private int pageCount;
    private Handler handler = null;
    /**
     * 构造函数。
     * @param context 上下文对象。
     * @param query {@link BusLineQuery}对象,表示要查询的公交或地铁线路信息。
     */
    public BusLineSearchImpl(Context context, BusLineQuery query) {
        // The application context is kept rather than the passed one, so this object does not hold
        // on to an Activity.
        this.context = context.getApplicationContext();
        this.query = query;
        if (query != null)
            this.lastQuery = query.clone();
         handler = SearchResultHandler.getInstance();

    }

    @Override
    public final BusLineQuery getQuery() {
        return this.query;
    }

    @Override
    public final BusLineResult searchBusLine() throws AMapException {
        BusLineResult result = null;
        try {
            ManifestConfig.getInstance(context);
            // A missing query, a missing snapshot or an empty query string is rejected before any
            // request is made.
            if (lastQuery == null || query == null
                    || CommonUtil.isEmpty(query.getQueryString())) {
                throw new com.amap.api.services.core.AMapException("无效的参数 - IllegalArgumentException");
            }
            // A changed query starts over: the snapshot is retaken and the cached pages and count
            // are dropped.
            if(!query.weakEquals(lastQuery)){
                lastQuery = query.clone();
                pageCount = 0;
                if (pageResults != null) {
                    pageResults.clear();
                }
            }
            if (pageCount == 0) {
                // A clone is passed so the request cannot see later changes to this.query.
                BusStationRequest<BusLineResult> busStationRequest = new BusStationRequest<BusLineResult>(
                        context, query.clone());
                result = (BusLineResult) busStationRequest.getData();
                pageResults = new ArrayList<BusLineResult>();
                // Fills pageCount null slots so later set calls by page number stay in range.
                for (int i = 0; i < pageCount; i++) {
                    pageResults.add(null);
                }
                if (pageCount > 0 && this.isPageValid(query.getPageNumber())) {
                    pageResults.set(query.getPageNumber(), result);
                }
            } else {
                // With pageCount above zero, a page in range is returned from the cache.
                int pagenum = query.getPageNumber();
                if (isPageValid(pagenum)) {
                    result = pageResults.get(pagenum);
                    // An empty slot is fetched once and stored, so the next search for that page
                    // skips the request.
                    if (result == null) {
                        BusStationRequest busStationRequest = new BusStationRequest(
                                context, query);
                        result = (BusLineResult) busStationRequest.getData();
                        pageResults.set(query.getPageNumber(), result);
                    }

                } else {
                    // This unchecked exception is not caught by the AMapException handler below
                    // and reaches the caller as is.
                    throw new IllegalArgumentException("page out of range");
                }

            }
        } catch (AMapException e) {
            CommonUtil.logException(e, "BusLineSearch", "searchBusLine");
            // The failure is logged, then a new AMapException is thrown carrying the original
            // error message.
            throw new com.amap.api.services.core.AMapException(e.getErrorMessage());
        }
        return result;

    }

    @Override
    public final void searchBusLineAsyn() {
        try {
            // Work runs on the pool; the result is delivered as a message to SearchResultHandler,
            // not returned.
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Message msg = SearchResultHandler.getInstance().obtainMessage();
                    try {
                        msg.arg1 = 3;
                        msg.what = 1000;
                        SearchResultHandler.BusLineHolder holder = new SearchResultHandler.BusLineHolder();
                        msg.obj = holder;
                        holder.listener = BusLineSearchImpl.this.listener;
                        BusLineResult result = searchBusLine();
                        holder.result = result;
                    }
                    catch (AMapException e) {
                        // On failure the message code becomes the exception's error code in place
                        // of 1000; holder.result stays null.
                        msg.what = e.getErrorCode();
                    }
                    finally{
                        // Sending in finally means the message always reaches the handler, even
                        // when searchBusLine throws.
                        handler.sendMessage(msg);
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void setOnBusLineSearchListener(BusLineSearch.OnBusLineSearchListener listener) {
        this.listener = listener;
    }

    @Override
    public final void setQuery(BusLineQuery query) {
        // The query and snapshot are replaced only when the new query differs by weakEquals, so
        // setting an equal query keeps the cached pages.
        if (this.query == null || !this.query.weakEquals(query)) {
            this.query = query;
            lastQuery = query.clone();
        }

    }

    /**
     * 分页的判断
     */
    private boolean isPageValid(int page) {
        // With pageCount 3, pages 0, 1 and 2 pass, while 3 and -1 fail.
        return (page < pageCount && page >= 0) ? true : false;
    }
}
