/*
 * Glide module whose option hook sets Glide up once, with a disk cache in the app's cache
 * directory; the builder passed in is left unused and no components are registered.
 */
package com.briralix.date.widget.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.module.GlideModule;
import com.briralix.date.utils.FileUtils;

public class ZimGlideConfiguration implements GlideModule {

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        if (!Glide.isSetup()) {
            GlideBuilder builder1 = new GlideBuilder(context);
            // 1000 * 1024 * 1024 is 1,048,576,000 bytes, about 1000 MiB, used as the disk cache
            // size limit.
            builder1.setDiskCache(DiskLruCacheWrapper.get(FileUtils.getCacheDir(), 1000 * 1024 * 1024));
            Glide.setup(builder1);
        }
    }

    @Override
    public void registerComponents(Context context, Glide glide) {

    }
}
