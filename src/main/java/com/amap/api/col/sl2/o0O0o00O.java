/*
 * Runs POI searches over a query and an optional search bound, either directly or on a thread
 * pool. searchPOI first requires that the query or a "Bound"-shaped bound gives the request
 * something to search. It then checks the bound's geometry. Finally it either runs a task built
 * from copies of the query and bound, or returns a page from a static cache keyed by page number.
 * The async methods call the direct ones on a pool thread and post a Message to the shared
 * handler, carrying the listener, the result and an errorCode.
 */
package com.amap.api.col.sl2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.col.search.CommonUtil;
import com.amap.api.col.search.ManifestConfig;
import com.amap.api.col.search.PoiSearchRequest;
import com.amap.api.col.search.SearchResultHandler;
import com.amap.api.col.search.ThreadPoolManager;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.interfaces.IPoiSearch;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.HashMap;
import java.util.List;

/**
 * POI搜索实现类。使用构造函数实例化POI搜索对象{@link #o0O0o00O(Context, PoiSearch.Query)}，然后设置{@link PoiSearch.Query},通过searchPOI()发送请求.
 */
public final class o0O0o00O implements IPoiSearch {
	private PoiSearch.Query query;
	private PoiSearch.SearchBound bound;
	private Context context;
	private String language;
	private PoiSearch.OnPoiSearchListener listener;
	private Handler handler;
	/**
	 * Static, so cached pages are shared by every instance of this class, not kept per search
	 * object.
	 */
	private static HashMap<Integer, PoiResult> pageCache ;
	/**
	 * Highest page number served from the cache; while it is 0, every call runs a fresh task.
	 */
	private int loadedPages;
	/**
	 * Copies of the query and bound stored at the last reset, compared on each searchPOI call.
	 */
	private PoiSearch.Query lastQuery;
	private PoiSearch.SearchBound lastBound;




	/**
	 * 构造函数
	 * @param context 上下文，内部保存其application context
	 * @param query {@link PoiSearch.Query}
	 */
	public o0O0o00O(Context context, PoiSearch.Query query) {
		// Defaults to Chinese until setLanguage receives exactly "en".
		language = "zh-CN";
		handler = null;
		// Keeping the application context rather than the caller's means an Activity passed in is
		// not retained by this object.
		this.context = context.getApplicationContext();
		setQuery(query);
		handler = SearchResultHandler.getInstance();
	}

	/**
	 * 用来获取查询边界.
	 * @return SearchBound {@link PoiSearch.SearchBound}.
	 */
	@Override
	public PoiSearch.SearchBound getBound() {
		return bound;
	}

	@Override
	public String getLanguage() {
		return language;
	}

	/**
	 * 获取搜索参数Query。
	 * @return 搜索请求参数{@link PoiSearch.Query}
	 */
	@Override
	public PoiSearch.Query getQuery() {
		return query;
	}

