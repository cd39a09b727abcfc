// Stand-in for AMap's internal SQL helper (no registry serves it): a WHERE clause matching every column of the map.
package com.amap.api.col.search;

import java.util.Map;

public final class SqlUtil {
    public static String buildWhere(Map<String, String> values) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (builder.length() > 0) {
                builder.append(" AND ");
            }
            builder.append(entry.getKey()).append(" = '").append(String.valueOf(entry.getValue()).replace("'", "''")).append('\'');
        }
        return builder.toString();
    }
}
