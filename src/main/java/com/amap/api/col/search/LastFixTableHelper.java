/*
 * Supplies a table's name and creates that table in a database.
 */
package com.amap.api.col.search;

import android.database.sqlite.SQLiteDatabase;

public interface LastFixTableHelper {
    String getTableName();

    void onCreate(SQLiteDatabase db);
}
