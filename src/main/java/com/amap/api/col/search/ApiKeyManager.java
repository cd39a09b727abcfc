/*
 * Resolves and caches app identity values, a SHA-1 signing fingerprint joined with the package
 * name, and the API key, each in a static field filled on first success. Failures are reported
 * through CrashReporter and leave the cache as it was. The key comes from memory, then manifest
 * meta-data, then the k.store file written by KeyFileWriter. isKeyValid judges the cached
 * fingerprint and package name with isValidPackageName's character rule.
 */
package com.amap.api.col.search;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;

/**
 * api key管理
 * ********************************************************************************************************************/

public final class ApiKeyManager {

    private static String              appName      = "";

    /**
     * 应用包名
     */
    private static String              packageName  = "";

    private static String              versionName  = "";

    /**
     * Set by getSignatureHash; isKeyValid sets it to null when it fails the character check.
     */
    static String                      signatureHash;

    static boolean                     keyValid;

    public static String getAppName(Context pContext) {
        try {
            // The label is cached only after a successful lookup; a failure keeps it empty and the
            // lookup repeats on the next call.
            if (!"".equals(appName))
                return appName;
            PackageManager pm = pContext.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(
                    pContext.getPackageName(), 0);
            appName = (String) pm.getApplicationLabel(info);
        } catch (Throwable e) {
            CrashReporter.report(e, "AI", "gAN");
        }
        return appName;
    }

