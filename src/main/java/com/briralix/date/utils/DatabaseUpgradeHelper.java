package com.briralix.date.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.datemenow.chat.greendao.gen.ConversationsDao;
import com.datemenow.chat.greendao.gen.DaoMaster;
import com.datemenow.chat.greendao.gen.RecordNewDao;
import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper whose upgrade keeps existing rows of selected tables instead of simply dropping the
 * old schema.
 */
public class DatabaseUpgradeHelper extends DaoMaster.OpenHelper {
    public DatabaseUpgradeHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("TAG", "onUpgrade: " + oldVersion);
        Log.e("TAG", "onUpgrade: " + newVersion);
        // Rows of the two DAO tables listed below are carried through the rebuild. Every other
        // table is dropped by the callback and comes back empty.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database database, boolean ifNotExists) {
                // 确保所有表都重新创建
                DaoMaster.createAllTables(database, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database database, boolean ifExists) {
                DaoMaster.dropAllTables(database, ifExists);
            }
        }, ConversationsDao.class, RecordNewDao.class);

    }
}
