package com.briralix.date.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;

/**
 * The distribution channel: the UMENG_CHANNEL meta-data of the manifest, or the app's default channel
 * "oppo_dsppl" (the one its requests send) when there is none.
 */
public class ChannelConfig {

    public static final String DEFAULT_CHANNEL = "oppo_dsppl";

    public static String getChannel() {
        Context context = ZimChatApplication_keyuan.getInstance();
        // Before the application instance exists there is no PackageManager to ask, so the default
        // channel is returned.
        if (context == null) {
            return DEFAULT_CHANNEL;
        }
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                String channel = appInfo.metaData.getString("UMENG_CHANNEL");
                // An empty meta-data value counts as absent and falls back to the default, as does
                // a missing one.
                if (channel != null && !channel.isEmpty()) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }
}
