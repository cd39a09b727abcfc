/*
 * Runs a weather query on a shared thread pool and posts the result to the shared
 * SearchResultHandler, which delivers it to the registered listener. Call setQuery and
 * setOnWeatherSearchListener before searchWeatherAsyn; the worker reads both fields when it runs,
 * not when the search starts. Query type 1 fetches live weather into liveResult and posts message
 * 1301; type 2 fetches a forecast into forecastResult and posts 1302. Each posted message carries
 * a holder with the listener and the latest result, plus a bundle whose errorCode is 1000 on
 * success or the AMapException code on failure.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.interfaces.IWeatherSearch;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;

public final class WeatherSearchImpl implements IWeatherSearch
{
    private WeatherSearch.OnWeatherSearchListener listener;
    private Context context;
    private Handler handler = null;
    private WeatherSearchQuery query;
    /**
     * Results are kept across searches, so a failed search posts whatever result an earlier search
     * left here, or null if there was none.
     */
    private LocalWeatherForecastResult forecastResult;
    private LocalWeatherLiveResult liveResult;

    public WeatherSearchImpl(Context context)
    {
        this.context = context.getApplicationContext();
        handler = SearchResultHandler.getInstance();
    }

    @Override
    public final WeatherSearchQuery getQuery()
    {
        return query;
    }

    @Override
    public final void searchWeatherAsyn()
    {

        try {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public final void run()
                    {
                        // The message is obtained before the type check, and arg1 is set to 13 for
                        // every query type.
                        Message message = SearchResultHandler.getInstance().obtainMessage();
                        message.arg1 = 13;
                        Bundle bundle = new Bundle();
                        // A non-null query whose type is neither 1 nor 2 matches no branch, so no
                        // message is posted and the listener is not called.
                        if  (query != null && query.getType() == 1) {
                            try {
                                LocalWeatherLiveResult lrs;

                                // The return value of ManifestConfig.getInstance is not used here.
                                ManifestConfig.getInstance(context);
                                if (query == null) {
                                    throw new AMapException("无效的参数 - IllegalArgumentException");
                                }
                                WeatherLiveRequest request = new WeatherLiveRequest(context, query);
                                // The result pairs the request's query with its live weather data.
                                lrs = LocalWeatherLiveResult.createPagedResult((WeatherSearchQuery) request.getQuery(), (LocalWeatherLive) request.getWeatherLive());
                                liveResult = lrs;
                                bundle.putInt("errorCode", 1000);
                            } catch (AMapException exception) {
                                bundle.putInt("errorCode", exception.getErrorCode());
                                CommonUtil.logException(exception, "WeatherSearch", "searchWeatherAsyn");
                            } catch (Throwable throwable) {
                                // Errors other than AMapException are only logged, so the bundle
                                // carries no errorCode when the message is posted.
                                CommonUtil.logException(throwable, "WeatherSearch", "searchWeatherAnsyThrowable");
                            } finally {
                                // The finally block posts the message on success and on both
                                // failure paths alike.
                                SearchResultHandler.WeatherLiveHolder holder = new SearchResultHandler.WeatherLiveHolder();
                                message.what = 1301;
                                holder.listener = listener;
                                holder.result = liveResult;
                                message.obj = holder;
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else if  (query != null && query.getType() == 2) {
                            try {
                                LocalWeatherForecastResult fr;

                                ManifestConfig.getInstance(context);
                                if (query == null) {
                                    throw new AMapException("无效的参数 - IllegalArgumentException");
                                }
                                WeatherForecastRequest request = new WeatherForecastRequest(context, query);
                                // Same flow as the live branch, with the forecast data placed in
                                // the result.
                                fr = LocalWeatherForecastResult.createPagedResult((WeatherSearchQuery) request.getQuery(), (LocalWeatherForecast) request.getWeatherForecast());
                                forecastResult = fr;
                                bundle.putInt("errorCode", 1000);
                            } catch (AMapException exception) {
                                bundle.putInt("errorCode", exception.getErrorCode());
                                CommonUtil.logException(exception, "WeatherSearch", "searchWeatherAsyn");
                            } catch (Throwable throwable) {
                                CommonUtil.logException(throwable, "WeatherSearch", "searchWeatherAnsyThrowable");
                            } finally {
                                SearchResultHandler.WeatherForecastHolder holder
                                    = new SearchResultHandler.WeatherForecastHolder();
                                message.what = 1302;
                                holder.listener = listener;
                                holder.result = forecastResult;
                                message.obj = holder;
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else if (query == null) {
                            try {
                                throw new AMapException("无效的参数 - IllegalArgumentException");
                            } catch (AMapException exception) {
                                CommonUtil.logException(exception, "WeatherSearch", "searchWeatherAsyn");
                                return;
                            }
                        }
                    }
                });
        } catch (Throwable throwable) {
            // Only a failure to submit the task reaches this catch; errors inside the task are
            // handled in run.
            throwable.printStackTrace();
        }
    }

    @Override
    public final void setOnWeatherSearchListener(WeatherSearch.OnWeatherSearchListener
                                                 onWeatherSearchListener)
    {
        // The worker reads this field when it builds the holder, so a change made during a running
        // search can still affect that search.
        listener = onWeatherSearchListener;
    }

    @Override
    public final void setQuery(WeatherSearchQuery query)
    {
        // A null query makes the next search log the error and post nothing.
        this.query = query;
    }
}
