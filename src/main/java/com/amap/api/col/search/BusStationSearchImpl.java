/*
 * Runs bus station searches, either on the calling thread or on a pool thread, and caches one
 * result per page for the current query. searchBusStation checks that the query has a query
 * string, clears the page cache when weakEquals says the query no longer matches cachedQuery, then
 * serves the requested page from the cache or the network. searchBusStationAsyn wraps that same
 * call in a Runnable on ThreadPoolManager. The Runnable posts the outcome and the current listener
 * to the shared SearchResultHandler.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.busline.BusStationQuery;
import com.amap.api.services.busline.BusStationResult;
import com.amap.api.services.busline.BusStationSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IBusStationSearch;

import java.util.ArrayList;

/**
 * 公交站查询实现，按页缓存查询结果.
 * 
 */
public final class BusStationSearchImpl implements IBusStationSearch {
	private Context context;
	private BusStationQuery query;
	private Handler handler;
	private BusStationSearch.OnBusStationSearchListener listener;
	/**
	 * Clone of the query whose pages are held in cachedResults; it is only replaced when
	 * weakEquals reports a mismatch.
	 */
	private BusStationQuery cachedQuery;
	/**
	 * Zero means nothing is fetched yet for cachedQuery; otherwise it is the page count from the
	 * first response.
	 */
	private int pageCount;
	/**
	 * Indexed by page number with pageCount + 1 slots; a null slot is a page not fetched yet.
	 */
	private ArrayList<BusStationResult> cachedResults = new ArrayList<BusStationResult>();
	
	/**
	 * BusStationSearch的构造函数
	 * 
	 * @param context
	 * @param query
	 */
	public BusStationSearchImpl(Context context, BusStationQuery query) {
		// Only the application context is kept, so the instance does not hold on to a caller's
		// Activity.
		this.context = context
				.getApplicationContext();
		this.query = query;
		this.handler = SearchResultHandler.getInstance();
	}

	@Override
    public BusStationQuery getQuery() {
		return this.query;
	}

	@Override
    public BusStationResult searchBusStation() throws AMapException {
		try {
			ManifestConfig.getInstance(context);
			boolean hasLoc = false;
			if(this.query != null && !CommonUtil.isEmpty(query.getQueryString())){
				hasLoc = true;
			}
			if (!hasLoc) {
				throw new AMapException("\u65e0\u6548\u7684\u53c2\u6570 - IllegalArgumentException");
			}
			
			BusStationResult result = null;
			// A mismatch resets pageCount to 0, which forces the next branch to fetch from the
			// network and rebuild the cache.
			if(!query.weakEquals(cachedQuery)){
				cachedQuery = query.clone();
				this.pageCount = 0;	
				if (this.cachedResults != null) {
					this.cachedResults.clear();
				}
			}
			// First fetch: with a response pageCount of 3 the list gets 4 nulls (indices 0..3) and
			// this result fills the slot of the requested page; a pageCount of 0 caches nothing,
			// so every call fetches again.
			if(pageCount == 0){
				result =  (BusStationResult) new BusStationRequest(context, query).sendRequest();
				pageCount = result.getPageCount();
				cachedResults = new ArrayList<BusStationResult>();
				for (int i = 0;i <= pageCount;i++) {
					cachedResults.add(null);
				}
				if(pageCount > 0){
					// A page number above pageCount throws here; the Throwable handler below logs
					// it and the method returns null.
					cachedResults.set(query.getPageNumber(), result);
				}
			}else{
				int index = query.getPageNumber();
				// Pages 0..pageCount inclusive are accepted; the IllegalArgumentException is
				// caught below, so the caller gets null instead of an exception.
				boolean valid = index <= pageCount && index >= 0;
				if (!valid) {
					throw new IllegalArgumentException("page out of range");
				}
				result = (BusStationResult) cachedResults.get(index);
				// Each missing page is fetched once and stored, so repeated calls for the same
				// page reuse it.
				if (result == null) {
					result =  (BusStationResult) new BusStationRequest(context, query).sendRequest();
					cachedResults.set(query.getPageNumber(), result);
				}
			}
			
			return result;
		} catch (AMapException e) {
			CommonUtil.logException(e, "BusStationSearch", "searchBusStation");
			throw new AMapException(e.getErrorMessage());
		} catch (Throwable e) {
			// Any other failure is logged and swallowed, and the method returns null.
			CommonUtil.logException(e, "BusStationSearch", "searchBusStation");
		}
		return null;
	}

 
	@Override
    public void searchBusStationAsyn() {
		try {
			Runnable runnable = new Runnable() {
				@Override
				public void run() {
					Message message = SearchResultHandler.getInstance().obtainMessage();
					try {
						// The message goes out in finally, so the handler always receives a reply;
						// a null return still posts what 1000 with a null result.
						message.arg1 =7;
						SearchResultHandler.BusStationHolder busStationHolder = new SearchResultHandler.BusStationHolder();
						// The listener is read when the task runs, not when it is submitted.
						busStationHolder.listener = listener;
						message.obj = busStationHolder;
						BusStationResult result = searchBusStation();
						message.what = 1000;
						busStationHolder.result = result;
					} catch (AMapException e) {
						message.what = e.getErrorCode();
					}finally {
						handler.sendMessage(message);
					}
				}
			};
			// If the pool has been destroyed, execute drops the task silently and no message is
			// ever posted.
			ThreadPoolManager.getInstance().execute(runnable);
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}

	@Override
    public void setOnBusStationSearchListener(
			BusStationSearch.OnBusStationSearchListener listener) {
		this.listener = listener;
	}

	@Override
    public void setQuery(BusStationQuery query) {
		// An equal query is ignored. One that differs only in its page is taken; the cached pages
		// survive, as searchBusStation compares it weakly with the cached query.
		if(query.equals(this.query)) return;
		this.query = query;
	}
}
