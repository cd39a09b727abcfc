package com.briralix.date.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * Checks a server answer before callers read it with JSON.parseObject.
 */
public class JsonUtil {

    /** True when the text is a JSON object. */
    public static boolean isValidJson(String text) {
        // Cheap check that rejects arrays, plain text and empty input before the full parse.
        if (TextUtils.isEmpty(text) || !text.trim().startsWith("{")) {
            return false;
        }
        try {
            return JSON.parseObject(text) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same as isValidJson.
     */
    public static boolean isJson(String text) {
        return isValidJson(text);
    }
}
