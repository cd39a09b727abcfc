/*
 * Mirrors MessageHiDao for message_qa_read rows, in its own database file named message_qa_read,
 * which the shared helper also gives a message_hi table. The writable database is opened once in
 * the constructor, and the synchronized methods keep insert and query calls on one instance from
 * interleaving.
 */
package com.briralix.date.utils.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class MessageQAReadDao {
	private SQLiteDatabase database;
	private MessageDbHelper dbHelper;
	private Cursor cursor;
	public MessageQAReadDao(Context context) {
		dbHelper = new MessageDbHelper(context, "message_qa_read", null, 1);
		database = dbHelper.getWritableDatabase();
	}
	
	public synchronized boolean addMessage(MessageQAReadBean bean) {
		ContentValues values=new ContentValues();
		values.put("qa_content", bean.getQa_content());
		values.put("zhubo_id", bean.getZhubo_id()); 
		// A -1 result from insert marks failure; any other value is the new row id.
		long result=database.insert("message_qa_read", null, values);
		if (result!=-1) {
			return true;
		}
		return false;
	}
	
	public synchronized List<MessageQAReadBean> getMessages() {
		List<MessageQAReadBean> beans=new ArrayList<MessageQAReadBean>();
		String[] columns={"zhubo_id","qa_content"};
		cursor = database.query("message_qa_read", columns, 
                null, null, null, null, "_id ASC");
		// Column indexes 0 and 1 follow the columns array, zhubo_id then qa_content; rows come
		// back oldest first.
		for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
			MessageQAReadBean bean=new MessageQAReadBean();
			String zhubo_id=cursor.getString(0) ;
			String qa_content=cursor.getString(1) ;
			bean.setZhubo_id(zhubo_id);
			bean.setQa_content(qa_content);
			beans.add(bean);
		}
		return beans;
	}
}