	/**
	 * 根据设置的搜索条件，发送POI搜索请求并等待返回结果,有可能抛出错误信息
	 * @return POI查询结果{@link PoiResult}
	 */
	@Override
	public PoiResult searchPOI() throws AMapException {
		try {
			ManifestConfig.getInstance(context);
			// 周边搜索，或查询条件满足要求时，参数才有效
			boolean  validQuery = false, validBound = true;
			PoiSearch.SearchBound bound = getBound();
			// A "Bound" shape (search around a center) is enough by itself; otherwise a non-null
			// query needs a non-empty query string or category.
			if(!(bound == null || !bound.getShape().equals("Bound")))
			{
				validQuery = true;
			} else
			if(query != null && (!CommonUtil.isEmpty(query.getQueryString()) || !CommonUtil.isEmpty(query.getCategory())))
			{
				validQuery = true;
			}
			if(!validQuery)
			{
				throw new AMapException("无效的参数 - IllegalArgumentException");
			}
			PoiSearch.SearchBound bound1 = getBound();
			// Geometry checks by shape: "Bound" needs a center, "Polygon" needs a non-empty list
			// with no null points, and "Rectangle" needs a lower-left corner strictly below and
			// left of the upper-right. Any other shape passes unchecked.
			if(bound1 != null)
				if(bound1.getShape().equals("Bound"))
				{
					if(bound1.getCenter() == null)
						validBound = false;
				} else
				if(bound1.getShape().equals("Polygon"))
				{
					List polyGonList = bound1.getPolyGonList();
					if(polyGonList == null || polyGonList.size() == 0)
					{
						validBound = false;
					} else
					{
						for(int i = 0; i < polyGonList.size(); i++)
							if(polyGonList.get(i) == null)
							{
								validBound = false;
								break;
							}

					}
				} else
				if(bound1.getShape().equals("Rectangle"))
				{
					LatLonPoint latLonPoint = bound1.getLowerLeft();
					LatLonPoint latLonPoint1 = bound1.getUpperRight();
					// Example: lower-left (39.9, 116.3) with upper-right (40.0, 116.5) passes, but
					// equal latitudes such as 39.9 and 39.9 fail because the test uses >=.
					if(latLonPoint == null || latLonPoint1 == null || latLonPoint.getLatitude() >= latLonPoint1.getLatitude() || latLonPoint.getLongitude() >= latLonPoint1.getLongitude())
						validBound = false;
				}
			if(!validBound)
			{
				throw new AMapException("无效的参数 - IllegalArgumentException");
			}

			if (query == null) {
				throw new AMapException("无效的参数 - IllegalArgumentException");
			}else{
				// 查询条件或边界发生变化时，重置分页缓存
				if((query.queryEquals(lastQuery) || bound != null) && (query.queryEquals(lastQuery) || bound.equals(lastBound))){
				}else{
					loadedPages = 0;
					lastQuery = query.clone();
					if(bound != null){
						lastBound = bound.clone();
					}
					if(pageCache != null) {
						pageCache.clear();
					}
				}

				// The task receives clones, so later changes to the caller's query or bound do not
				// affect the running request.
				PoiSearch.SearchBound tempBound = null;
				if(bound!=null){
					tempBound = bound.clone();
				}

				PoiResult poiResult = null;
				if(loadedPages ==0){
					o0O00000 task = new o0O00000(context, new PoiSearchRequest(query.clone(), tempBound));
					poiResult = (PoiResult) task.OooOOo0();
					// Each run of this branch replaces the cache with a fresh, empty map.
					pageCache = new HashMap<Integer, PoiResult>();
					if(query != null && poiResult != null ){
						if(loadedPages > 0 && loadedPages > query.getPageNum()){
							pageCache.put(query.getPageNum(), poiResult);
						}
					}
					return poiResult;
				}else{
					int pageNum = query.getPageNum();
					// Pages 0 through loadedPages inclusive are accepted; with loadedPages 3, page
					// 4 throws. IllegalArgumentException is unchecked, so the AMapException
					// handler below does not wrap it.
					boolean pageValida = pageNum <= loadedPages && pageNum>=0;
					if(!pageValida){
						throw new IllegalArgumentException("page out of range");
					}
					poiResult = pageCache.get(pageNum);
					if(poiResult != null) {
						return poiResult;
					}else{
						o0O00000 task = new o0O00000(context, new PoiSearchRequest(query.clone(), tempBound));
						poiResult = (PoiResult) task.OooOOo0();
						// Storing the fetched page lets a repeat request for the same page number
						// return it without running a new task.
						pageCache.put(query.getPageNum(), poiResult);
						return poiResult;
					}
				}

			}

		} catch (AMapException e) {
			CommonUtil.logException(e, "PoiSearch", "searchPOI");
			// After logging, the rethrown exception is built from the original's message only.
			throw new AMapException(e.getErrorMessage());
		}
	}

