// Stand-in for AMap's internal disk cache (no registry serves it under this name): one file "key.0" per entry in a folder,
// written through an Editor, removed by write(key), emptied by clear().
package com.amap.api.col.search;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class PlaceDescActivityUnbinder {
    private static PlaceDescActivityUnbinder lastOpened;
    private final File directory;
    private final long maxSize;
    private int version;
    private boolean closed;

    private PlaceDescActivityUnbinder(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    public static synchronized PlaceDescActivityUnbinder open(File directory, long maxSize) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        lastOpened = new PlaceDescActivityUnbinder(directory, maxSize);
        return lastOpened;
    }

    /** Closes the cache opened last. */
    public static synchronized void release() {
        if (lastOpened != null) {
            lastOpened.close();
            lastOpened = null;
        }
    }

    public File getDirectory() {
        return this.directory;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    File entryFile(String key) {
        return new File(this.directory, key + ".0");
    }

    public Editor edit(String key) {
        return new Editor(key);
    }

    /** Removes the key's entry. */
    public void write(String key) {
        entryFile(key).delete();
    }

    public void clear() {
        File[] files = this.directory.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    public void flush() {
    }

    public void close() {
        this.closed = true;
    }

    /** Writes one entry through a temporary file that commit() puts in place. */
    public final class Editor {
        private final String key;
        private final File temp;

        Editor(String key) {
            this.key = key;
            this.temp = new File(directory, key + ".tmp");
        }

        public OutputStream newOutputStream() throws IOException {
            return new FileOutputStream(this.temp);
        }

        public void commit() {
            File target = entryFile(this.key);
            target.delete();
            this.temp.renameTo(target);
        }

        public void abort() {
            this.temp.delete();
        }
    }
}
