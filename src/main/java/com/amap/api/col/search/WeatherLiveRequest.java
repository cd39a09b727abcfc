/*
 * Builds the live form of the weather request. Its parameters match the forecast request except
 * for extensions=base. parseResponse goes through WeatherParser.parseWeatherLive, and the parsed
 * LocalWeatherLive is kept in a field and returned.
 */
package com.amap.api.col.search;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.WeatherSearchQuery;

/**
 * 根据城市获取实时天气信息
 * 
 *
 */
final public class WeatherLiveRequest extends WeatherBaseRequest {
	private LocalWeatherLive result = new LocalWeatherLive();
	
	public WeatherLiveRequest(Context context, WeatherSearchQuery q) {
		super(context, q);
	}
	
	@Override
	protected final Object parseResponse(String responseAll) throws AMapException {
		result = WeatherParser.parseWeatherLive(responseAll);
		return result;
	}

	@Override
	protected final String getParams() {
		StringBuffer data = new StringBuffer();
		data.append("output=json");
		String cityCode = ((WeatherSearchQuery)query).getCity();
		// With an empty city no city parameter is sent.
		if(!WeatherParser.isEmpty(cityCode)){
			String encode = BaseRequest.encode(cityCode);
			data.append("&city=");
			data.append(encode);
		}
		data.append("&extensions=base");
		// The key goes last, after output, city and extensions.
		data.append("&key="+ApiKeyManager.getApiKey(context));
		return data.toString();
	}
	
}
