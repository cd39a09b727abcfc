/*
 * Fills scripted chat messages with local context and sends chat-control payloads to the server.
 * processRuleRecord routes a rule record by its type. "word" content has its {…} placeholders
 * replaced with a date, weekday, time of day, city, weather or a nearby place name from a POI
 * search. "map" content becomes a place title, static map URL and distance, and any other type
 * passes through unchanged; each path hands the record to a MsgRuleFormatter. Weather lookups
 * write static fields of ZimMyDateService that the weather placeholders read later, and the two
 * POI searches share static retry counters and a radius index. The singleton is also a WebSocket
 * listener that tracks connection status and reconnects on failure, while every send method posts
 * its JSON through sendPayload over HTTP rather than the socket.
 */
package com.briralix.date.ui.weight;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.briralix.date.emoji.util.FileLogger;
import com.briralix.date.model.entity.ZimMessageBean;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecordAnswerBo;
import com.briralix.date.ui.entity.message.ZimMsgStateEntity;
import com.briralix.date.ui.entity.message.ZimSocketPayload;
import com.briralix.date.ui.service.ZimMyDateService;
import com.briralix.date.utils.DateUtils;
import com.briralix.date.utils.NetworkUtils;
import com.briralix.date.utils.SharedPrefsUtil;
import com.briralix.date.utils.callback.CompletionCallback;
import com.briralix.date.utils.location.LocationUtils;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

//监听socket状态
public class ZimChatSocketListener extends WebSocketListener {

    // socket句柄
    private WebSocket socket;
    /**
     * Client used only by reconnect to open the replacement WebSocket; sendPayload and
     * updateUserAddress build their own clients instead.
     */
    private OkHttpClient httpClient;
    // 连接状态
    private ZimConnectStatus connectStatus;


    /**
     * Lazily created by getInstance; the constructor does not keep the accountId it is given.
     */
    public static ZimChatSocketListener instance;

    /**
     * Receives each chat-state change processed by messageHandler; while null, changes are only
     * saved to preferences.
     */
    private StateCallback stateCallback;

    // true 代表已经执行发送init_default, 避免重复发送

    public boolean defaultInitSent = false;
    /**
     * Last built payload; each send method except sendInit overwrites it before serializing.
     */
    private ZimSocketPayload payload;

    public static String titlePrefix = "";  // 从poi标题中去掉的前缀
    // 最近一次poi查询结果
    public static String lastResult = "";

    public static String placeholder = "";

    /**
     * The Handler is created in the constructor without an explicit Looper, so it binds to the
     * Looper of the thread that first calls getInstance, and that thread must have one.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler;
    /**
     * Tokens looked for inside the {…} segments of "word" content; the complete ones such as
     * {cityName} stand for a whole segment.
     */
    public static String cityPlaceholder = "{cityName}";
    public static String timePlaceholder = "{timeName}";
    public static String afterTwoDayPlaceholder = "{afterTwoDay}";

    public static String weekPlaceholder = "{weekName}";
    public static String areaPlaceholder = "{areaName}";

    public static String tomorrowWeekPlaceholder = "{tomorrowWeekName}";

    public static String coldHotPlaceholder = "{coldandhot}";
    public static String judgeWeatherPlaceholder = "{judgeWeather}";
    public static String humidityPlaceholder = "{humidity}";

    /**
     * Open-ended prefixes: the segment continues with a colon and an argument, e.g.
     * {searchKeyWorldTxt:park} or {afterDayD:3}, and the argument is read with the pattern
     * :(\w+)}.
     */
    public static String searchKeywordPlaceholder = "{searchKeyWorldTxt";

    public static String afterDayDatePlaceholder = "{afterDayD";//之后几号
    public static String beforeDayDatePlaceholder = "{beforeDayD";//之前几号


    public static String beforeDayWeekPlaceholder = "{beforeDayW";//之前第几周
    public static String afterDayWeekPlaceholder = "{afterDayW";//之后第几周

    public static String beforeDayXPlaceholder = "{beforeDayX";//之前几号 -几号
    public static String timeNameContentPlaceholder = "{timeNameContent";//关于时间的话语
    public static String afterDayXPlaceholder = "{afterDayX";//之后几号  数字 几号

    /**
     * Both searches keep their PoiSearch and query in static fields, so each new search replaces
     * the objects of the previous one.
     */
    private static PoiSearch poiSearch;
    private static PoiSearch.Query poiQuery;
    private static PoiSearch.Query cityQuery;

    private static PoiSearch cityPoiSearch;


    /**
     * Returns the shared listener, constructing it on first use; the accountId of later calls has
     * no effect.
     */
    public static ZimChatSocketListener getInstance(String accountId) {

        if (instance == null) {
            synchronized (ZimChatSocketListener.class) {
                instance = new ZimChatSocketListener(accountId);
            }
        }
        return instance;
    }

    /**
     * Retry count for searchPoiNearby at the current radius; reset to 0 on a hit or when the
     * radius steps up.
     */
    private static int currentRetry = 0;

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus 1, since that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    static String[] weekDays = {"日", "一", "二", "三", "四", "五", "六"};


