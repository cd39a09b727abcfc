/*
 * Base for search requests: passes context and data to BaseRequest and adds a check that counts
 * null, empty or "[]" strings as empty.
 */
package com.amap.api.col.search;

import android.content.Context;

/**
 * 搜索类的Request抽象类
 *
 */
abstract class AbstractSearchRequest<T, V> extends BaseRequest<T, V> {
    /**
     * @param context 上下文
     * @param data    请求数据内容
     */
    public AbstractSearchRequest(Context context, T data) {
        super(context, data);
    }

    protected static boolean isEmptyValue(String value) {
        // "[]" counts as empty too, so empty array text reads as no value.
        if (value == null || value.equals("") || value.equals("[]")) {
            return true;
        } else {
            return false;
        }
    }

}
