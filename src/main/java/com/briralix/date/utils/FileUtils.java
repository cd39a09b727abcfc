/*
 * Creates directories on demand and turns a picked item's URI into a file-system path.
 * getPathFromUri handles file URIs directly, then document URIs from the external-storage,
 * downloads and media providers, then plain content URIs. Each content lookup ends in
 * getDataColumn, which reads the MediaStore DATA column of the first matching row. Forms it does
 * not recognise give null.
 */
package com.briralix.date.utils;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;

import java.io.File;

/**
 * Directories and file paths of picked images.
 */
public class FileUtils {

    /** The directory, created with its parents when missing. */
    public static File createDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs creates missing parents too; its result is not checked, and the File is
            // returned either way.
            dir.mkdirs();
        }
        return dir;
    }

    public static File ensureDir(String path) {
        return createDir(path);
    }

    public static File getOrCreateDir(String path) {
        return createDir(path);
    }

    /** Glide's disk cache directory in the app's cache. */
    public static File getCacheDir() {
        // This sits under the application's internal cache, so it counts toward DataCleanManager's
        // internal cache total; it is created on first use.
        return createDir(new File(ZimChatApplication_keyuan.getInstance().getCacheDir(), "image_cache").getPath());
    }

    /** The file-system path of a file: or content: URI (documents, downloads and media included), or null. */
    @SuppressLint("NewApi")
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // For document URIs from the system picker, the document id and the provider authority
        // decide how the file is found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // External-storage ids look like volume:relative path. Only the primary volume
                // maps to a path here: primary:DCIM/a.jpg becomes the external storage directory
                // plus /DCIM/a.jpg, and any other volume gives null.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A raw: id already holds the path after its four-character prefix. Otherwise the
                // id is a numeric download row, looked up through the public downloads URI; a
                // non-numeric id gives null.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // Media ids look like type:row id; image:42 is looked up as _id 42 in the external
                // images table, and any other type gives null.
                String[] split = docId.split(":");
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Any other content URI is queried directly for its DATA column.
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path; a failed query or a missing DATA
        // column is logged and gives null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
