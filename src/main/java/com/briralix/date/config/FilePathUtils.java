/*
 * Thin wrapper that hands the context and Uri straight to FileUtils and returns its path
 * unchanged.
 */
package com.briralix.date.config;

import android.content.Context;
import android.net.Uri;

import com.briralix.date.utils.FileUtils;

/**
 * Same as {@link FileUtils#getPathFromUri(Context, Uri)}.
 */
public class FilePathUtils {

    public static String getPath(Context context, Uri uri) {
        return FileUtils.getPathFromUri(context, uri);
    }
}
