/*
 * Opens the SQLite database named after the schema's table name at version 1, and lets the schema
 * create its tables when the database is first created. Upgrade does nothing.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @ClassName DbOpenHelper
 * @Description 数据库帮助类
 * 
 */
public final class DbOpenHelper extends SQLiteOpenHelper {

	private LastFixTableHelper schema;

	public DbOpenHelper(Context context, String name, LastFixTableHelper schema) {

		super(context, name, null, 1);
		this.schema = schema;

	}

	@Override
	public final void onCreate(SQLiteDatabase db) {

		this.schema.onCreate(db);
	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

}
