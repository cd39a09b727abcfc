// Stand-in for AMap's internal weather answer parser (no registry serves it): reads the web service's "lives" and
// "forecasts" JSON into the served search jar's weather models.
package com.amap.api.col.search;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecast;
import com.amap.api.services.weather.LocalWeatherLive;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class WeatherParser {
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    private static JSONObject first(String response, String name) throws AMapException {
        try {
            JSONObject json = new JSONObject(response);
            JSONArray array = json.optJSONArray(name);
            return array != null && array.length() > 0 ? array.getJSONObject(0) : null;
        } catch (JSONException e) {
            throw new AMapException(AMapException.AMAP_CLIENT_ERROR_PROTOCOL);
        }
    }

    public static LocalWeatherLive parseWeatherLive(String response) throws AMapException {
        LocalWeatherLive live = new LocalWeatherLive();
        JSONObject item = first(response, "lives");
        if (item != null) {
            live.setAdCode(item.optString("adcode"));
            live.setProvince(item.optString("province"));
            live.setCity(item.optString("city"));
            live.setWeather(item.optString("weather"));
            live.setTemperature(item.optString("temperature"));
            live.setWindDirection(item.optString("winddirection"));
            live.setWindPower(item.optString("windpower"));
            live.setHumidity(item.optString("humidity"));
            live.setReportTime(item.optString("reporttime"));
        }
        return live;
    }

    public static LocalWeatherForecast parseWeatherForecast(String response) throws AMapException {
        LocalWeatherForecast forecast = new LocalWeatherForecast();
        JSONObject item = first(response, "forecasts");
        if (item != null) {
            forecast.setCity(item.optString("city"));
            forecast.setAdCode(item.optString("adcode"));
            forecast.setProvince(item.optString("province"));
            forecast.setReportTime(item.optString("reporttime"));
            List<LocalDayWeatherForecast> days = new ArrayList<LocalDayWeatherForecast>();
            JSONArray casts = item.optJSONArray("casts");
            for (int i = 0; casts != null && i < casts.length(); i++) {
                JSONObject cast = casts.optJSONObject(i);
                LocalDayWeatherForecast day = new LocalDayWeatherForecast();
                day.setDate(cast.optString("date"));
                day.setWeek(cast.optString("week"));
                day.setDayWeather(cast.optString("dayweather"));
                day.setNightWeather(cast.optString("nightweather"));
                day.setDayTemp(cast.optString("daytemp"));
                day.setNightTemp(cast.optString("nighttemp"));
                day.setDayWindDirection(cast.optString("daywind"));
                day.setNightWindDirection(cast.optString("nightwind"));
                day.setDayWindPower(cast.optString("daypower"));
                day.setNightWindPower(cast.optString("nightpower"));
                days.add(day);
            }
            forecast.setWeatherForecast(days);
        }
        return forecast;
    }
}
