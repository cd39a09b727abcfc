/*
 * Builds the forecast form of the weather request. getParams asks for JSON with extensions=all, an
 * optional URL-encoded city and the API key, in that order. parseResponse hands the raw response
 * to WeatherParser.parseWeatherForecast and both stores and returns the parsed
 * LocalWeatherForecast.
 */
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.WeatherSearchQuery;

/**
 * 根据城市获取天气预报信息
 * 
 *
 */
public final class WeatherForecastRequest extends WeatherBaseRequest {
	private LocalWeatherForecast result = new LocalWeatherForecast();
	public WeatherForecastRequest(Context context, WeatherSearchQuery query) {
		super(context, query);
	}
   
	@Override
	protected final Object parseResponse(String responseAll) throws AMapException {
		result = WeatherParser.parseWeatherForecast(responseAll);
		return result;
	}

	@Override
	protected final String getParams() {
		StringBuffer data = new StringBuffer();
		data.append("output=json");
		String cityCode = ((WeatherSearchQuery)query).getCity();
		// An empty city drops the city parameter entirely instead of sending it blank.
		if(!WeatherParser.isEmpty(cityCode)){
			String encode = BaseRequest.encode(cityCode);
			data.append("&city=");
			data.append(encode);
		}
		// extensions=all is the only parameter that differs from the live request, which sends
		// base.
		data.append("&extensions=all");
		data.append("&key="+ApiKeyManager.getApiKey(context));
		return data.toString();
	}
}
