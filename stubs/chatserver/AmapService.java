// Stand-in for AMap's web service (restapi.amap.com/v3/…), which can't be reached here: the served AMap search jar
// asks it for input tips, POIs around a point and the weather, and the AMap jars for their key check. It answers in
// the web service's JSON, from the places and the weather of seed.json ("amap"), filtered by what each request asks.
// It runs inside the chat server's stand-in (same ports, hosts file and trust store).
package chatserver;

import static chatserver.ChatState.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

final class AmapService {
    private static final DateTimeFormatter REPORT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private AmapService() {
    }

    static void register(Map<String, ChatServer.Handler> routes) {
        routes.put("/v3/assistant/inputtips", AmapService::inputTips);
        routes.put("/v3/place/around", AmapService::around);
        routes.put("/v3/weather/weatherInfo", AmapService::weather);
        // The key check's body is binary (framed and encrypted), so the key it carries isn't read: refused.
        routes.put("/v3/iasdkauth", r -> answer("0", "INVALID_USER_KEY", "10001"));
    }

    static JsonObject answer(String status, String info, String infocode) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("info", info);
        o.addProperty("infocode", infocode);
        return o;
    }

    /** Every request but the key check carries the app's key. */
    static JsonObject withKey(ChatServer.Req r, Supplier<JsonObject> result) {
        return r.get("key").isEmpty() ? answer("0", "INVALID_USER_KEY", "10001") : result.get();
    }

    static List<JsonObject> places() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ChatServer.state().seed.getAsJsonObject("amap").getAsJsonArray("places")) out.add(e.getAsJsonObject());
        return out;
    }

    /** "lng,lat" as {lat, lng}, or null. */
    static double[] point(String location) {
        String[] parts = location.split(",");
        try {
            return parts.length == 2 ? new double[]{Double.parseDouble(parts[1]), Double.parseDouble(parts[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Metres between two {lat, lng} points on a sphere of the earth's mean radius. */
    static double distance(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(h));
    }

    /** Whether the place's name, address or type holds one of the keywords (separated by spaces or |). */
    static boolean matches(JsonObject place, String keywords) {
        String text = (str(place, "name") + " " + str(place, "address") + " " + str(place, "type")).toLowerCase();
        for (String word : keywords.toLowerCase().split("[\\s|]+")) {
            if (!word.isEmpty() && text.contains(word)) return true;
        }
        return false;
    }

    /** Whether the place lies in the named city or province ("北京", "北京市") or the one of that adcode. */
    static boolean inCity(JsonObject place, String city) {
        String name = city.replaceAll("[市省]$", "");
        return str(place, "cityname").startsWith(name) || str(place, "pname").startsWith(name) || str(place, "adcode").equals(city);
    }

    static String district(JsonObject place) {
        String city = str(place, "cityname").equals(str(place, "pname")) ? "" : str(place, "cityname");
        return str(place, "pname") + city + str(place, "adname");
    }

    static Object inputTips(ChatServer.Req r) {
        return withKey(r, () -> {
            String keywords = r.get("keywords"), city = r.get("city");
            double[] near = point(r.get("location"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject place : places()) {
                if (matches(place, keywords) && (city.isEmpty() || !"true".equals(r.get("citylimit")) || inCity(place, city))) found.add(place);
            }
            if (near != null) found.sort(Comparator.comparingDouble(p -> distance(near, point(str(p, "location")))));
            JsonArray tips = new JsonArray();
            for (JsonObject place : found) {
                JsonObject tip = new JsonObject();
                for (String key : new String[]{"id", "name", "adcode", "location", "address", "typecode"}) tip.addProperty(key, str(place, key));
                tip.addProperty("district", district(place));
                tips.add(tip);
            }
            JsonObject o = answer("1", "OK", "10000");
            o.addProperty("count", String.valueOf(tips.size()));
            o.add("tips", tips);
            return o;
        });
    }

    static Object around(ChatServer.Req r) {
        return withKey(r, () -> {
            double[] center = point(r.get("location"));
            if (center == null) return answer("0", "INVALID_PARAMS", "20000");
            double radius = r.get("radius").isEmpty() ? 3000 : Double.parseDouble(r.get("radius"));
            String keywords = r.get("keywords"), types = r.get("types"), city = r.get("city");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject place : places()) {
                double metres = distance(center, point(str(place, "location")));
                if (metres > radius) continue;
                if (!keywords.isEmpty() && !matches(place, keywords)) continue;
                // types is compared as a single string here; AMap accepts several types joined by
                // |, which this check does not split.
                if (!types.isEmpty() && !str(place, "type").contains(types) && !str(place, "typecode").equals(types)) continue;
                if (!city.isEmpty() && "true".equals(r.get("citylimit")) && !inCity(place, city)) continue;
                JsonObject poi = place.deepCopy();
                poi.addProperty("distance", String.valueOf(Math.round(metres)));
                found.add(poi);
            }
            // Results are sorted only when sortrule=distance is sent; AMap's around search sorts
            // by distance when sortrule is left out, so here a request without it keeps the seed
            // order.
            if ("distance".equals(r.get("sortrule"))) found.sort(Comparator.comparingDouble(p -> Double.parseDouble(str(p, "distance"))));
            int size = r.get("offset").isEmpty() ? 20 : Integer.parseInt(r.get("offset"));
            int page = r.get("page").isEmpty() ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
            JsonArray pois = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) pois.add(found.get(i));
            JsonObject o = answer("1", "OK", "10000");
            o.addProperty("count", String.valueOf(found.size()));
            JsonObject suggestion = new JsonObject();
            suggestion.add("keywords", new JsonArray());
            suggestion.add("cities", new JsonArray());
            o.add("suggestion", suggestion);
            o.add("pois", pois);
            return o;
        });
    }

    /** The forecast (extensions=all) or the live weather (base) of the asked city, its days counted from today. */
    static Object weather(ChatServer.Req r) {
        return withKey(r, () -> {
            String city = r.get("city");
            if (city.isEmpty()) return answer("0", "INVALID_PARAMS", "20000");
            JsonObject o = answer("1", "OK", "10000");
            JsonArray forecasts = new JsonArray(), lives = new JsonArray();
            for (JsonElement e : ChatServer.state().seed.getAsJsonObject("amap").getAsJsonArray("weather")) {
                JsonObject w = e.getAsJsonObject();
                if (!str(w, "city").startsWith(city.replaceAll("市$", "")) && !str(w, "adcode").equals(city)) continue;
                JsonObject forecast = new JsonObject();
                for (String key : new String[]{"city", "adcode", "province"}) forecast.addProperty(key, str(w, key));
                forecast.addProperty("reporttime", LocalDateTime.now().withNano(0).format(REPORT_TIME));
                JsonArray casts = new JsonArray();
                JsonArray days = w.getAsJsonArray("days");
                for (int i = 0; i < days.size(); i++) {
                    JsonObject cast = days.get(i).getAsJsonObject().deepCopy();
                    LocalDate date = LocalDate.now().plusDays(i);
                    cast.addProperty("date", date.toString());
                    cast.addProperty("week", String.valueOf(date.getDayOfWeek().getValue()));
                    casts.add(cast);
                }
                forecast.add("casts", casts);
                forecasts.add(forecast);
                JsonObject today = days.get(0).getAsJsonObject(), live = new JsonObject();
                for (String key : new String[]{"province", "city", "adcode"}) live.addProperty(key, str(w, key));
                // The live report is filled from today's daytime forecast fields, whereas AMap's
                // lives report current conditions.
                live.addProperty("weather", str(today, "dayweather"));
                live.addProperty("temperature", str(today, "daytemp"));
                live.addProperty("winddirection", str(today, "daywind"));
                live.addProperty("windpower", str(today, "daypower"));
                live.addProperty("reporttime", forecast.get("reporttime").getAsString());
                lives.add(live);
            }
            o.addProperty("count", String.valueOf(forecasts.size()));
            o.add("all".equals(r.get("extensions")) ? "forecasts" : "lives", "all".equals(r.get("extensions")) ? forecasts : lives);
            return o;
        });
    }
}
