package com.briralix.date.config;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimGirlBean;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable chat state shared by the screens, and look-ups of the girls of the last loaded list (stored as
 * "firstList", with each one's online state as "onLineState" + id, by the girl list loaders).
 */
public class ChatConfig {

    /** Default RTC/RTM app id, used only when no "agora_app_id" is stored; empty keeps the engines off. */
    public static String appKey = "";

    public static String channel = "";
    public static String province = "";
    /** Id of the peer of the call being started. */
    public static String district = "";
    /** Device id, or the id of the anchor being called. */
    public static String token = "";
    /** Client address sent with pay orders. */
    public static String sessionId = "";

    /** Alipay offered on the pay screens. */
    public static boolean soundEnabled = true;
    /** WeChat Pay offered on the pay screens. */
    public static boolean notifyEnabled = true;
    /** The user is in invisible (online-hidden) mode. */
    public static boolean online = false;

    /** The girls of the last loaded list; reloaded from "firstList" by the look-ups below. */
    public static List<ZimGirlBean> girlList = new ArrayList<>();

    /**
     * Reparses "firstList" on each call and refills girlList in place, so anyone holding that list
     * object sees the new rows. When nothing is stored or parsing fails, the previous contents
     * stay.
     */
    private static List<ZimGirlBean> loadGirls() {
        String stored = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "firstList", "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                List<ZimGirlBean> parsed = JSON.parseArray(stored, ZimGirlBean.class);
                if (parsed != null) {
                    // Cleared only after a parse gives a list, so a bad stored value never empties
                    // girlList.
                    girlList.clear();
                    girlList.addAll(parsed);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return girlList;
    }

    /** The girl with this id from the last loaded list, or null. */
    public static ZimGirlBean findGirlById(long userId) {
        // Each look-up reparses the stored JSON, so a loop over many ids costs one parse per call.
        for (ZimGirlBean girl : loadGirls()) {
            if (girl.getUserid() == userId) {
                return girl;
            }
        }
        return null;
    }

    /** Online state ("在线", "忙碌", "离线" …) of a girl as last loaded, or null when she is unknown. */
    public static String getGirlOnlineState(long userId) {
        String state = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "onLineState" + userId, "");
        // The per-id "onLineState" key wins over the state inside the stored list; an empty value
        // counts as unset.
        if (!TextUtils.isEmpty(state)) {
            return state;
        }
        ZimGirlBean girl = findGirlById(userId);
        // null for an id missing from the list, and also when no list is stored.
        return girl == null ? null : girl.getOnlineState();
    }

    /** The state passed to a call screen; the same as {@link #getGirlOnlineState(long)}. */
    public static String getGirlState(long userId) {
        return getGirlOnlineState(userId);
    }

    /** The stored list of photo URLs ("PhotoViewList"); empty when none is stored. */
    public static List<String> getPhotoViewList() {
        // Every call returns a new list, which is empty when nothing is stored or parsing fails.
        String stored = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "PhotoViewList", "");
        if (!TextUtils.isEmpty(stored)) {
            try {
                List<String> list = JSON.parseArray(stored, String.class);
                if (list != null) {
                    return list;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList<>();
    }
}
