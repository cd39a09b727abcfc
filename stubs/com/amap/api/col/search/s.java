// Stand-in for AMap's internal last-fix database schema (no registry serves it): the database file and the table "c" that
// the last-fix records are kept in.
package com.amap.api.col.search;

import android.database.sqlite.SQLiteDatabase;

public class s implements LastFixTableHelper {
    @Override
    public String getTableName() {
        return "aafile.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS c (_id integer primary key autoincrement, a2 varchar(100), a4 varchar(2000),"
                + " b varchar(2000), c varchar(2000), h integer)");
    }
}
