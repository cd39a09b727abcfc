// Stand-in for AMap's internal tile cache cleaner (no registry serves it): deletes the files of the cache folder it is given.
package com.amap.api.col.search;

import java.io.File;

public final class CacheCleaner implements Runnable {
    private final String path;

    public CacheCleaner(String path) {
        this.path = path;
    }

    @Override
    public void run() {
        delete(new File(this.path));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