    /**
     * 根据距今天数，返回之后对应的周几描述（这周、下周、下下周），超出范围返回日期
     */
    public static String getFutureWeekLabel(String startdate) {
        // startdate is a day offset from today as a decimal string; a non-numeric value makes
        // Integer.valueOf throw NumberFormatException. The offset moves a calendar forward to the
        // target date.
        Date currentTime = new Date();//当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, Integer.valueOf(startdate));
        Date date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd号");
        String dateString = formatter.format(date);
        System.out.println("日期：" + dateString);

        // The weekday of the target date becomes the suffix of the label, e.g. 三 in 下周三.
        int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String weekString = weekDays[dayInWeek - 1];
        System.out.println("传过来星期几：" + weekString);

        // Today's weekday decides which offset ranges count as this week, next week and the week
        // after, with weeks running Monday to Sunday.
        int dayInWeek2 = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String weekString2 = weekDays[dayInWeek2 - 1];
        System.out.println("今天星期几：" + weekString2);

        int days = Integer.valueOf(startdate);
        // In each branch the 这周 range covers the days left until Sunday. Worked case: today is
        // Wednesday and startdate is 5, so the target is Monday; 5 lies in 5..11 and the label is
        // 下周一.
        if (weekString2.equals("一")) {
            if (days >= 1 && days <= 6) {
                return "这周" + weekString;
            } else if (days >= 7 && days <= 13) {
                return "下周" + weekString;
            } else if (days >= 14 && days <= 20) {
                return "下下周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("二")) {
            if (days >= 1 && days <= 5) {
                return "这周" + weekString;
            } else if (days >= 6 && days <= 12) {
                return "下周" + weekString;
            } else if (days >= 13 && days <= 19) {
                return "下下周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("三")) {
            if (days >= 1 && days <= 4) {
                return "这周" + weekString;
            } else if (days >= 5 && days <= 11) {
                return "下周" + weekString;
            } else if (days >= 12 && days <= 18) {
                return "下下周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("四")) {
            if (days >= 1 && days <= 3) {
                return "这周" + weekString;
            } else if (days >= 4 && days <= 10) {
                return "下周" + weekString;
            } else if (days >= 11 && days <= 17) {
                return "下下周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("五")) {
            if (days >= 1 && days <= 2) {
                return "这周" + weekString;
            } else if (days >= 3 && days <= 9) {
                return "下周" + weekString;
            } else if (days >= 10 && days <= 16) {
                return "下下周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("六")) {
            // From Saturday only Sunday, one day ahead, still belongs to this week.
            if (days == 1) {
                return "这周" + weekString;
            } else if (days >= 2 && days <= 8) {
                return "下周" + weekString;
            } else if (days >= 9 && days <= 15) {
                return "下下周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("日")) {
            // From Sunday no day remains in this week, so offsets 1..7 are next week and 8..14 the
            // week after; any other offset falls through to the plain date below.
            if (days >= 1 && days <= 7) {
                return "下周" + weekString;
            } else if (days >= 8 && days <= 14) {

                return "下下周" + weekString;
            }
        }

        // Reached for offsets outside every range, including 0 and negatives, giving the MM月dd号
        // date such as 03月05号.
        return dateString;
    }


    /**
     * 根据距今天数，返回之前对应的周几描述（这周、上周、上上周），超出范围返回日期
     */
    public static String getPastWeekLabel(String startdate) {
        // Same scheme as getFutureWeekLabel, but the offset counts days back and the labels are
        // 这周, 上周 and 上上周.
        Date currentTime = new Date();//当前时间
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentTime);
        calendar.add(Calendar.DATE, -Integer.valueOf(startdate));
        Date date = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd号");
        String dateString = formatter.format(date);
        System.out.println(dateString);

        int dayInWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String weekString = weekDays[dayInWeek - 1];


        int dayInWeek2 = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String weekString2 = weekDays[dayInWeek2 - 1];
        int days = Integer.valueOf(startdate);
        // From Monday no earlier day is in this week, so 1..7 days back is last week. Worked case
        // for a later branch: today Thursday and startdate 5 gives Saturday, which lies in 4..10,
        // so the label is 上周六.
        if (weekString2.equals("一")) {
            if (days >= 1 && days <= 7) {
                return "上周" + weekString;
            } else if (days >= 8 && days <= 14) {
                return "上上周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("二")) {
            if (days == 1) {
                return "这周" + weekString;
            } else if (days >= 2 && days <= 8) {
                return "上周" + weekString;
            } else if (days >= 9 && days <= 15) {
                return "上上周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("三")) {
            if (days >= 1 && days <= 2) {
                return "这周" + weekString;
            } else if (days >= 3 && days <= 9) {
                return "上周" + weekString;
            } else if (days >= 10 && days <= 16) {
                return "上上周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("四")) {
            if (days >= 1 && days <= 3) {
                return "这周" + weekString;
            } else if (days >= 4 && days <= 10) {
                return "上周" + weekString;
            } else if (days >= 11 && days <= 17) {
                return "上上周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("五")) {
            if (days >= 1 && days <= 4) {
                return "这周" + weekString;
            } else if (days >= 5 && days <= 11) {
                return "上周" + weekString;
            } else if (days >= 12 && days <= 18) {
                return "上上周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("六")) {
            if (days >= 1 && days <= 5) {
                return "这周" + weekString;
            } else if (days >= 6 && days <= 12) {
                return "上周" + weekString;
            } else if (days >= 13 && days <= 19) {
                return "上上周" + weekString;
            } else {
                return dateString;
            }
        } else if (weekString2.equals("日")) {
            // From Sunday, Monday through Saturday (1..6 days back) are still this week.
            if (days >= 1 && days <= 6) {
                return "这周" + weekString;
            } else if (days >= 7 && days <= 13) {
                return "上周" + weekString;
            } else if (days >= 14 && days <= 20) {
                return "上上周" + weekString;
            }
        }

        // Out-of-range offsets give the date of the target day in MM月dd号 form.
        return dateString;
    }

    // poi搜索半径，查不到时依次扩大
    private static int[] mapDis = {3000, 5000, 10000};
    /**
     * Index into mapDis shared by searchPoiNearby and searchPoiAndReplace. Each resets it to 0
     * after a hit or after the largest radius is used up, so a search that runs in between starts
     * at whatever radius the other left.
     */
    private static int currentposition = 0;

    // 按keyword在附近进行poi查询，返回带静态地图的结果
    private static synchronized void searchPoiNearby(String keyword, StringListener callback) {

        // 根据关键字、poi类型、城市筛选数据
        cityQuery = new PoiSearch.Query(keyword, "", "");
        // Only the first item is used, and distance sorting makes it the nearest one inside the
        // bound.
        cityQuery.setPageSize(3); // 设置每页最多返回多少条poiitem
        cityQuery.setPageNum(0);    // 设置查第一页,0是第一页
        cityQuery.setDistanceSort(true);
        cityQuery.setCityLimit(true);

        // The search area is a circle around the location stored in ZimMyDateService, with the
        // radius in metres taken from mapDis[currentposition].
        cityPoiSearch = new PoiSearch(ZimChatApplication_keyuan.getInstance(), cityQuery);
        cityPoiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(ZimMyDateService.latitude, ZimMyDateService.longitude),
                mapDis[currentposition]));
        // The result arrives asynchronously in the listener registered below.
        cityPoiSearch.searchPOIAsyn(); // 查询结果

        // 设置查询结果监听器
        cityPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {

                // 1000 is the SDK's success code; any other code does nothing further here: no
                // retry and no callback.
                if (resultCode == 1000) {  // 解析结果成功
                    if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        ArrayList<PoiItem> poiItems = poiResult.getPois();
                        // poi 纬度
                        double latitude = poiItems.get(0).getLatLonPoint().getLatitude();
                        // poi 经度
                        double longitude = poiItems.get(0).getLatLonPoint().getLongitude();
                        // Title cleanup removes titlePrefix, then cuts everything from the first
                        // "(", so 公园(东门) becomes 公园.
                        String title = poiItems.get(0).getTitle();
                        if (!TextUtils.isEmpty(titlePrefix)) {
                            title = title.replace(titlePrefix, "");
                        }
                        if (-1 != title.indexOf("(")) {
                            title = title.substring(0, title.indexOf("("));
                        }

                        // Builds a static map image request centred on the chosen place with one
                        // large marker there, at zoom 18 and 600*340 pixels.
                        String centerPoi = "center=" + latitude + "," + longitude;
                        String markersStr = "markers=size:large|color:0xFF686c|label:T|" + latitude + "," + longitude;
                        String keyStr = "key=YOUR_QQ_MAP_KEY";

                        String mapUrl = "https://apis.map.qq.com/ws/staticmap/v2/?"
                                + centerPoi + "&" + "zoom=18&maptype=roadmap&" + markersStr + "&size=600*340&" + keyStr;
                        Log.e("state_map",mapUrl+" ---距离---"+mapDis[currentposition]);

                        // Result format is $$$#title#mapUrl#distance, with the distance printed as
                        // a double, so 350 becomes 350.0.
                        lastResult = "$$$" + "#" + title + "#" + mapUrl + "#" + (double) poiItems.get(0).getDistance();
                        callback.onResult(lastResult);

                        // A hit resets both counters, so the next search starts at 3000 with no
                        // retries counted.
                        currentRetry = 0;
                        currentposition = 0;
                    } else {
                        Log.e("state_map", "map no find ==  次数：" + currentRetry+" ---距离---"+mapDis[currentposition]);
                        // Three tries per radius before stepping to the next. Trace: misses at
                        // 3000 take currentRetry to 1, 2, then 3, which resets it and moves to
                        // 5000. After three misses at 10000 the index passes 2, is reset to 0 and
                        // the search stops without calling callback, after nine attempts in all.
                        if (currentRetry <= 2 && currentposition <= 2) { // 未找到时重试，多次失败后扩大搜索半径
                            try {
                                // Waits 100 ms on the listener's thread before the next attempt;
                                // an exception here lands in the empty catch and ends the retries.
                                Thread.sleep(100);
                                currentRetry++;
                                if(currentRetry > 2){
                                    currentRetry = 0;
                                    currentposition = currentposition+1;
                                }
                                if (currentposition > 2) {
                                    currentposition = 0;
                                    return;
                                }
                                searchPoiNearby(keyword, callback);
                            } catch (Exception e) {

                            }
                        }

                    }
                }
            }


            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

    }


    /**
     * Retry count for searchPoiAndReplace at the current radius, doing for it what currentRetry
     * does for searchPoiNearby.
     */
    private static int currentradius = 0;

    // 按keyword进行poi查询，并用查到的名称替换内容中的片段
    private static synchronized void searchPoiAndReplace(String keyword, String content, String contentSegment, StringCallback callback) {

        // 根据关键字、poi类型、城市筛选数据
        poiQuery = new PoiSearch.Query(keyword, "", "");
        // Same query settings and search bound as searchPoiNearby; only the nearest hit's title is
        // used.
        poiQuery.setPageSize(3); // 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(0);    // 设置查第一页,0是第一页
        poiQuery.setDistanceSort(true);
        poiQuery.setCityLimit(true);
        poiSearch = new PoiSearch(ZimChatApplication_keyuan.getInstance(), poiQuery);
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(ZimMyDateService.latitude, ZimMyDateService.longitude),
                mapDis[currentposition]));
        Log.e("state_map", "经纬度：" + ZimMyDateService.latitude + "  " + ZimMyDateService.longitude);
        poiSearch.searchPOIAsyn(); // 查询结果

        // 设置查询结果监听器
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

            @Override
            public void onPoiSearched(PoiResult poiResult, int resultCode) {

                // Non-success codes end here without invoking callback, so the caller's
                // replacement and formatting never run.
                if (resultCode == 1000) {  // 解析结果成功
                    if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
                        List<PoiItem> poiItemList = poiResult.getPois();

                        String title = poiItemList.get(0).getTitle();
                        if (!TextUtils.isEmpty(titlePrefix)) {
                            title = title.replace(titlePrefix, "");
                        }

                        if (-1 != title.indexOf("(")) {
                            title = title.substring(0, title.indexOf("("));
                        }
                        // Also published through the static lastResult, which searchPoiNearby
                        // overwrites as well.
                        lastResult = title;

                        // Replaces every occurrence of the search segment, e.g.
                        // 去{searchKeyWorldTxt:park}坐坐 becomes 去公园坐坐 when the nearest title is 公园.
                        callback.onResult(content.replace(contentSegment, lastResult));
                        currentposition = 0;
                        currentradius = 0;
                    } else {
                        Log.e("state_map", "map no find ==  次数：" + currentradius);
                        // Same three-tries-per-radius stepping as searchPoiNearby, but every
                        // give-up path reports an empty string to callback instead of returning
                        // silently.
                        if (currentradius <= 2 && currentposition <= 2) { // 未找到时重试
                            try {
                                Thread.sleep(100);
                                currentradius++;
                                if(currentradius > 2){
                                    currentradius = 0;
                                    currentposition = currentposition+1;
                                }
                                if (currentposition > 2) {
                                    currentposition = 0;
                                    // After 10000 m is used up the callback receives an empty
                                    // string, which processRuleRecord takes as the new content and
                                    // still formats.
                                    callback.onResult("");
                                    return;
                                }
                                searchPoiAndReplace(keyword, content, contentSegment, callback);
                            } catch (Exception e) {
                                callback.onResult("");
                            }
                        } else {
                            callback.onResult("");
                        }

                    }
                }
            }


            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });

    }





    /**
     * Starts a weather refresh whose callback does nothing. It only updates the static weather
     * fields asynchronously, so placeholders filled below may still use the earlier values.
     */
    public static synchronized void processRuleRecord(ZimMsgRuleRecord zimMsgRuleRecord, Long userId, MsgRuleFormatter formatter) {
        queryWeather(() -> {
        });
        // 处理脚本中的特殊消息，做本地化个性化处理


        currentContent = zimMsgRuleRecord.getContent();
        // type must be non-null, as equals is called on it.
        String type = zimMsgRuleRecord.getType();
        if (type.equals("word")) {
            Log.e("map_lock", "word > ");
            List<String> contentList = new ArrayList<>();
            // The non-greedy match collects each {…} segment in order, e.g.
            // 今天{weekName}{timeNameContent:上午好#下午好} yields {weekName} and
            // {timeNameContent:上午好#下午好}. A nested brace would end a segment at the first }.
            Matcher m = Pattern.compile("\\{(.+?)\\}").matcher(currentContent);
            while (m.find()) {
                contentList.add("{" + m.group(1) + "}");
            }
            //{searchKeyWorldTxt：
            boolean isSearching = false;
            // Only the first search segment in the content is used.
            keywordSegment = "";
            for (String s : contentList) {
                if (s.contains(searchKeywordPlaceholder)) {
                    isSearching = true;
                    keywordSegment = s;
                    break;
                }
            }

            if (isSearching) {
                // Without Unicode flags \w matches only ASCII letters, digits and underscore, so a
                // keyword in other characters finds no match; then no search runs and neither
                // replacePlaceholders nor the formatter is reached.
                Pattern p = Pattern.compile("\\:(\\w+)\\}");
                Matcher matcher = p.matcher(keywordSegment);
                while (matcher.find()) {
                    String keyword = matcher.group(1);
                    if (keyword != null && keyword.length() > 0) {
                        // The other placeholders are filled only after the search callback has
                        // updated currentContent, so the formatter runs later, from that callback.
                        searchPoiAndReplace(keyword, currentContent, keywordSegment, new StringCallback() {
                            @Override
                            public void onResult(String newContent) {
                                currentContent = newContent;
                                replacePlaceholders(contentList, zimMsgRuleRecord, formatter);
                            }
                        });
                    }
                }

            } else {
                replacePlaceholders(contentList, zimMsgRuleRecord, formatter);
            }
        } else if (type.equals("map")) {
            Log.e("map_lock", "map > ");
            queryWeather(() -> {
                // The whole content is the search keyword. On a hit it is replaced by the
                // $$$#title#url#distance string, and if no place is found the formatter is not
                // called.
                searchPoiNearby(zimMsgRuleRecord.getContent(), new StringListener() {
                    @Override
                    public void onResult(String result) {
                        if (result != null && result.length() > 0) {
                            Log.e("加强版模拟通话unReadCount", result + ">>>>" + zimMsgRuleRecord);
                            zimMsgRuleRecord.setContent(result);
                            formatter.formatRecord(zimMsgRuleRecord);
                        }
                    }
                });

            });
        } else {
            // Other types keep their content unchanged and go straight to the formatter.
            Log.e("加强版模拟通话unReadCount>>>", currentContent + ">>>>" + zimMsgRuleRecord);
            zimMsgRuleRecord.setContent(currentContent);
            if (zimMsgRuleRecord != null) {
                formatter.formatRecord(zimMsgRuleRecord);
            }
        }
    }

    // 根据当前时间返回时间段标签（上午、下午、晚上）
    private static String getTimePeriod() {
        // Hours 5..12 are 上午, 13..18 下午, and 19..23 plus 0..4 晚上, so 12:30 still counts as 上午.
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("HH");
        String hms = formatter.format(date);
        int current = Integer.parseInt(hms);
        if (5 <= current && current <= 12) {
            return "上午";
        } else if (13 <= current && current <= 18) {
            return "下午";
        } else {
            return "晚上";
        }
    }


    /**
     * 提供日期  获取对应日期    提供date加上天数 获取日期
     */
    public static String getDayOfMonthAfter(int date) {
        // Returns the day of month that lies date days from now, without a leading zero. The
        // format-parse-format round trip keeps only the day, and Integer.parseInt drops the zero:
        // on the 30th of a 31-day month, 2 gives 01 and then 1.
        SimpleDateFormat formater = new SimpleDateFormat("dd");
        Date end = null;
        //获取今天日期
        Calendar calendar = Calendar.getInstance();
        //对取出的当前时间进行天数加减，获取相应时间
        calendar.add(Calendar.DATE, date);
        Date tomorrows = calendar.getTime();
        try {
            end = formater.parse(formater.format(tomorrows));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String dateget = formater.format(end);
        dateget = String.valueOf(Integer.parseInt(dateget));
        return dateget;
    }

    //查询天气
    public static void queryWeather(CompletionCallback completionCallback) {

        // Forecast query for the city held in ZimMyDateService.city; results arrive asynchronously
        // in the listener.
        WeatherSearchQuery mquery = new WeatherSearchQuery(ZimMyDateService.city, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        WeatherSearch mweathersearch = new WeatherSearch(ZimChatApplication_keyuan.getInstance());
        mweathersearch.setOnWeatherSearchListener(new WeatherSearch.OnWeatherSearchListener() {
            @Override
            public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherLiveResult != null) {
                        weatherLiveResult.getLiveResult();
                    }
                }
                // completionCallback fires whatever rCode is.
                completionCallback.onFinish();
            }

            @Override
            public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
                if (rCode == 1000) {
                    if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null) {
                        // Takes the first forecast entry and keeps only its night values.
                        LocalDayWeatherForecast localDayWeatherForecast = weatherForecastResult.getForecastResult().getWeatherForecast().get(0);
                        Log.e("weather", "callback温度：" + localDayWeatherForecast.getNightTemp());
                        Log.e("weather", "callback天气：" + localDayWeatherForecast.getNightWeather());
                        // Night temperature goes into ZimMyDateService.addressText and night
                        // weather into ZimMyDateService.nickname. getTemperatureLevel,
                        // getNightTemperature and getRainOrSnowText read them from there.
                        ZimMyDateService.addressText = localDayWeatherForecast.getNightTemp();
                        ZimMyDateService.nickname = localDayWeatherForecast.getNightWeather();
                        // Each branch of the forecast callback calls onFinish exactly once, so the
                        // map search in processRuleRecord starts whether or not the query
                        // succeeded.
                        completionCallback.onFinish();
                    } else {
                        completionCallback.onFinish();
                    }
                } else {
                    completionCallback.onFinish();
                }

            }
        });
        // The query is set and the asynchronous search started only after the listener is in
        // place.
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn(); //异步搜索天气

    }

    // 根据当前时间返回周几信息
    public static String getWeekdayName(Date date) {
        // DAY_OF_WEEK 1 (Sunday) maps to index 0, giving 周日.
        String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekday = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekday < 0) {
            weekday = 0;
        }
        return weekNames[weekday];
    }

    /**
     * Walks the segments collected by processRuleRecord and rewrites the shared currentContent.
     * Each segment takes the first branch whose token it contains, and a segment matching no
     * branch stays in the text. String.replace changes every occurrence, so a repeated segment is
     * handled on its first visit.
     */
    private static void replacePlaceholders(List<String> contentList, ZimMsgRuleRecord zimMsgRuleRecord, MsgRuleFormatter formatter) {
        for (String s : contentList) {
            // City and district come from preferences and default to 附近 before a location is
            // saved.
            if (s.contains(cityPlaceholder)) {
                String city = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "city", "附近");
                currentContent = currentContent.replace(cityPlaceholder, city);
            } else if (s.contains(areaPlaceholder)) {
                String district = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "district", "附近");
                // Removes 市 from the district, so 昆山市 becomes 昆山.
                district = district.replace("市", "");
                currentContent = currentContent.replace(s, district);
            } else if (s.contains(timePlaceholder)) {
                String period = getTimePeriod();
                currentContent = currentContent.replace(s, period);
            } else if (s.contains(weekPlaceholder)) {
                String week = getWeekdayName(new Date());
                currentContent = currentContent.replace(s, week);
            } else if (s.contains(tomorrowWeekPlaceholder)) {
                currentContent = currentContent.replace(s, getTomorrowWeekName());
            } else if (s.contains(afterTwoDayPlaceholder)) {
                // {afterTwoDay} becomes the bare day of month two days ahead, e.g. 7 when today is
                // the 5th.
                currentContent = currentContent.replace(afterTwoDayPlaceholder, getDayOfMonthAfter(2));
            } else if (s.contains(beforeDayDatePlaceholder)) {
                // The argument counts days back. The date is formatted as MM月dd号 and both parts
                // are parsed to drop leading zeros: 3 days before 8 March gives 03月05号, read as 3
                // and 5, giving 3月5号.
                Pattern p = Pattern.compile("\\:(\\w+)\\}");
                Matcher matcher = p.matcher(s);
                while (matcher.find()) {
                    String beforData = matcher.group(1);
                    if (beforData != null && beforData.length() > 0) {
                        Date currentTime = new Date();//当前时间
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentTime);
                        calendar.add(Calendar.DATE, -Integer.valueOf(beforData));
                        Date date = calendar.getTime();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd号");
                        String dateString = dateFormat.format(date);
                        // The fixed indices rely on the MM月dd号 layout, with month digits at 0..1
                        // and day digits at 3..4.
                        int month = Integer.parseInt(dateString.substring(0, 2)); //获取当前月份
                        int day = Integer.parseInt(dateString.substring(3, 5));
                        currentContent = currentContent.replace(s, month + "月" + day + "号");
                    }
                }
            } else if (s.contains(afterDayDatePlaceholder)) {
                // Same as the days-back branch but counting forward. A non-numeric argument throws
                // inside this try, and the segment stays unreplaced.
                try {
                    Pattern p = Pattern.compile("\\:(\\w+)\\}");
                    Matcher matcher = p.matcher(s);
                    while (matcher.find()) {
                        String beforData = matcher.group(1);
                        if (beforData != null && beforData.length() > 0) {
                            Date currentTime = new Date();//当前时间
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(currentTime);
                            calendar.add(Calendar.DATE, Integer.valueOf(beforData));
                            Date date = calendar.getTime();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("MM月dd号");
                            String dateString = dateFormat.format(date);
                            int month = Integer.parseInt(dateString.substring(0, 2)); //获取当前月份
                            int day = Integer.parseInt(dateString.substring(3, 5));
                            currentContent = currentContent.replace(s, month + "月" + day + "号");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("sdf", "fsdf");
                }
            } else if (s.contains(afterDayXPlaceholder)) {
                // Gives only the day of month: the trailing 号 is cut, the number parsed to drop a
                // leading zero, and 号 added back. So 10 days after the 25th of a 31-day month
                // yields 4号.
                try {

                    Pattern p = Pattern.compile("\\:(\\w+)\\}");
                    Matcher matcher = p.matcher(s);
                    while (matcher.find()) {
                        String beforData = matcher.group(1);
                        if (beforData != null && beforData.length() > 0) {
                            Date currentTime = new Date();//当前时间
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(currentTime);
                            calendar.add(Calendar.DATE, Integer.valueOf(beforData));
                            Date date = calendar.getTime();
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd号");
                            String dateString = dateFormat.format(date);
                            currentContent = currentContent.replace(s, Integer.parseInt(dateString.substring(0, dateString.length() - 1)) + "号");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (s.contains(beforeDayXPlaceholder)) {
                // Backward counterpart of the branch above. It has no try, so a non-numeric
                // argument throws out of replacePlaceholders.
                Pattern p = Pattern.compile("\\:(\\w+)\\}");
                Matcher matcher = p.matcher(s);
                while (matcher.find()) {
                    String beforData = matcher.group(1);
                    if (beforData != null && beforData.length() > 0) {
                        Date currentTime = new Date();//当前时间
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(currentTime);
                        calendar.add(Calendar.DATE, -Integer.valueOf(beforData));
                        Date date = calendar.getTime();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd号");
                        String dateString = dateFormat.format(date);
                        currentContent = currentContent.replace(s, Integer.parseInt(dateString.substring(0, dateString.length() - 1)) + "号");
                    }
                }
            } else if (s.contains(beforeDayWeekPlaceholder)) {
                // Delegates the label to getPastWeekLabel, e.g. {beforeDayW:5} on a Thursday
                // becomes 上周六.
                Pattern p = Pattern.compile("\\:(\\w+)\\}");
                Matcher matcher = p.matcher(s);
                while (matcher.find()) {
                    String beforData = matcher.group(1);
                    if (beforData != null && beforData.length() > 0) {
                        currentContent = currentContent.replace(s, getPastWeekLabel(beforData));
                    }

                }
            } else if (s.contains(afterDayWeekPlaceholder)) {
                // Delegates to getFutureWeekLabel, e.g. {afterDayW:5} on a Wednesday becomes 下周一.
                Pattern p = Pattern.compile("\\:(\\w+)\\}");
                Matcher matcher = p.matcher(s);
                while (matcher.find()) {
                    String beforData = matcher.group(1);
                    if (beforData != null && beforData.length() > 0) {

                        currentContent = currentContent.replace(s, getFutureWeekLabel(beforData));
                    }


                }
            } else if (s.contains(timeNameContentPlaceholder)) {
                // The lookbehind and lookahead capture the text between {timeNameContent: and }, a
                // #-separated list of alternatives.
                String regex = "(?<=\\{timeNameContent:).*?(?=\\})";
                Pattern p = Pattern.compile(regex);
                Matcher matcher = p.matcher(s);
                while (matcher.find()) {

                    String beforData = matcher.group(0);
                    if (beforData != null && beforData.length() > 0) {
                        // The first alternative containing the current period from getHourPeriod
                        // replaces the segment. At 15:00 the period is 下午, so 上午好#下午好#晚上好 yields
                        // 下午好; if no alternative contains it, the segment stays.
                        String hourWord = getHourPeriod();
                        List<String> timeWordList = Arrays.asList(beforData.split("#"));
                        for (String timeword : timeWordList) {
                            if (timeword.contains(hourWord)) {
                                currentContent = currentContent.replace(s, timeword);
                                break;
                            }
                        }
                    }


                }

            } else if (s.contains(judgeWeatherPlaceholder)) {
                // With no rain or snow the placeholder is removed. A comma right after it, ASCII
                // or full-width, goes too, so {judgeWeather}，出去走走 becomes 出去走走. Only the position
                // of the first occurrence is examined.
                if (TextUtils.isEmpty(getRainOrSnowText())) {
                    // At the very end of the text there is no following character to inspect, so
                    // the placeholder is simply removed.
                    if (currentContent.length() == currentContent.indexOf(s) + s.length()) {
                        currentContent = currentContent.replace(s, getRainOrSnowText());
                    } else {
                        String str = currentContent.substring(currentContent.indexOf(s) + s.length(), currentContent.indexOf(s) + s.length() + 1);
                        if (",".equals(str) || "，".equals(str)) { // 占位符后紧跟逗号时一并去掉
                            // The comma is cut by joining the text before and after it, and then
                            // the placeholder itself is replaced with the empty text.
                            String currentContentStart = currentContent.substring(0, currentContent.indexOf(s) + s.length());
                            String currentContentEnd = currentContent.substring(currentContent.indexOf(s) + s.length() + 1, (currentContent.length()));
                            currentContent = currentContentStart + currentContentEnd;
                            currentContent = currentContent.replace(s, getRainOrSnowText());
                        } else {
                            currentContent = currentContent.replace(s, getRainOrSnowText());
                        }
                    }
                } else {
                    // With rain or snow the segment becomes 下雨天 or 下雪天.
                    currentContent = currentContent.replace(s, getRainOrSnowText());
                }
            } else if (s.contains(coldHotPlaceholder)) {
                // The temperature bands are applied in getTemperatureLevel.
                currentContent = currentContent.replace(s, getTemperatureLevel());
            } else if (s.contains(humidityPlaceholder)) {

                // {humidity} is filled with the stored night temperature from getNightTemperature,
                // or 0 when none has been fetched.
                currentContent = currentContent.replace(s, getNightTemperature());
            }
        }


        // The record receives the substituted text and goes to the formatter once for this call.
        zimMsgRuleRecord.setContent(currentContent);
        Log.e("新增实体类", "finish : " + currentContent + " Time:" + new Date().getTime());

        formatter.formatRecord(zimMsgRuleRecord);
    }

    /**
     * Content being built by processRuleRecord and replacePlaceholders; it is shared static state,
     * also written by the search callback.
     */
    static String currentContent = "";
    /**
     * Search segment found in the current content, e.g. {searchKeyWorldTxt:park}.
     */
    static String keywordSegment = "";

    /**
     * 下雨 下雪
     */
    public static String getRainOrSnowText() {
        // Reads the night weather text saved by queryWeather. 雨 is checked before 雪, so a mixed
        // text such as 雨夹雪 gives 下雨天.
        String rainOrSnowText = ZimMyDateService.nickname;
        if (rainOrSnowText != null && rainOrSnowText.length() > 0) {
            if (rainOrSnowText.contains("雨")) {
                return "下雨天";
            } else if (rainOrSnowText.contains("雪")) {
                return "下雪天";
            }
        }
        // An empty result means neither rain nor snow or no forecast yet; replacePlaceholders
        // relies on that emptiness to drop the placeholder.
        return "";
    }

    /**
     * 热 凉快 冷
     */
    public static String getTemperatureLevel() {
        // Bands on the stored night temperature: below 15 is 冷, 15..23 is 凉快, 24 and up is 热, so
        // 14 gives 冷 and 24 gives 热. The text must be an integer or Integer.valueOf throws; with
        // nothing stored the answer is 舒服.
        String nightTempStr = ZimMyDateService.addressText;
        if (nightTempStr != null && nightTempStr.length() > 0) {
            if (Integer.valueOf(nightTempStr) < 15) {
                return "冷";
            } else if (Integer.valueOf(nightTempStr) >= 15 && Integer.valueOf(nightTempStr) < 24) {
                return "凉快";
            } else {
                return "热";
            }
        } else {
            return "舒服";
        }
    }


    /**
     * 温度
     */
    public static String getNightTemperature() {
        // Returns the stored night temperature text as it is, or "0" when it is null or empty.
        String nightTemperature = ZimMyDateService.addressText;
        if (nightTemperature != null && nightTemperature.length() > 0) {
            return ZimMyDateService.addressText;
        } else {
            return "0";
        }
    }

    // 小时标识
    private static String getHourPeriod() {
        // Date.getHours gives 0..23: before 11 is 上午, 11..17 is 下午, 18..23 is 晚上. These bounds
        // differ from getTimePeriod, so 11:30 is 下午 here but 上午 there.
        Date date = new Date();
        Log.d("WebSocketHandler ", "hour : " + date.getHours());
        if (date.getHours() < 11) {
            return "上午";
        } else if (date.getHours() < 18) {
            return "下午";
        } else if (date.getHours() < 24) {
            return "晚上";
        } else {
            return "上午";
        }
    }


    public static String getTomorrowWeekName() {
        // Moves to tomorrow at 08:00:00.000 and formats the weekday with pattern E, whose text
        // depends on the device's default locale.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = new Date(calendar.getTimeInMillis());
        SimpleDateFormat formatter = new SimpleDateFormat("E");
        return formatter.format(date);
    }

    public static void appendChatMessage(String message, String accountId, boolean beSelf) {
        // An account's chat history is a JSON array in preferences under accountId + messageList;
        // it is read, extended by one message and written back whole.
        String s = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), accountId + "messageList", "");
        List<ZimMessageBean> messageBeanList;
        // 添加本地消息
        ZimMessageBean zimMessageBean = new ZimMessageBean();
        zimMessageBean.setBeSelf(beSelf);
        zimMessageBean.setSendTime(DateUtils.getCurrentDateTime());
        zimMessageBean.setMessage(message);
        zimMessageBean.setBackground(0);
        zimMessageBean.setAccount(String.valueOf(accountId));
        // An empty or missing entry starts a new one-element list.
        if (!TextUtils.isEmpty(s)) {
            messageBeanList = JSON.parseArray(s, ZimMessageBean.class);
            messageBeanList.add(zimMessageBean);
        } else {
            messageBeanList = new ArrayList<>();
            messageBeanList.add(zimMessageBean);
        }
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), accountId + "messageList", JSON.toJSONString(messageBeanList));

    }

    private void updateUserAddress(String str) {
        Log.i("2021年7月14日", "updateUserAddress: " + str);
        // The address is saved locally first, then posted with the stored userid and the login
        // token in the UTOKEN header. The outcome is only logged, so a failed upload is not
        // retried.
        String userid = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", "");
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "address", str);
        OkHttpClient httpClient = new OkHttpClient();
        FormBody.Builder builder1 = new FormBody.Builder();
        builder1.add("userid", userid);
        builder1.add("address", str);
        FormBody formBody = builder1.build();
        Request build = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("https://api.example/chatserver//api/user/address/update")
                .post(formBody)
                .build();
        httpClient.newBuilder().build().newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FileLogger.writeLogFile("定位:上传城市失败 ");
                Log.e("定位", "定位:上传城市失败 ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reading the body consumes the response; its content is not used.
                String string = response.body().string();
                FileLogger.writeLogFile("定位:上传城市成功 ");
                Log.e("定位", "定位:上传城市成功");
            }
        });
    }

    /**
     * accountId is not used; the constructor only prepares messageHandler and the socket client.
     */
    private ZimChatSocketListener(String accountId) {


        super();
        // Each message carries a chat state in obj and an account id in what, as scheduled by
        // sendInit.
        messageHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ZimMsgStateEntity stateEntity = new ZimMsgStateEntity();
                stateEntity.setState((String) msg.obj);
                stateEntity.setUserid(String.valueOf(msg.what));
                // The latest state is stored under the key <what>ChatState, e.g. 12ChatState for
                // account 12.
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), msg.what + "ChatState", stateEntity.getState());
                if (stateEntity.getState().equals("读")) {
                    SharedPrefsUtil.putBoolean(ZimChatApplication_keyuan.getInstance(), stateEntity.getUserid() + "showRead", true);
                }
                // 处理聊天状态变化
                if (stateCallback != null) {
                    stateCallback.onStateChanged(stateEntity);
                }
            }
        };
        // Default client settings; used only for reconnecting.
        httpClient = new OkHttpClient.Builder()

                .build();
    }

    /**
     * Marks the status only; this method opens nothing.
     */
    public void setConnecting() {
        connectStatus = ZimConnectStatus.Connecting;
    }

    public void reconnect() {
        // Nothing happens while socket is null. The new socket reuses the failed one's request.
        if (socket != null) {
            Request request = socket.request();
            // 请求发送init_default作为首次init消息
            socket = httpClient.newWebSocket(request, this);
            // init_default is re-sent only when the robot.run preference is not off and the vip
            // level is 0 or below, the same condition onOpen uses.
            int vip_level = SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "vip", 0);
            if (!SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "robot.run", "off").equals("off")
                    && vip_level <= 0) {
                sendInitDefault(true);
            }

        }

    }


    // 发送ping
    public void sendPing() {

        // Each send method serializes a ZimSocketPayload with fastjson and passes it to
        // sendPayload.
        payload = new ZimSocketPayload();
        payload.setType("ping");
        sendPayload(JSON.toJSONString(payload));
    }

    // option 单次选项, delay单次定时跳转间隔
    public void sendChoose(String userId, String option, Integer delay) {

        payload = new ZimSocketPayload();
        payload.setType("choose");
        // userId must be a decimal number, or Long.valueOf throws NumberFormatException.
        payload.setAnchorid(Long.valueOf(userId));
        payload.setOption(option);
        payload.setDelay(delay);
        sendPayload(JSON.toJSONString(payload));
    }

    // 初始化：发送所选option，并按附属字段的延迟依次更新聊天状态
    public void sendInit(String userId, String accountId, ZimMsgRuleRecord ruleRecord) {

        // Adds a self-sent entry to the account's local chat history before the init payload goes
        // out.
        appendChatMessage(JSON.toJSONString(new ZimMsgRuleRecord(userId,"word")),
                accountId, true);

        // The ruleRecord argument is replaced by the record stored for this account, which must
        // exist.
        String s = SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), accountId + "zimMsgRuleRecord", "");
        ruleRecord = (ZimMsgRuleRecord) JSON.parseObject(s, ZimMsgRuleRecord.class);

        ZimSocketPayload payload = new ZimSocketPayload();
        payload.setType("init");
        payload.setRecordId(ruleRecord.getId());
        payload.setOption(userId);

        List<ZimMsgRuleRecordAnswerBo> answer = ruleRecord.getAnswer();
        if (answer != null) {
            // Delays add up over the matching attachments: times 2 and 3 schedule state changes 2
            // s and 5 s after this call.
            int delay = 0; // 总时延
            for (int i = 0; i < answer.size(); i++) { // 遍历所有条件
                if (answer.get(i).getOption().equals(userId)) { // 匹配条件option
                    for (int j = 0; j < answer.get(i).getAttach().size(); j++) { // 遍历单条件下所有附属字段
                        delay += Integer.valueOf(answer.get(i).getAttach().get(j).getTime()); // 累计单位延迟
                        // 延迟状态改变
                        Message message = new Message();
                        message.obj = answer.get(i).getAttach().get(j).getAction();
                        // accountId must be an integer, as it travels in Message.what and becomes
                        // part of the ChatState key.
                        message.what = Integer.valueOf(accountId);
                        messageHandler.sendMessageDelayed(message, (delay) * 1000);
                    }
                }
            }
        }
        // Sent only after all state changes are scheduled; the stored record is then cleared, so a
        // second call for the account finds none.
        sendPayload(JSON.toJSONString(payload));
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), accountId + "zimMsgRuleRecord", "");
    }

    // 发送hi消息
    public void sendHi(String userId, Integer score_delay) {
        payload = new ZimSocketPayload();
        payload.setType("hi");
        payload.setAnchorid(Long.valueOf(userId));
        payload.setDelay(score_delay);
        sendPayload(JSON.toJSONString(payload));
    }


    // 发送带内容的hi_simple消息
    public void sendHiSimple(String userId, String content, Integer delay) {
        payload = new ZimSocketPayload();
        payload.setType("hi_simple");
        payload.setAnchorid(Long.valueOf(userId));
        payload.setDelay(delay);
        payload.setContent(content);
        sendPayload(JSON.toJSONString(payload));
    }

    // 发送like消息
    public void sendLike(String anchorId) {
        payload = new ZimSocketPayload();
        payload.setType("like");
        payload.setAnchorid(Long.valueOf(anchorId));
        sendPayload(JSON.toJSONString(payload));

    }

    public void sendInitDefault(boolean needSend) {

        // Nothing is sent without location permission.
        if (new LocationUtils().hasLocationPermission(ZimChatApplication_keyuan.getInstance())) {
            Log.i("2021年5月11日", "saveIndexStartPush: ");
            // needSend true sends at once, as onOpen and reconnect request; false waits until a
            // city other than the default 附近 is stored.
            if (needSend) {
                payload = new ZimSocketPayload();
                payload.setType("init_default");
                sendPayload(JSON.toJSONString(payload));
            } else {
                //如果还未定位成功
                if (SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "city", "附近").equals("附近")) {
                    return;
                }

                // The flag makes the needSend-false path send once per instance; later such calls
                // send nothing.
                if (!defaultInitSent) {
                    defaultInitSent = true;
                    payload = new ZimSocketPayload();
                    payload.setType("init_default");
                    sendPayload(JSON.toJSONString(payload));
                }
            }

        }


    }

    public void sendKeyword(Long anchorId, String keyword) {
        payload = new ZimSocketPayload();
        payload.setAnchorid(anchorId);
        payload.setContent(keyword);
        payload.setType("keyword");
        sendPayload(JSON.toJSONString(payload));
    }

    public void sendPayload(String sendJSONMsg) {
        //没网不发
        if (NetworkUtils.getNetworkType(ZimChatApplication_keyuan.getInstance()) == 0) {
            return;
        }

        // The JSON is parsed only to read its type.
        JSONObject payload = JSON.parseObject(sendJSONMsg);
        // init_default also uploads the stored address as city-district, e.g. 北京-朝阳区, when a city
        // is stored.
        if ("init_default".equals(payload.getString("type"))) {
            if (!TextUtils.isEmpty(SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "city", ""))) {
                updateUserAddress(SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "city", "") + "-" +
                        SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "district", ""));
            }

        }


        // Payloads reach the server as an HTTP form post of userid and the raw JSON, not over the
        // WebSocket, and responses are only logged.
        OkHttpClient httpClient = new OkHttpClient();
        FormBody.Builder builder1 = new FormBody.Builder();
        builder1.add("userid", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "userid", ""));
        builder1.add("content", sendJSONMsg);
        FormBody formBody = builder1.build();
        Request build = new Request.Builder()
                .header("UTOKEN", SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "loginToken", ""))
                .url("https://api.example/chatserver//api/msg/push/record/init")
                .post(formBody)
                .build();
        httpClient.newBuilder().build().newCall(build).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("消息test", "http request error" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("消息test", "result : " + response.body().string());
            }
        });

    }

    public void setStateCallback(StateCallback callback) {
        this.stateCallback = callback;
    }

    @Override
    public void onClosed(WebSocket webSocket, int code, String reason) {
        super.onClosed(webSocket, code, reason);
        connectStatus = ZimConnectStatus.Closed;
    }

    @Override
    public void onClosing(WebSocket webSocket, int code, String reason) {
        super.onClosing(webSocket, code, reason);
        connectStatus = ZimConnectStatus.Closing;
    }

    @Override
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        super.onFailure(webSocket, t, response);
        // The failed socket is kept so that reconnect can reuse its request.
        socket = webSocket;
        t.printStackTrace();
        Log.i("2021年5月11日", "onFailure: ");
        reconnect();
        // Set after reconnect has already opened a new socket, so the status reads Canceled until
        // that socket's onOpen sets Open.
        connectStatus = ZimConnectStatus.Canceled;
    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        super.onMessage(webSocket, text);
    }


    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        super.onOpen(webSocket, response);
        connectStatus = ZimConnectStatus.Open;

        if (connectStatus == ZimConnectStatus.Open) {
            Log.i("2021年5月11日", "onOpen: ");

            // 请求发送init_default作为首次init消息
            int vip_level = SharedPrefsUtil.getInt(ZimChatApplication_keyuan.getInstance(), "vip", 0);
            // Same robot.run and vip condition as reconnect; here the start time is also saved
            // before init_default is sent.
            if (!SharedPrefsUtil.getString(ZimChatApplication_keyuan.getInstance(), "robot.run", "off").equals("off")
                    && vip_level <= 0) {
                SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "startTime", DateUtils.getCurrentDateTime());
                sendInitDefault(true);
            }

        }
    }


    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        super.onMessage(webSocket, bytes);
    }

    public void setHomeListener(ZimHomeActivity_keyuan.MessageListener addListener) {
    }

    public interface RecordCallback {
    }

    public void setRecordCallback(RecordCallback recordCallback) {}

    /**
     * Receives each state change produced by messageHandler, on the Handler's thread.
     */
    public interface StateCallback {

        void onStateChanged(ZimMsgStateEntity stateEntity);
    }
}
