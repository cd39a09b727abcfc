package com.amap.api.col.search;

import java.io.File;

/**
 * Cache directory full checker
 */
public final class DirectoryFullCheck extends ChainNode {
    private String directory;
    private int maxFileCount = 30;

    public DirectoryFullCheck(String directory, ChainNode chainNode) {
        super(chainNode);
        this.directory = directory;
    }

    /**
     * Get file count in a directory
     *
     * @param path the path of the directory that we want to get file count
     * @return file count
     **/
    private static int countFiles(String path) {
        int count = 0;
        try {
            File fileCount = new File(path);
            // A missing directory counts as 0 entries, so it is not full.
            if (!fileCount.exists()) {
                return 0;
            }
            // Subdirectories count too; a null list throws here, is logged, and leaves the count
            // at 0.
            String[] filelist = fileCount.list();
            count = filelist.length;
        } catch (Throwable e) {
            CoreUtils.logError(e, "fus", "gfn");
        }
        return count;
    }

    @Override
    protected final boolean checkSelf() {
        // Reports full at 30 or more entries.
        return countFiles(directory) >= maxFileCount;
    }
}
