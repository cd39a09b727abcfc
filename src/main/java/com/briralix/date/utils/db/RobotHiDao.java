package com.briralix.date.utils.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Opens the robot greeting store (the message_hi database, created on first use) for the anchor screens.
 */
public class RobotHiDao {
	private SQLiteDatabase database;
	private MessageDbHelper dbHelper;

	public RobotHiDao(Context context) {
		dbHelper = new MessageDbHelper(context, "message_hi", null, 1);
		// Opened in the constructor, on the calling thread, at version 1.
		database = dbHelper.getWritableDatabase();
	}
}
