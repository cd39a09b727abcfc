/*
 * Shared base for weather requests: it fixes the weather endpoint URL, which ends in '?', and
 * exposes the base class's query field.
 */
package com.amap.api.col.search;

import android.content.Context;

/**
 * 高德地图天气查询接口
 */
abstract class WeatherBaseRequest<T, V> extends BaseRequest<T, V> {
	public WeatherBaseRequest(Context context, T q) {
		super(context, q);
	}

	@Override
    public String getUrl() {
		return ServerConfig.getWeatherHost() + "/weather/weatherInfo?";
	}

	public final T getQuery() {
		return this.query;
	}

}
