/*
 * Downsamples a photo while decoding it and then scales it so its longer side is at most 1280 px.
 * It writes the result as a quality-80 JPEG to a new file in the app's cache directory, returning
 * the input path whenever a step fails.
 */
package com.briralix.date.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picked photo before upload.
 */
public class ImageCompressUtils {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * Writes the image scaled down to at most 1280 px on its longer side as a JPEG in the app's cache and returns
     * that file's path; the original path when the image cannot be read or written.
     */
    public static String compressImage(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read and no pixels are allocated; an unreadable
        // file leaves the size at zero or below.
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return path;
        }
        int sample = 1;
        // Doubles the power-of-two sample while the halved side is still at least 1280, e.g. a
        // 4000 px side gives sample 2 (2000 px) and stops there because 4000 / 4 = 1000 is under
        // the limit.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            // Exact scaling finishes the job: a decoded 2000 × 1500 times 0.64 becomes 1280 × 960.
            float scale = MAX_SIDE / (float) longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        // The millisecond timestamp gives each call its own file name; nothing here deletes old
        // files.
        File out = new File(ZimChatApplication_keyuan.getInstance().getCacheDir(),
                "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
            return out.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            // Runs after compress has written the file, freeing the bitmap on both the success and
            // the failure path.
            bitmap.recycle();
        }
    }
}
