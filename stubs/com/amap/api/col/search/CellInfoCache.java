// Stand-in for AMap's internal cell and Wi-Fi age table (no registry serves it): keeps when each key's value last changed
// and answers its age in seconds, negative while unchanged since the first scan.
package com.amap.api.col.search;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CellInfoCache {
    private static final CellInfoCache instance = new CellInfoCache();
    private final Map<Long, long[]> main = new HashMap<Long, long[]>();
    private final Map<Long, long[]> aux = new HashMap<Long, long[]>();

    public static CellInfoCache getInstance() {
        return instance;
    }

    private static void update(Map<Long, long[]> table, List<Timed> items) {
        long now = SystemClock.elapsedRealtime();
        boolean first = table.isEmpty();
        for (Timed item : items) {
            long key = item.getTimestamp();
            long[] entry = table.get(key);
            if (entry == null) {
                table.put(key, new long[]{item.getCount(), now, first ? 0 : 1});
            } else if (entry[0] != item.getCount()) {
                entry[0] = item.getCount();
                entry[1] = now;
                entry[2] = 1;
            }
        }
    }

    private static short age(Map<Long, long[]> table, long key) {
        long[] entry = table.get(key);
        if (entry == null) {
            return 0;
        }
        short seconds = (short) Math.max(1L, Math.min(32767L, (SystemClock.elapsedRealtime() - entry[1]) / 1000L));
        return entry[2] == 1 ? seconds : (short) -seconds;
    }

    public synchronized void updateMain(List<Timed> items) {
        update(this.main, items);
    }

    public synchronized void updateAux(List<Timed> items) {
        update(this.aux, items);
    }

    public synchronized short getCellAgeMain(long key) {
        return age(this.main, key);
    }

    public synchronized short getCellAgeAux(long key) {
        return age(this.aux, key);
    }
}
