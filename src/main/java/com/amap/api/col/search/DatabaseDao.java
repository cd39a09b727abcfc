/*
 * Maps annotated Java objects to rows of one SQLite table and back through reflection. A schema
 * object supplies the database name and the table creation. It is also the lock for insert, query,
 * saveOrUpdate and update, so DAOs built on the same schema instance from getInstance run their
 * statements one at a time. After a statement runs, the shared handle is closed and the field
 * cleared, so the next operation reopens the database. Database failures in these operations are
 * reported or printed, not thrown, and become an empty result or a no-op.
 */
package com.amap.api.col.search;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName DatabaseDao
 * @Description 数据库操作类<br>
 * 
 */
public final class DatabaseDao {

	private DbOpenHelper helper;
	private LastFixTableHelper schema;
	/**
	 * Single handle shared by every method. It is reset to null after each statement.
	 */
	private SQLiteDatabase database;

	private static Map<Class<? extends LastFixTableHelper>, LastFixTableHelper> instances = new HashMap<Class<? extends LastFixTableHelper>, LastFixTableHelper>();

	public DatabaseDao(Context context, LastFixTableHelper schema) {
		// 初始化open
		try {
			// A failure here is only printed and leaves helper null. The later open calls then
			// fail inside their own catch and return the field, which is still null, so callers
			// return early.
			helper = new DbOpenHelper(context.getApplicationContext(),
					schema.getTableName(), schema);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		this.schema = schema;
	}

	



	/**
	 * 获取可写数据库
	 * 
	 * @return
	 */
	private SQLiteDatabase getWritableDatabase() {
		// A read-only handle left from a read cannot write, so it is closed and replaced by a
		// writable one. A handle that is already writable is reused.
		try {
			// 数据库未打开或只读
			if (database == null || database.isReadOnly()) {
				// 读数据库后再写需要关闭和重新开启
				if (database != null) {
					database.close();
				}
				// 重新开启
				database = helper.getWritableDatabase();
			}
		} catch (Throwable e) {
			CrashReporter.report(e, "dbs", "gwd");
		}
		return database;
	}

	/**
	 * 获取可读数据库
	 * 
	 * @return
	 */
	private SQLiteDatabase getReadableDatabase(boolean release) {

		// The release flag only picks how a failure is surfaced: reported when false, printed when
		// true. Either way the current field is returned, and it stays null if opening failed.
		try {
			if (database == null) {
				database = helper.getReadableDatabase();
			}
		} catch (Throwable e) {
			if (!release) {
				CrashReporter.report(e, "dbs", "grd");
			} else {
				e.printStackTrace();
			}
		}

		return database;
	}

	/**
	 * 使用单例模式,保证同一class对应一个实例
	 * 
	 * @param c
	 * @return
	 * @throws IllegalAccessException
	 * @throws InstantiationException
	 */
	public static synchronized LastFixTableHelper getInstance(
			Class<? extends LastFixTableHelper> c)
			throws IllegalAccessException, InstantiationException {

		// Each class is instantiated once with its no-argument constructor and cached in the
		// static map. Later calls return the same schema object, which DatabaseDao then locks on.
		if (instances.get(c) == null) {
			instances.put(c, c.newInstance());
		}

		return instances.get(c);
	}



	/**
	 * 获取表名称
	 * 
	 */
	private static <T> String getTableName(ApiAnnotation table) {
		// A class without the table annotation yields null, which callers treat as an empty table
		// name and skip the operation.
		if (table == null)
			return null;
		return table.name();
	}

	private static <T> T cursorToObject(Cursor cursor, Class<T> c,
			ApiAnnotation table) throws IllegalAccessException,
			InstantiationException, NoSuchMethodException,
			InvocationTargetException {
		// When the annotation's optional flag is set, columns come from the direct superclass's
		// declared fields instead of the class's own.
		Field[] fields = getFields(c, table.optional());

		Constructor<T> constructor = c.getDeclaredConstructor();
		constructor.setAccessible(true);
		// Needs a no-argument constructor, which may be private because access is forced.
		T instance = constructor.newInstance();
		for (Field field : fields) {
			field.setAccessible(true);

			Annotation column = field.getAnnotation(DbColumn.class);

			if (column != null) {

				DbColumn dbColumn = (DbColumn) column;
				int type = dbColumn.columnType();
				int index = cursor.getColumnIndex(dbColumn.columnName());
				// Column types are numeric codes: 1 short, 2 int, 5 long, 3 float, 4 double, 6
				// string, 7 blob. Any other code leaves the field at its default value.
				switch (type) {
				case 1:
					field.set(instance, cursor.getShort(index));
					break;
				case 2:
					field.set(instance, cursor.getInt(index));
					break;
				case 5:
					field.set(instance, cursor.getLong(index));
					break;
				case 3:
					field.set(instance, cursor.getFloat(index));
					break;
				case 4:
					field.set(instance, cursor.getDouble(index));
					break;
				case 6:
					field.set(instance, cursor.getString(index));
					break;
				case 7:
					field.set(instance, cursor.getBlob(index));
					break;
				default:

					break;
				}

			}
		}
		return instance;

	}

	/**
	 * 从对象中获取数据库operation
	 * 
	 * @param obj
	 * @return
	 */
	private static ContentValues toContentValues(Object obj, ApiAnnotation table) {
		// Uses the same field selection and type codes as cursorToObject, so a class is written
		// and read through the same columns. A field whose value cannot be read is printed and
		// left out of the values.
		ContentValues cv = new ContentValues();
		Field[] fields = getFields(obj.getClass(), table.optional());

		for (Field field : fields) {

			field.setAccessible(true);
			Annotation column = field.getAnnotation(DbColumn.class);

			if (column != null) {

				DbColumn dbColumn = (DbColumn) column;

				switch (dbColumn.columnType()) {
				case 1:
					try {
						cv.put(dbColumn.columnName(), field.getShort(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
					break;
				case 2:
					try {
						cv.put(dbColumn.columnName(), field.getInt(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}break;
				case 5:
					try {
						cv.put(dbColumn.columnName(), field.getLong(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
					break;
				case 3:
					try {
						cv.put(dbColumn.columnName(), field.getFloat(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
					break;
				case 4:
					try {
						cv.put(dbColumn.columnName(), field.getDouble(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
					break;
				case 6:
					try {
						cv.put(dbColumn.columnName(), (String) field.get(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
					break;
				case 7:
					try {
						cv.put(dbColumn.columnName(), (byte[]) field.get(obj));
					} catch (IllegalAccessException e1) {
						e1.printStackTrace();
					}
					break;
				default:

					break;
				}
			}

		}
		return cv;
	}

	/**
	 * 创建Where语句
	 * 
	 * @param map
	 * @return
	 */
	public static String buildWhere(Map<String, String> map) {
		// Joins each entry as key = 'value', with ' and ' between entries, and doubles the single
		// quotes inside values; keys are appended as given. Example: {name=O'Neil, id=3} gives
		// name = 'O''Neil' and id = '3', in the map's iteration order. A null value becomes the
		// text null.
		StringBuilder builder = new StringBuilder();
		boolean b = true;
		for (String key : map.keySet()) {
			// 转义单引号，避免SQL注入
			String value = String.valueOf(map.get(key)).replace("'", "''");
			if (b) {
				builder.append(key).append(" = '").append(value)
						.append("'");
				b = false;
			} else {
				builder.append(" and ").append(key).append(" = '")
						.append(value).append("'");
			}
		}
		return builder.toString();
	}

	private static Field[] getFields(Class<?> c, boolean optional) {
		if (c == null)
			return null;
		if (optional) {
			return c.getSuperclass().getDeclaredFields();
		}

		return c.getDeclaredFields();
	}

	/**
	 * 获取类的表注解
	 * 
	 * @param c
	 * @return
	 */
	private static <T> ApiAnnotation getTableAnnotation(Class<T> c) {
		Annotation table2 = c.getAnnotation(ApiAnnotation.class);
		boolean b = table2 != null;
		if (!b) {
			return null;
		}

		return (ApiAnnotation) table2;
	}

	/**
	 * 插入数据
	 * 
	 * @param entry
	 */
	public final <T> void insert(T entry) {
		// The table name comes from the entry's class annotation, and an unannotated class inserts
		// nothing.
		synchronized (schema) {
			database = getWritableDatabase();
			if (database == null) {
				return;
			}

			try {
				ApiAnnotation table = getTableAnnotation(entry.getClass());
				String tableName = getTableName(table);
				if (!TextUtils.isEmpty(tableName) && entry != null
						&& database != null) {
					ContentValues contentValues = toContentValues(entry, table);
					database.insert(tableName, null, contentValues);
				}
			} catch (Throwable e) {
				CrashReporter.report(e, "dbs", "itd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}

		}
	}

	/**
	 * 查询数据
	 * 
	 * @param where
	 * @param c
	 * @return
	 */
	public final <T> List<T> query(String where, Class<T> c, boolean release) {

		synchronized (schema) {
			// The result is never null. The list is empty when the database cannot be opened, the
			// class has no table annotation, or where is null. Rows mapped before an exception
			// stay in the list.
			List<T> entries = new ArrayList<T>();

			ApiAnnotation table = getTableAnnotation(c);
			String tableName = getTableName(table);

			if (database == null) {
				database = getReadableDatabase(release);
			}

			if (database == null || TextUtils.isEmpty(tableName) || where == null) {
				return entries;
			}

			Cursor cursor = null;
			try {

				// where is passed as the raw selection with no bound arguments, so callers such as
				// buildWhere must supply the whole clause text.
				cursor = database.query(tableName, null, where, null, null,
						null, null);
				if (cursor == null) {
					database.close();
					database = null;
					return entries;
				}
				T t;
				while (cursor.moveToNext()) {
					t = cursorToObject(cursor, c, table);
					entries.add(t);
				}
			} catch (Throwable e) {
				// release suppresses reporting; the error is otherwise dropped and the partial
				// list is returned.
				if (!release) {
					CrashReporter.report(e, "dbs", "sld");
				}
			} finally {
				// The cursor is closed before the database it reads from.
				if (cursor != null) {
					try {
						cursor.close();
						cursor = null;
					} catch (Throwable e2) {
						if (!release) {
							CrashReporter.report(e2, "dbs", "sld");
						}
					}
				}
				try {
					if (database != null) {
						database.close();
						database = null;
					}
				} catch (Throwable e2) {
					if (!release) {
						CrashReporter.report(e2, "dbs", "sld");
					}
				}
			}
			return entries;
		}
	}

	public final void saveOrUpdate(Object object, String key) {
		synchronized (schema) {
			// key is the full where clause. If any row matches it, that row is updated with all of
			// object's columns; otherwise object is inserted. The nested calls re-enter the same
			// lock, so no other call locking this schema runs between the check and the write.
			List<?> entries = query(key, object.getClass(), false);
			if (entries.size() == 0) {

				insert(object);
			} else {

				update(key, object);
			}
		}
	}

	


	/**
	 * 更新数据库
	 * 
	 * @param entry
	 * @param where
	 */
	public final <T> void update(String where, Object entry) {
		synchronized (schema) {
			if (entry == null)
				return;
			ApiAnnotation table = getTableAnnotation(entry.getClass());
			String tableName = getTableName(table);
			if (TextUtils.isEmpty(tableName))
				return;
			// If where is null, the update changes every row of the table.
			ContentValues cv = DatabaseDao.toContentValues(entry, table);
			database = getWritableDatabase();
			if (database == null) {

				return;
			}
			try {

				database.update(tableName, cv, where, null);

			} catch (Throwable e) {
				CrashReporter.report(e, "dbs", "udd");
			} finally {
				if (database != null) {
					database.close();
					database = null;
				}
			}

		}
	}

}
