/*
 * Writes an API key to the k.store file as a background task, so readKeyFile can recover it later
 * when the manifest carries no key. saveApiKey creates it and submits it to an executor.
 */
package com.amap.api.col.search;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

final class KeyFileWriter implements Runnable {
    final Context context;
    final String  apiKey;

    KeyFileWriter(Context context, String apiKey) {
        this.context = context;
        this.apiKey = apiKey;
    }

    @Override
    public final void run() {
        FileOutputStream fis = null;
        try {
            String filePath = LogConfig.getFilePath(context, "k.store");
            File pFile = new File(filePath);
            // Parent directories are created first because FileOutputStream cannot create a file
            // in a missing directory; any failure is reported, not thrown.
            if (!pFile.getParentFile().exists()) {
                pFile.getParentFile().mkdirs();
            }
            fis = new FileOutputStream(pFile);
            fis.write(CommonUtils.stringToBytes(apiKey));
        } catch (Throwable t) {
            CrashReporter.report(t, "AI", "stf");
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
