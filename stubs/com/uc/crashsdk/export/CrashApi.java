// Stand-in for com.uc.crashsdk.export.CrashApi (crash SDK inside Umeng apm 1.4.0, which loads native
// libraries and is only created by Umeng's init, which cannot load on a JVM): keeps the custom crash info.
package com.uc.crashsdk.export;

import android.os.Bundle;

public class CrashApi {
    private static CrashApi instance;

    private final Bundle customInfo = new Bundle();

    private CrashApi() {
    }

    public static synchronized CrashApi getInstance() {
        if (instance == null) {
            instance = new CrashApi();
        }
        return instance;
    }

    public int updateCustomInfo(Bundle info) {
        if (info == null) {
            throw new NullPointerException();
        }
        customInfo.putAll(info);
        return 0;
    }
}