    /**
     * 获取app版本号
     */
    public static String getVersionName(Context pContext) {
        try {
            if (!"".equals(versionName)) {
                return versionName;
            }
            versionName = pContext.getPackageManager().getPackageInfo(
                    pContext.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            CrashReporter.report(e, "AI", "gAV");
        }
        // The package manager can report a null versionName, which callers receive as an empty
        // string.
        return versionName == null ? "" : versionName;
    }

    public static String getPackageName(Context pContext) {
        try {
            // The null check is needed because isKeyValid may set packageName to null; in that
            // case it is read again from the context.
            if (packageName != null
                    && !"".equals(packageName)) return packageName;
            packageName = pContext.getPackageName();
            if (!isValidPackageName(packageName)) {
                packageName = pContext.getPackageName();
            }
        } catch (Throwable e) {
            CrashReporter.report(e, "AI", "gpck");
        }
        return packageName;
    }
    /**
     * setApiKey and saveApiKey ignore empty input, so they never clear a loaded key.
     */
    private static String apiKey          = "";

    /**
     * Passes only non-empty strings whose characters all lie in 'A'..'z', '0'..':' or are '.'. For
     * example "com.demo.app" passes, while "com-demo" fails because '-' is outside every range. A
     * failing non-empty string is logged through ErrorReporter2; null or empty returns false
     * silently.
     */
    private static boolean isValidPackageName(String pPackage) {
        if (!TextUtils.isEmpty(pPackage)) {
            pPackage.toCharArray();
            for (char c : pPackage.toCharArray()) {
                if (('A' <= c && c <= 'z' || ('0' <= c && c <= ':' || c == '.'))) {
                    continue;
                } else {
                    try {
                        ErrorReporter2.logError(CommonUtils.getContext(),
                                pPackage, "errorPackage");
                    } catch (Throwable e) {

                    }
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void setPackageName(String packagename) {
        packageName = packagename;
    }

    /**
     * Checks the fingerprint, then the package name. A value passing the character rule makes the
     * result true and sticky; a non-empty failing value is set to null and false is returned. When
     * both are empty, or on an exception, true is returned.
     */
    static boolean isKeyValid() {
        try {
            if (keyValid) return keyValid;
            if (isValidPackageName(signatureHash)) {
                keyValid = true;
                return keyValid;
            }
            if (!TextUtils.isEmpty(signatureHash)) {
                keyValid = false;
                signatureHash = null;
                return keyValid;
            }
            if (isValidPackageName(packageName)) {
                keyValid = true;
                return keyValid;
            }
            if (!TextUtils.isEmpty(packageName)) {
                keyValid = false;
                packageName = null;
                return keyValid;
            }
        } catch (Throwable e) {

        }
        return true;
    }

    static void setApiKey(String key) {
        if (TextUtils.isEmpty(key))
            return;
        apiKey = key;
    }

    static void saveApiKey(Context pContext, String key) {
        if (TextUtils.isEmpty(key))
            return;
        apiKey = key;
        // The file write runs on ErrorReporter2's executor, so the caller does not wait for disk
        // I/O.
        if (pContext != null)
            ErrorReporter2.getExecutor().submit(new KeyFileWriter(pContext, key));
    }

    /**
     * Uses the first signing certificate: each SHA-1 byte becomes two upper-case hex digits plus
     * ':', then the package name is appended, so a digest starting 0x0A 0xFF gives "0A:FF:...". On
     * failure the previously cached value, possibly null, is returned.
     */
    public static String getSignatureHash(Context pContext) {
        try {
            PackageManager pm = pContext.getPackageManager();
            String packName = pContext.getPackageName();

            PackageInfo packageInfo = pm.getPackageInfo(packName,
                    PackageManager.GET_SIGNATURES);
            Signature signature = packageInfo.signatures[0];
            byte[] strByte = signature.toByteArray();

            java.security.MessageDigest msgDigest = MessageDigest
                    .getInstance("SHA1");

            byte[] encryptedid = msgDigest.digest(strByte);

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < encryptedid.length; i++) {
                String s = Integer.toHexString(encryptedid[i] & 0xFF)
                        .toUpperCase(Locale.US);
                // toHexString drops the leading zero, so 0x0A would be "A" without this padding.
                if (s.length() == 1) {
                    sb.append("0");
                }
                sb.append(s);
                sb.append(":");
            }

            String packageName = packageInfo.packageName;

            if (isValidPackageName(packageName)) {
                packageName = packageInfo.packageName;
            }
            // A package name already cached or set through setPackageName wins over the one the
            // package manager reports.
            sb.append(!TextUtils.isEmpty(ApiKeyManager.packageName) ? getPackageName(pContext) : packageName);
            signatureHash = sb.toString();
            return signatureHash;
        } catch (Throwable ex) {
            CrashReporter.report(ex, "AI", "gsp");
        }
        return signatureHash;
    }

    public static String getApiKeyRefreshed(Context pContext) {
        try {
            // AuthManager is initialised before the key is read; a failure there is ignored so the
            // key is still returned.
            AuthManager.init(pContext);
        } catch (Throwable e) {
        }

        String ky = null;
        try {
            ky = loadApiKeyFromMeta(pContext);
        } catch (Throwable e) {
            // A missing package (NameNotFoundException) or any other failure falls back to the
            // current in-memory key.
            CrashReporter.report(e, "AI", "gKy");
            ky = apiKey;
        }
        return ky;
    }

    public static String getApiKey(Context pContext) {
        String ky = null;
        try {
            ky = loadApiKeyFromMeta(pContext);
        } catch (Throwable e) {
            e.printStackTrace();
            ky = apiKey;
        }
        return ky;
    }

    /**
     * Returns the file content only when it is exactly 32 characters, else an empty string; a read
     * error also deletes the file.
     */
    private static String readKeyFile(Context pContext) {
        String result = "";
        String filePath = LogConfig.getFilePath(pContext, "k.store");
        File pFile = new File(filePath);
        if (!pFile.exists()) return result;
        FileInputStream is = null;
        try {
            is = new FileInputStream(pFile);
            byte[] byteArray = new byte[is.available()];
            is.read(byteArray);
            String key = CommonUtils.bytesToString(byteArray);
            if (key.length() == 32) {
                result = key;
            }

        } catch (Throwable t) {
            CrashReporter.report(t, "AI", "gKe");
            try {
                if (pFile.exists()) {
                    pFile.delete();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return result;

    }

    /**
     * Reloads only when the cached key is null or empty, trying the meta-data entry first and the
     * k.store file only when that entry is absent.
     */
    private static String loadApiKeyFromMeta(Context pContext) throws NameNotFoundException {
        String ky = apiKey;
        if (ky == null || ky.equals("")) {
            String pkn = pContext.getPackageName();
            PackageManager pm = pContext.getPackageManager();
            ApplicationInfo appInfo = null;

            appInfo = pm.getApplicationInfo(pkn, PackageManager.GET_META_DATA);
            if (appInfo == null) return apiKey;
            Bundle metaData = appInfo.metaData;
            if (metaData == null) return apiKey;
            apiKey = metaData.getString("com.amap.api.v2.apikey");
            if (apiKey == null) {
                apiKey = readKeyFile(pContext);
            }
        }
        return apiKey;
    }
}
