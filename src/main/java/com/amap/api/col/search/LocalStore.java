/*
 * Stores SdkConfig records through a DatabaseDao backed by the shared DbSchemaImpl schema. Loading
 * queries with the protocol parameter as the where clause. Saving looks up rows by the entry's
 * encoded key: it inserts when none match and updates only when no stored row equals the entry.
 */
package com.amap.api.col.search;

import android.content.Context;

import java.util.List;

/**
 * @ClassName LocalStore
 * @Description 本地数据库存取类
 * 
 */
public final class LocalStore {
	private Context context;
	private DatabaseDao dao;

	public LocalStore(Context context, boolean release) {

		this.context = context;
		// dao stays null if creation fails; save retries creation, but loadAll does not and then
		// returns null.
		this.dao = createDao(context, release);
	}

	private static DatabaseDao createDao(Context context, boolean release) {
		DatabaseDao dao = null;
		try {
			dao = new DatabaseDao(context, DatabaseDao
					.getInstance((DbSchemaImpl.class)));
		} catch (Throwable e) {
			if (!release) {
				ErrorReporter2.reportThrowable(e, "sd", "gdb");
			}
		}
		return dao;
	}

	public final List<SdkConfig> loadAll() {

		List<SdkConfig> entries = null;
		try {
			String where = SdkConfig.getProtocolParam();
			// release set to true keeps query failures from being reported.
			entries = dao.query(where, SdkConfig.class, true);
		} catch (Throwable e) {

			e.printStackTrace();
		}
		return entries;
	}

	public final void save(SdkConfig entry) {
		if (entry == null) {
			return;
		}
		try {

			if (dao == null) {
				dao = createDao(context, false);
			}
			String where = SdkConfig.encodeToString(entry.getPlainKey());
			List<SdkConfig> entries = dao.query(where, SdkConfig.class, false);

			boolean b = true;
			if (entries.size() == 0) {
				dao.insert(entry);
			} else {
				for (SdkConfig e : entries) {
					if (e.equals(entry)) {
						b = false;
						break;
					}
				}
				if (b) {
					dao.update(where, entry);
				}
			}
		} catch (Throwable e) {
			ErrorReporter2.reportThrowable(e, "sd", "it");
		}

	}
}
