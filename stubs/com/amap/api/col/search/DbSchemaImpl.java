// Stand-in for AMap's internal SDK-info database schema (no registry serves it): the database file name and the table "a"
// whose columns a1 to a6 SdkConfig's fields map to.
package com.amap.api.col.search;

import android.database.sqlite.SQLiteDatabase;

public class DbSchemaImpl implements LastFixTableHelper {
    @Override
    public String getTableName() {
        return "dafile.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS a (_id integer primary key autoincrement, a1 varchar(40), a2 varchar(40),"
                + " a3 varchar(40), a4 varchar(40), a5 varchar(40), a6 integer)");
    }
}
