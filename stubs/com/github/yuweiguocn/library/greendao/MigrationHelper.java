// Stand-in for com.github.yuweiguocn.library.greendao.MigrationHelper (GreenDaoUpgradeHelper, not served):
// keeps the rows of the given DAOs' tables across a schema change. Each existing table is copied to a
// temporary table, the listener drops and recreates all tables, and the columns the old and new tables
// share are copied back; a new NOT NULL column without a default gets 0 or ''.
package com.github.yuweiguocn.library.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

public final class MigrationHelper {
    private static final String TEMP_SUFFIX = "_TEMP";

    private MigrationHelper() {
    }

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(SQLiteDatabase db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        migrate(new StandardDatabase(db), listener, daoClasses);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            tables.add(new DaoConfig(db, daoClass).tablename);
        }
        List<String> saved = new ArrayList<>();
        for (String table : tables) {
            if (tableExists(db, table)) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + TEMP_SUFFIX + "\"");
                db.execSQL("CREATE TEMPORARY TABLE \"" + table + TEMP_SUFFIX + "\" AS SELECT * FROM \"" + table + "\"");
                saved.add(table);
            }
        }
        listener.onDropAllTables(db, true);
        listener.onCreateAllTables(db, false);
        for (String table : saved) {
            restore(db, table);
        }
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static void restore(Database db, String table) {
        String temp = table + TEMP_SUFFIX;
        List<String> oldColumns = new ArrayList<>();
        Cursor old = db.rawQuery("PRAGMA temp.table_info(\"" + temp + "\")", null);
        try {
            while (old.moveToNext()) {
                oldColumns.add(old.getString(old.getColumnIndex("name")));
            }
        } finally {
            old.close();
        }
        List<String> into = new ArrayList<>();
        List<String> from = new ArrayList<>();
        Cursor info = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
        try {
            while (info.moveToNext()) {
                String name = info.getString(info.getColumnIndex("name"));
                String type = info.getString(info.getColumnIndex("type"));
                boolean notNull = info.getInt(info.getColumnIndex("notnull")) != 0;
                boolean hasDefault = !info.isNull(info.getColumnIndex("dflt_value"));
                if (oldColumns.contains(name)) {
                    into.add("\"" + name + "\"");
                    from.add("\"" + name + "\"");
                } else if (notNull && !hasDefault) {
                    into.add("\"" + name + "\"");
                    from.add("TEXT".equalsIgnoreCase(type) ? "''" : "0");
                }
            }
        } finally {
            info.close();
        }
        if (!into.isEmpty()) {
            db.execSQL("INSERT INTO \"" + table + "\" (" + TextUtils.join(",", into) + ") SELECT "
                    + TextUtils.join(",", from) + " FROM \"" + temp + "\"");
        }
        db.execSQL("DROP TABLE \"" + temp + "\"");
    }
}
