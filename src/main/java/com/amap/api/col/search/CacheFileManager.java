/*
 * Stores encrypted entries in a cache directory opened through PlaceDescActivityUnbinder and
 * uploads them in batches. saveEntry writes one key unless a file named key plus ".0" already
 * exists. flushCache runs only when the checker allows it. It locks the checker, lets readEntries
 * feed entry bytes into the config's chain up to the checker's byte limit, and sends the chain's
 * output in a ZipRequest. On response code 1 it records the size, then either hands the uploaded
 * keys to writeEntries or clears the cache. flushCache reports failures instead of throwing, while
 * saveEntry lets them propagate after closing what it opened.
 */
package com.amap.api.col.search;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class CacheFileManager {

    /**
     * Hands each key to the cache's write and then closes it; a null cache does nothing, and a
     * failure is reported and stops the loop before close is reached.
     */
    private static void writeEntries(PlaceDescActivityUnbinder cacheContext, List<String> cacheList) {
        if (cacheContext != null)
            try {
                for (String key : cacheList)
                    cacheContext.write(key);
                cacheContext.close();
            } catch (Throwable e) {
                ErrorReporter2.reportThrowable(e, "ofm", "dlo");
                return;
            }
    }

    public static void flushCache(UpdateConfig searchH) {
        PlaceDescActivityUnbinder cacheWriter = null;
        try {
            if (searchH.checker.canUpdate()) {
                searchH.checker.setLocked(true);
                cacheWriter = PlaceDescActivityUnbinder.open(new File(searchH.cacheDir), searchH.timestamp);
                List<String> cacheList = new ArrayList<String>();
                // cacheList receives only the keys whose bytes fit under the limit, so
                // writeEntries later sees exactly the uploaded keys.
                byte[] data = readEntries(cacheWriter, searchH, cacheList);
                if (data != null && data.length != 0) {
                    ZipRequest request = new ZipRequest(data, searchH.sdkName);
                    // A null or non-JSON response throws here and is reported by the outer catch,
                    // with finally still closing the cache.
                    byte[] respBytes = NetRequester.getInstance().getForBytes(request);
                    JSONObject jsonObject = new JSONObject(new String(respBytes));
                    // Any other code, or no code at all, reaches the inner return with the entries
                    // untouched and the cache closed by finally.
                    if (jsonObject.has("code") && jsonObject.getInt("code") == 1) {
                        if (searchH.checker != null && data != null)
                            searchH.checker.recordBytes(data.length);
                        // after writing or clearing, the cache is not closed again below
                        if (searchH.checker.getMaxBytes() < Integer.MAX_VALUE) {
                            writeEntries(cacheWriter, cacheList);
                            cacheWriter = null;
                            return;
                        }
                        try {
                            cacheWriter.clear();
                        } catch (Throwable throwable) {
                            ErrorReporter2.reportThrowable(throwable, "ofm", "dlo");
                        }
                        cacheWriter = null;
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable e) {
            ErrorReporter2.reportThrowable(e, "leg", "uts");
        } finally {
            if (cacheWriter != null)
                try {
                    cacheWriter.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
        }
    }

    public static void saveEntry(final String cacheKey, byte[] plainData, UpdateConfig updateConfig) throws IOException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        PlaceDescActivityUnbinder targetCache = null;
        OutputStream cacheStream = null;
        try {
            // An existing key.0 file means the key is never overwritten; a missing directory is
            // created before the cache is opened.
            if (hasEntry(updateConfig.cacheDir,cacheKey)) {
                return;
            }
            File lac = new File(updateConfig.cacheDir);
            if (!lac.exists()) {
                lac.mkdirs();
            }
            targetCache = PlaceDescActivityUnbinder.open(lac, updateConfig.timestamp * updateConfig.version);
            targetCache.setVersion(updateConfig.version);
            // plainData is replaced by the encryptor's output, so only encrypted bytes reach the
            // stream.
            plainData = updateConfig.encryptor.apply(plainData);
            PlaceDescActivityUnbinder.Editor editor = targetCache.edit(cacheKey);
            cacheStream = editor.newOutputStream();
            cacheStream.write(plainData);
            // The entry is committed and the cache flushed before finally closes the stream and
            // then the cache; on any exception both closes still run before it propagates.
            editor.commit();
            targetCache.flush();
        } finally {
            if (cacheStream != null) {
                try {
                    cacheStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            if (targetCache != null) {
                try {
                    targetCache.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static boolean hasEntry(String cacheDir, final String cacheKey) {
        try {
            // Any failure here is reported and counted as absent.
            File cacheFile = new File(cacheDir, cacheKey + ".0");
            return cacheFile.exists();
        } catch (Throwable e) {
            ErrorReporter2.reportThrowable(e, "leg", "fet");
        }
        return false;
    }

    /**
     * Reads every file whose name contains ".0". When an entry's bytes push the total past
     * getMaxBytes(), it is neither written nor added to filePool, and the loop stops. With a limit
     * of 100 and sizes 60 then 50, only the first is written and listed. Any failure returns an
     * empty array.
     */
    private static byte[] readEntries(PlaceDescActivityUnbinder cacheHandler, UpdateConfig updateConfig, List<String> filePool) {
        try {
            File cacheFolder = cacheHandler.getDirectory();
            if (cacheFolder == null || !cacheFolder.exists())
                return new byte[0];
            String[] fileNames = cacheFolder.list();
            int accumulatedSize = 0;
            for (String fileName : fileNames) {
                // Any name containing ".0" qualifies, and the key is the text before the first
                // dot, so "abc.0" gives "abc", and so does "abc.0.tmp".
                if (fileName.contains(".0")) {
                    String currentFileName = fileName.split("\\.")[0];
                    byte[] fileContent = EntryReader.readEntry(cacheHandler, currentFileName);
                    accumulatedSize += fileContent.length;
                    if (accumulatedSize > updateConfig.checker.getMaxBytes())
                        break;
                    filePool.add(currentFileName);
                    updateConfig.chain.write(fileContent);
                }
            }
            byte[] result = updateConfig.chain.execute();
            return result;
        } catch (Throwable throwable) {
            ErrorReporter2.reportThrowable(throwable, "leg", "gCo");
            return new byte[0];
        }
    }
}
