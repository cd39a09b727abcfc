/*
 * Stores and lists message_hi rows in a database file named message_hi, opened writable once in
 * the constructor and reused by both methods. Both methods are synchronized on the instance, so
 * they also take turns with the shared cursor field.
 */
package com.briralix.date.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MessageHiDao {
	private SQLiteDatabase database;
	private MessageDbHelper dbHelper;
	private Cursor cursor;
	public MessageHiDao(Context context) {
		dbHelper = new MessageDbHelper(context, "message_hi", null, 1);
		database = dbHelper.getWritableDatabase();
	}
	
	public synchronized boolean addMessage(MessageHiBean bean) {
		ContentValues values=new ContentValues();
		values.put("content", bean.getContent());
		values.put("zhubo_id", bean.getZhubo_id()); 
		// insert returns the new row id, or -1 on failure, which becomes false.
		long result=database.insert("message_hi", null, values);
		if (result!=-1) {
			return true;
		}
		return false;
	}
	
	public synchronized List<MessageHiBean> getMessages() {
		List<MessageHiBean> beans=new ArrayList<MessageHiBean>();
		String[] columns={"zhubo_id","content"};
		// Ordering by the autoincrement _id returns rows in insertion order; an empty table leaves
		// the cursor after-last at once, giving an empty list.
		cursor = database.query("message_hi", columns, 
                null, null, null, null, "_id ASC");
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			MessageHiBean bean=new MessageHiBean();	
			String zhubo_id=cursor.getString(0) ;
			String content=cursor.getString(1) ;
			bean.setZhubo_id(zhubo_id);
			bean.setContent(content);
			beans.add(bean);
		}
		return beans;
	}
}