	/**
	 * 根据设置的搜索条件，发送POI搜索请求，异步接口，立即返回，结果通过{@link PoiSearch.OnPoiSearchListener}回调
	 */
	@Override
	public void searchPOIAsyn() {
		try {
			// Failures to submit to the pool are caught and printed, so this method never throws
			// to its caller.
			ThreadPoolManager.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					Message msg = handler.obtainMessage();
					// arg1 6 and what 600 are the codes this search result is posted with;
					// searchPOIIdAsyn posts with what 602.
					msg.arg1 = 6;
					msg.what = 600;
					Bundle bundle = new Bundle();
					PoiResult poiResult = null;
					try {
						poiResult = searchPOI();
						// 1000 marks success; on failure the exception's own error code is stored
						// instead.
						bundle.putInt("errorCode", 1000);
					} catch (AMapException e) {
						bundle.putInt("errorCode", e.getErrorCode());
					} finally{
						// The finally block posts the message in every case, so the listener gets
						// a null result on failure. An unchecked exception still posts the
						// message, with no errorCode in the bundle.
						SearchResultHandler.PoiResultHolder poiResultHolder = new SearchResultHandler.PoiResultHolder();
						poiResultHolder.listener = listener;
						poiResultHolder.result = poiResult;
						msg.obj = poiResultHolder;
						msg.setData(bundle);
						handler.sendMessage(msg);
					}
				}

			});
		} catch (Throwable e) {
			e.printStackTrace();
		}		
	}

	/**
	 * 根据POI id 搜索POI
	 * @param poiID POI的id
	 * @return 以poiID为条件搜索的PoiItem
	 */
	@Override
	public PoiItem searchPOIId(String poiID) throws AMapException {
		ManifestConfig.getInstance(context);
		// The id is passed to the task as given, with no null or empty check here.
		o0 idSearchTask = new  o0(context,poiID);
		return (PoiItem) idSearchTask.OooOOo0();
	}


	/**
	 * 根据poi item id 异步搜索POI.
	 * @param poiID POI的id
	 */
	@Override
	public void searchPOIIdAsyn(final String poiID) {
		ThreadPoolManager.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				Message msg = SearchResultHandler.getInstance().obtainMessage();
				msg.arg1 = 6;
				msg.what = 602;
				Bundle bundle = new Bundle();
				PoiItem poiItem = null;
				try{
					// Runs on a pool thread, and the outcome goes back through the handler rather
					// than through a direct listener call.
					poiItem = searchPOIId(poiID);
					bundle.putInt("errorCode", 1000);
				}catch(AMapException e){
					CommonUtil.logException(e, "PoiSearch", "searchPOIIdAsyn");
					bundle.putInt("errorCode", e.getErrorCode());
				}finally{
					SearchResultHandler.PoiItemHolder poiItemHolder = new SearchResultHandler.PoiItemHolder();
					// The listener field is read when the task finishes, so a listener set after
					// this call but before completion is the one notified.
					poiItemHolder.listener = listener;
					poiItemHolder.result = poiItem;
					msg.obj = poiItemHolder;
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			}
		});
	}

	/**
	 *  设置查询边界.
	 * @param bound {@link PoiSearch.SearchBound}
	 */
	@Override
	public void setBound(PoiSearch.SearchBound bound) {
		this.bound = bound;
	}

	/**
	 *  设置多语言.<I>中文：zh-CN 英文：en<I/>
	 * @param language 为"en"时使用英文，其他值使用中文
	 */
	@Override
	public void setLanguage(String language) {
		if ("en".equals(language)) {
			this.language = "en";
		} else {
			this.language = "zh-CN";
		}

	}


	@Override
	public void setOnPoiSearchListener(PoiSearch.OnPoiSearchListener onPoiSearchListener) {
		listener = onPoiSearchListener;
	}

	/**
	 * 设置POI查询条件
	 * @param query {@link PoiSearch.Query}
	 */
	@Override
	public void setQuery(PoiSearch.Query query) {
		this.query = query;
	}

}
