/*
 * Creates the two message tables in whichever database file it opens, and rebuilds them when the
 * version changes.
 */
package com.briralix.date.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDbHelper extends SQLiteOpenHelper{
	public MessageDbHelper(Context context, String name,
						   SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		// IF NOT EXISTS keeps a rerun of onCreate from onUpgrade from failing on a table that is
		// already there.
		db.execSQL("CREATE TABLE IF NOT EXISTS message_hi ( "
				+ "_id integer primary key autoincrement,"
				+ "zhubo_id varchar,"
				+ "content varchar) ");

		db.execSQL("CREATE TABLE IF NOT EXISTS message_qa_read ( "
				+ "_id integer primary key autoincrement,"
				+ "zhubo_id varchar,"
				+ "qa_content varchar) ");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade discards every stored row: both tables are dropped before onCreate rebuilds
		// them empty.
		db.execSQL("DROP TABLE IF EXISTS message_hi");
		db.execSQL("DROP TABLE IF EXISTS message_qa_read");
		onCreate(db);
	}

}
