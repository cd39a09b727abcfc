// Stand-in for Firebase instance-id's app and Play services version info, which the callers name Clock (no
// registry serves it under this name): reads the versions from the PackageManager.
package com.google.firebase.iid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

final class Clock {
    private final Context context;

    Clock(Context context) {
        this.context = context;
    }

    // The app's version code, as text; null when the package cannot be read.
    String getAppVersion() {
        PackageInfo info = packageInfo(this.context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    String getAppVersionName() {
        PackageInfo info = packageInfo(this.context.getPackageName());
        return info == null ? null : info.versionName;
    }

    // The version code of Google Play services; -1 when it is not installed.
    int getGmsVersionCode() {
        PackageInfo info = packageInfo("com.google.android.gms");
        return info == null ? -1 : info.versionCode;
    }

    // 0 when Google Play services is not installed, 1 when it is.
    int getGmsStatus() {
        return packageInfo("com.google.android.gms") == null ? 0 : 1;
    }

    private PackageInfo packageInfo(String packageName) {
        try {
            return this.context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
