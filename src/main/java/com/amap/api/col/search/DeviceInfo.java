/*
 * Collects and caches device, telephony, network, storage and Wi-Fi attributes for an Android app,
 * and each reader returns an empty string, null, -1 or 0 instead of throwing. Most identifier
 * getters keep their first non-empty result in a private static field and return it on later
 * calls, so a value read once stays for the life of the process. Permission names and several
 * platform method names come from CoreUtil.decodeString, and those methods are reached by
 * reflection. Two identifiers can be filled in the background: getOaid hands loadOaid to a shared
 * executor when called on the main looper, and getRemoteDeviceId tries a locally stored value and
 * then asks a registered DeviceIdProvider to build and parse a network request. The fields
 * remoteId, oaid and idLookupFailed are shared between callers and those background tasks.
 */
package com.amap.api.col.search;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.WindowManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class DeviceInfo {

    /**
     * Set to false after an empty or failed stored-id read, so loadDecryptedId then returns "" on
     * every later call without touching storage again.
     */
    static volatile boolean storageEnabled = true;
    /**
     * Holds the stored id or the provider's parsed response; once non-empty, getRemoteDeviceId
     * returns it directly. It is written from the background task as well as the caller's thread.
     */
    static String remoteId = "";
    /**
     * Returned by getProviderAdId when non-empty; nothing in this class assigns it.
     */
    static String cachedAdId = "";
    /**
     * -1 means the phone count has not been looked up yet; getImeis sets it to the reflected
     * count, or to 0 when the lookup or the per-slot reads fail, and 0 makes later calls loop zero
     * times.
     */
    static int phoneCount = -1;
    /**
     * Cached joined result of getImeis; once non-empty it is returned without querying telephony
     * again.
     */
    static String deviceIds = "";
    static String settingsId = "";

    /**
     * Assigned only through setProvider, where the first non-null registration wins.
     */
    public static DeviceIdProvider provider;

    /**
     * Written by loadOaid and by OpenDeviceServiceConnection's callback, which can run on a
     * different thread from the one polling it.
     */
    private static String oaid = "";
    private static String androidId = "";
    private static String serialNumber = "";
    private static String macAddress = "";
    private static String deviceId = "";
    private static String screenResolution = "";
    private static String imei = "";
    /**
     * 0 means not yet computed, so a failed read that leaves 0 is retried on the next call.
     */
    private static int memorySizeMb;
    private static long storageSizeMb;
    private static String subscriberId = "";
    private static String osArch;

    /**
     * Once true, getOaid returns "" at once for the rest of the process.
     */
    private static boolean idLookupFailed;
    /**
     * Set before the remote lookup task is submitted and never cleared, so at most one lookup runs
     * and a failed one is not retried.
     */
    private static volatile boolean remoteRequested;
    /**
     * Set only through setExternalId and null until then.
     */
    private static String externalId;

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Returns total RAM in MiB and caches it once non-zero. From API 16 it uses
     * ActivityManager.MemoryInfo.totalMem; below that it reads the first line of /proc/meminfo,
     * which holds a kB figure.
     */
    public static int getTotalMemoryMb(Context context) {
        if (memorySizeMb != 0) {
            return memorySizeMb;
        }
        if (Build.VERSION.SDK_INT >= 16) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return 0;
            }
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
            // Bytes are divided by 1024 twice: 3,221,225,472 bytes gives 3,145,728 KiB, then 3072
            // MiB.
            memorySizeMb = (int) (mi.totalMem / 1024) / 1024;
            return memorySizeMb;
        }
        BufferedReader br = null;
        int memLine = 0;
        try {
            File file = new File("/proc/meminfo");
            br = new BufferedReader(new FileReader(file));
            // A line such as "MemTotal:   2048000 kB" splits on runs of whitespace into
            // ["MemTotal:", "2048000", "kB"], so index 1 is the kB count.
            String[] arrayOfString = br.readLine().split("\\s+");
            memLine = Integer.valueOf(arrayOfString[1]);
        } catch (Throwable e) {
        } finally {
            try {
                if (br != null) {
                    br.close();
                }
            } catch (IOException e) {
            }
        }
        // 2048000 kB / 1024 gives 2000 MiB; if reading or parsing failed, memLine is still 0 and 0
        // is returned.
        memorySizeMb = memLine / 1024;
        return memorySizeMb;
    }

    /**
     * Same result as getSimOperatorName, including null when the permission is missing, but with
     * any exception turned into "".
     */
    static String getOperatorName(Context context) {
        try {
            return getSimOperatorName(context);
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Reads an identifier from an XML file under external storage, only when the read permission
     * is granted and storage is mounted. It walks pull-parser events: a start tag with any
     * attribute value equal to "UTDID2" or "UTDID" marks the following text node as the value, and
     * an end tag clears the mark. Returns "" when the file is missing, unreadable or has no such
     * entry.
     */
    private static String readUtdidFromConfig(Context context) {

        InputStream inputStream = null;
        try {
            if (CoreUtil.checkPermission(context, "android.permission.READ_EXTERNAL_STORAGE")
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                String cachePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                File file = new File(cachePath + "/.UTSystemConfig/Global/Alvin2.xml");
                XmlPullParser resolver = Xml.newPullParser();
                int what = resolver.getEventType();
                inputStream = new FileInputStream(file);
                resolver.setInput(inputStream, "utf-8");

                boolean isUtdid = false;
                String utdid = "";
                while (XmlPullParser.END_DOCUMENT != what) {
                    switch (what) {
                        case XmlPullParser.START_TAG:
                            int count = resolver.getAttributeCount();
                            if (count > 0) {
                                for (int i = 0; i < count; i++) {
                                    String name = resolver.getAttributeValue(i);
                                    if ("UTDID2".equals(name) || "UTDID".equals(name)) {
                                        isUtdid = true;
                                    }
                                }
                            }
                            break;
                        case XmlPullParser.TEXT:
                            if (isUtdid) {
                                utdid = resolver.getText();
                                // The first marked text is returned at once; the finally block
                                // still closes the stream.
                                return utdid;
                            }
                            break;
                        case XmlPullParser.END_TAG:
                            isUtdid = false;
                            break;
                    }
                    what = resolver.next();
                }
            }
        } catch (Throwable e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                }
            }
        }

        return "";
    }

    /**
     * From API 29 always returns "". Otherwise it returns the cached value, or, with the
     * permission granted, invokes a TelephonyManager method found by reflection under a decoded
     * name and caches the result, mapping null to "". Exceptions from invoke propagate, which is
     * why getSubscriberIdSafe and getImsi catch Throwable.
     */
    private static String getSubscriberId(Context context) throws IllegalAccessException, InvocationTargetException {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }

        if (subscriberId != null && !"".equals(subscriberId)) {
            return subscriberId;
        }


        if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            // Returns the field, which is "" at this point because the non-empty case returned
            // above.
            return subscriberId;
        }


        TelephonyManager tm = getTelephonyManager(context);

        if (tm == null) {
            return "";
        }


        Method getDeviceId = CoreUtil.findMethod(tm.getClass(), "UZ2V0U3Vic2NyaWJlcklk");

        if (getDeviceId != null) {
            subscriberId = (String) getDeviceId.invoke(tm);
        }

        if (subscriberId == null) {
            subscriberId = "";
        }

        return subscriberId;
    }

    /**
     * Picks one of two lookup routes by comparing Build.MANUFACTURER, ignoring case, with decoded
     * names: reflection on a platform class, or binding to a service and waiting for
     * OpenDeviceServiceConnection to fill oaid. The binding route blocks its thread for up to
     * about 1.5 seconds, which is why getOaid runs this method off the main looper. Other
     * manufacturers set idLookupFailed.
     */
    private static String loadOaid(final Context context) {
        if (CoreUtil.decodeString("IeGlhb21p").equalsIgnoreCase(Build.MANUFACTURER)) {
            try {
                Class<?> clazz = Class.forName(CoreUtil.decodeString("WY29tLmFuZHJvaWQuaWQuaW1wbC5JZFByb3ZpZGVySW1wbA"));
                Object instance = clazz.newInstance();
                Method getUDID = clazz.getMethod(CoreUtil.decodeString("MZ2V0T0FJRA"), Context.class);
                // The reflected method is an instance method that takes the Context; a null result
                // leaves oaid unchanged and the method falls through to return it.
                Object result = getUDID.invoke(instance, context);
                if (result != null) {
                    oaid = (String) result;
                    return oaid;
                }
            } catch (Throwable throwable) {
                idLookupFailed = true;
            }
        } else {
            if (CoreUtil.decodeString("IaHVhd2Vp").equalsIgnoreCase(Build.MANUFACTURER)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(CoreUtil.decodeString("WY29tLnVvZGlzLm9wZW5kZXZpY2UuT1BFTklEU19TRVJWSUNF"));
                    intent.setPackage(CoreUtil.decodeString("UY29tLmh1YXdlaS5od2lk"));
                    OpenDeviceServiceConnection conn = new OpenDeviceServiceConnection();
                    // bindService returning false skips the wait and the unbind, and the current
                    // oaid is returned.
                    if (context.bindService(intent, conn, Context.BIND_AUTO_CREATE)) {
                        // wait for the service connection to deliver the identifier
                        for (int i = 0; i < 100; i++) {
                            if (TextUtils.isEmpty(oaid)) {
                                Thread.sleep(15);
                            }
                        }
                        // Unbinds whether or not the callback delivered anything; oaid is returned
                        // as it stands, possibly "".
                        context.unbindService(conn);
                    }
                    return oaid;
                } catch (Throwable e) {
                    // After a reported failure, control leaves this branch and reaches the
                    // idLookupFailed assignment below.
                    CrashReporter.report(e, "oa", "hw");
                }
            } else if ("OPPO".equalsIgnoreCase(Build.MANUFACTURER)) {
                // no identifier lookup for this manufacturer
            }

            // Reached for manufacturers that match neither route and after an exception on the
            // binding route, so later getOaid calls return "" immediately.
            idLookupFailed = true;
        }
        return oaid;
    }

    /**
     * Returns null without the permission and "" without a TelephonyManager; an empty SIM operator
     * name falls back to the network operator name.
     */
    private static String getSimOperatorName(Context context) {
        if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            return null;
        }

        TelephonyManager tm = getTelephonyManager(context);

        if (tm == null) {
            return "";
        }

        String simOperatorName = tm.getSimOperatorName();

        if (TextUtils.isEmpty(simOperatorName)) {
            simOperatorName = tm.getNetworkOperatorName();
        }

        return simOperatorName;
    }


    /**
     * Returns the ConnectivityManager type constant of the active network, or -1 for a null
     * context, a missing permission, no manager or no active network.
     */
    private static int getActiveNetworkType(Context context) {
        if (context == null || !hasPermission(context, CoreUtil.decodeString("AYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF"))) {
            return -1;

        }


        ConnectivityManager cm = getConnectivityManager(context);

        if (cm == null) {
            return -1;
        }


        NetworkInfo info = cm.getActiveNetworkInfo();

        if (info == null) {
            return -1;
        }

        return info.getType();
    }

    /**
     * Returns TelephonyManager.getNetworkType, or -1 without the permission or a manager;
     * exceptions propagate to the wrappers.
     */
    private static int getPhoneNetworkType(Context context) {
        if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            return -1;
        }


        TelephonyManager tm = getTelephonyManager(context);

        if (tm == null) {
            return -1;
        }


        return tm.getNetworkType();

    }

    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Reads the stored value through getStoredId, Base64-decodes it and passes it to
     * Base64Util.decrypt with bytes from two decoded constants, returning the UTF-8 text. An empty
     * read or any failure sets storageEnabled to false, so the whole path is skipped on later
     * calls.
     */
    private static String loadDecryptedId(Context context) {
        if (!storageEnabled) {
            return "";
        }

        String encrypted = null;

        try {
            encrypted = getStoredId(context);

        } catch (Throwable e) {
        }


        if (TextUtils.isEmpty(encrypted)) {
            storageEnabled = false;
            return "";
        }

        try {
            byte[] iv = CoreUtil.decodeString("MAAAAAAAAAAAAAAAAAAAAAA").getBytes("UTF-8");
            // Here key holds the Base64-decoded stored value, while the decoded constant bytes in
            // keyBytes go as the first argument to decrypt.
            byte[] key = Base64Util.decode(encrypted);

            byte[] keyBytes = CoreUtil.decodeString("HYW1hcGFkaXVhbWFwYWRpdWFtYXBhZGl1YW1hcGFkaXU").getBytes("UTF-8");

            return new String(Base64Util.decrypt(keyBytes, key, iv), "UTF-8");
        } catch (Throwable e) {
            storageEnabled = false;
            return "";
        }

    }

    /**
     * Looks for a file in a subdirectory of the first non-removable storage volume and expects its
     * text to be exactly two parts around a decoded delimiter. The second part is returned only
     * when the first equals KeyUtil.toKey of a decoded name; every other case gives "".
     */
    private static String readIdFromBackup(Context context) {
        String key = KeyUtil.toKey(CoreUtil.decodeString("LYW1hcF9kZXZpY2VfYWRpdQ"));

        String config = getExternalVolumePath(context);

        if (TextUtils.isEmpty(config)) {
            return "";
        }


        String dir = config + File.separator + CoreUtil.decodeString("KYmFja3Vwcw");
        File file = new File(dir, CoreUtil.decodeString("MLmFkaXU"));

        if (!file.exists() || !file.canRead()) {
            return "";
        }

        // A zero-length file is deleted so later calls find nothing and return early.
        if (file.length() == 0) {
            file.delete();
            return "";
        }

        String result = "";
        RandomAccessFile rf = null;
        ByteArrayOutputStream output = null;
        byte[] buffer = new byte[1024];
        int len = 0;

        try {
            rf = new RandomAccessFile(file, "r");

            output = new ByteArrayOutputStream();


            // Reads 1024 bytes at a time until end of file, collecting the whole content before
            // decoding it as UTF-8.
            while ((len = rf.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }

            String values = new String(output.toByteArray(), "UTF-8");

            if (TextUtils.isEmpty(values) || !values.contains(CoreUtil.decodeString("SIw"))) {
                return "";
            }

            String[] split = values.split(CoreUtil.decodeString("SIw"));
            // String.split drops trailing empty parts, so "k<d>v" gives two parts, while "k<d>"
            // gives one and "a<d>b<d>c" gives three; both of the latter return "".
            if (split == null || split.length != 2) {
                return "";
            }

            if (TextUtils.equals(key, split[0])) {
                result = split[1];
            }

        } catch (Throwable e) {
        } finally {
            // Both closes run even after an early return inside the try; closeQuietly skips null
            // and swallows close errors.
            closeQuietly(output);
            closeQuietly(rf);
        }
        return result;

    }

    /**
     * Prefers the value from the storage-volume file; when that is empty, falls back to a
     * SharedPreferences file named by a decoded string, read under a key made by KeyUtil.toKey.
     */
    private static String getStoredId(Context context) {
        String storedId = "";
        try {
            storedId = readIdFromBackup(context);
        } catch (Throwable e) {
        }

        if (!TextUtils.isEmpty(storedId)) {
            return storedId;
        }

        // The backup read above already swallowed any failure from a null context, so this is
        // where null is first handled explicitly.
        if (context == null) {
            return "";
        }

        SharedPreferences sp = context.getSharedPreferences(CoreUtil.decodeString("SU2hhcmVkUHJlZmVyZW5jZUFkaXU"), 0);

        return sp.getString(KeyUtil.toKey(CoreUtil.decodeString("RYW1hcF9kZXZpY2VfYWRpdQ")), "");
    }


    /**
     * Lists storage volumes through reflected StorageManager and volume methods and returns the
     * path of the first volume whose removable flag is false. Returns null below API 9, on any
     * reflection failure, or when every volume is removable.
     */
    private static String getExternalVolumePath(Context context) {
        if (Build.VERSION.SDK_INT < 9) {
            return null;
        }
        String path = null;
        try {
            StorageManager sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
            Class<?> volumeCls = Class.forName(CoreUtil.decodeString("SYW5kcm9pZC5vcy5zdG9yYWdlLlN0b3JhZ2VWb2x1bWU"));
            Method getVolumes = sm.getClass().getMethod(CoreUtil.decodeString("MZ2V0Vm9sdW1lTGlzdA"));
            Method getPath = volumeCls.getMethod(CoreUtil.decodeString("FZ2V0UGF0aA"));
            Method isRemovable = volumeCls.getMethod(CoreUtil.decodeString("DaXNSZW1vdmFibGU"));
            Object result = getVolumes.invoke(sm);
            final int length = Array.getLength(result);

            for (int i = 0; i < length; i++) {
                Object volume = Array.get(result, i);
                String vp = (String) getPath.invoke(volume);
                boolean removable = (Boolean) isRemovable.invoke(volume);
                if (!removable) {
                    path = vp;
                    break;
                }
            }
        } catch (Throwable e) {
        }
        return path;
    }

    public static String getExternalId() {
        return externalId;
    }

    /**
     * Returns the per-slot values joined by sep, only on API 21 to 28. The phone count is looked
     * up once by reflection and kept in phoneCount, then a second reflected method taking the slot
     * index is called for each slot; a non-empty result is cached in deviceIds.
     */
    public static String getImeis(Context context, String sep) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }

        if (Build.VERSION.SDK_INT < 21) {
            return "";
        }

        try {
            if (!TextUtils.isEmpty(deviceIds)) {
                return deviceIds;
            }

            TelephonyManager tm = getTelephonyManager(context);

            Method getDeviceId;


            if (phoneCount == -1) {
                // The variable reused here holds the phone-count method, not a per-slot method.
                getDeviceId = CoreUtil.findMethod(TelephonyManager.class, "UZ2V0UGhvbmVDb3VudA=");
                if (getDeviceId != null) {
                    try {
                        phoneCount = (Integer) getDeviceId.invoke(tm);
                    } catch (Throwable e) {
                        phoneCount = 0;
                    }
                } else {
                    phoneCount = 0;
                }
            }

            getDeviceId = CoreUtil.findMethod(TelephonyManager.class, "MZ2V0SW1laQ=", int.class);

            if (getDeviceId == null) {
                phoneCount = 0;
                return "";
            }

            StringBuilder builder = new StringBuilder();

            try {
                // An exception at any slot stops the loop but keeps the slots already appended.
                for (int index = 0; index < phoneCount; index++) {
                    String result = (String) getDeviceId.invoke(tm, index);
                    // A null from a slot is appended as the text "null", as StringBuilder does for
                    // a null String.
                    builder.append(result).append(sep);
                }
            } catch (Throwable e) {
            }

            String ret = builder.toString();

            // Empty when phoneCount is 0 or the first slot threw; phoneCount is then set to 0 so
            // later calls do no per-slot work.
            if (ret.length() == 0) {
                phoneCount = 0;
                return "";
            }

            // Removes one character, so the trailing separator is fully removed only when sep has
            // length 1: slots "A" and "B" with sep "," give "A,B," and then "A,B".
            deviceIds = ret.substring(0, ret.length() - 1);

            return deviceIds;
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Returns the cached remoteId, else the locally stored id. If neither exists and a provider is
     * registered, it submits one background task and returns "" this time. That task builds a
     * request from the settings id and IMSI through the provider, posts it with NetRequester, and
     * stores the provider's parsed id in remoteId for later calls.
     */
    public static String getRemoteDeviceId(final Context context) {
        try {
            if (!TextUtils.isEmpty(remoteId)) {
                return remoteId;
            }

            if (context == null) {
                return "";
            }

            String adId = loadDecryptedId(context);
            // The assignment caches the stored value in remoteId; an empty value is cached too and
            // does not stop the provider path below.
            if (!TextUtils.isEmpty(remoteId = adId)) {
                return adId;
            }


            if (provider == null) {
                return "";
            }

            if (remoteRequested) {
                return "";
            }

            remoteRequested = true;
            // The result is not waited on; callers see the id only on a later call after the task
            // has stored it.
            ErrorReporter2.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    try {
                        Map<String, String> headers = provider.getHeaders();
                        String requestUrl = provider.requestData(getSettingsDeviceId(context), "", "", getImsi(context));
                        // An empty request string from the provider ends the task without any
                        // network call.
                        if (TextUtils.isEmpty(requestUrl)) {
                            return;
                        }
                        NetRequester.getInstance();
                        DeviceRequest request = new DeviceRequest(requestUrl.getBytes(), headers);
                        byte[] response = NetRequester.postForBytes(request);
                        String responseId = provider.processResponse(context, new String(response));


                        // An empty parsed id leaves remoteId unchanged, so later calls still
                        // return "".
                        if (!TextUtils.isEmpty(responseId)) {
                            remoteId = responseId;
                        }

                    } catch (Throwable e) {

                    }
                }
            });
        } catch (Throwable e) {
        }

        return "";
    }


    /**
     * Bubble-sorts the list in place by ScanResult.level in ascending order and returns the same
     * list, so the lowest level comes first: levels [-40, -70, -55] become [-70, -55, -40].
     */
    private static List<ScanResult> sortScanResultsByLevel(List<ScanResult> scanResults) {

        int len = scanResults.size();

        for (int i = 0; i < len - 1; i++) {

            for (int j = 1; j < len - i; j++) {

                ScanResult temp;

                if (scanResults.get(j - 1).level > scanResults.get(j).level) {

                    temp = scanResults.get(j - 1);

                    scanResults.set(j - 1, scanResults.get(j));

                    scanResults.set(j, temp);

                }

            }

        }
        return scanResults;
    }

    /**
     * Returns getSimOperatorName's result, which is null without the permission, with exceptions
     * turned into "".
     */
    public static String getProviderAdIdSafe(Context context) {
        try {
            return getSimOperatorName(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Registers the provider only if none is set yet; later calls with any value are ignored.
     */
    public static void setProvider(DeviceIdProvider value) {

        if (provider == null) {
            provider = value;
        }
    }

    public static void setExternalId(String extern) {
        externalId = extern;
    }

    /**
     * Returns cachedAdId when non-empty, otherwise the provider's getAdId, which is not cached
     * here; "" when no provider is set or the provider throws.
     */
    public static String getProviderAdId() {

        try {
            if (!TextUtils.isEmpty(cachedAdId)) {
                return cachedAdId;
            }

            if (provider == null) {
                return "";
            }

            return provider.getAdId();
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * False for a null context; checks the calling process or this app through
     * checkCallingOrSelfPermission.
     */
    private static boolean hasPermission(Context context, String perm) {
        return context != null && context.checkCallingOrSelfPermission(perm) == PackageManager.PERMISSION_GRANTED;
    }

    public static DeviceIdProvider getProvider() {
        return provider;
    }


    /**
     * Same as getPhoneNetworkType, with an exception printed and mapped to -1.
     */
    public static int getPhoneNetworkTypeSafe(Context context) {
        try {
            return getPhoneNetworkType(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Takes the two characters at positions 3 and 4 of the IMSI, so "12345..." gives "45"; returns
     * "" from API 29, for an IMSI shorter than five characters, or on failure.
     */
    public static String getMobileNetworkCode(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }

        try {
            String o = getImsi(context);
            if (o != null && o.length() >= 5) {
                return o.substring(3, 5);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            return "";
        }

        return "";
    }

    /**
     * Above API 14, calls TrafficStats.setThreadStatsTag by reflection so network traffic from the
     * current thread is counted under a fixed tag; failures are ignored.
     */
    public static void setTrafficStatsTag() {
        Method method;
        try {
            if (Build.VERSION.SDK_INT > 14) {
                method = TrafficStats.class
                        .getDeclaredMethod("setThreadStatsTag",
                                new Class[]{Integer.TYPE});
                Integer tag = Integer.valueOf(40964);
                method.invoke(null, new Object[]{tag});
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Same as getActiveNetworkType, with an exception printed and mapped to -1.
     */
    public static int getActiveNetworkTypeSafe(Context context) {
        try {
            return getActiveNetworkType(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Returns the BSSID of the current Wi-Fi connection when Wi-Fi is enabled and the permission
     * is granted, otherwise "".
     */
    static String getWifiBssid(Context context) {

        String bssid = "";

        if (context != null) {
            try {
                if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF"))) {
                    return "";
                }
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

                if (wifiManager == null) {
                    return "";
                }
                if (wifiManager.isWifiEnabled()) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    bssid = wifiInfo.getBSSID();
                }
            } catch (Throwable e) {
            }
        }

        return bssid;
    }


    /**
     * Caches System.getProperty("os.arch") once it is non-empty.
     */
    public static String getOsArch() {
        if (!TextUtils.isEmpty(osArch)) {
            return osArch;
        }


        osArch = System.getProperty("os.arch");

        return osArch;
    }

    /**
     * Returns a new two-element array each call, so callers can fill it without sharing state.
     */
    static String[] createEmptyPair() {
        return new String[]{"", ""};
    }

    /**
     * Returns the total size in MiB of the system root partition plus the external storage
     * directory, cached once non-zero. Each partition is rounded down separately: 262,144 blocks
     * of 4096 bytes is 1,073,741,824 bytes, or 1024 MiB.
     */
    public static long getStorageSizeMb() {
        if (storageSizeMb != 0) {
            return storageSizeMb;
        }

        try {
            StatFs path = new StatFs(Environment.getRootDirectory().getAbsolutePath());
            StatFs extPath = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());

            if (Build.VERSION.SDK_INT >= 18) {
                long l1 = path.getBlockCountLong();
                long l2 = path.getBlockSizeLong();
                long l3 = extPath.getBlockCountLong();
                long l4 = extPath.getBlockSizeLong();
                storageSizeMb = l1 * l2 / 1048576 + l3 * l4 / 1048576;
            } else {
                // The pre-API-18 int getters are widened to long before multiplying, so block
                // count times block size cannot overflow int.
                long l1 = (long) path.getBlockCount();
                long l2 = (long) path.getBlockSize();
                long l3 = (long) extPath.getBlockCount();
                long l4 = (long) extPath.getBlockSize();
                storageSizeMb = l1 * l2 / 1048576 + l3 * l4 / 1048576;
            }
        } catch (Throwable e) {
            // Returns the cached value, which is 0 unless an earlier call succeeded.
            return storageSizeMb;
        }

        return storageSizeMb;
    }

    /**
     * Same as getSubscriberId, with an exception printed and mapped to "".
     */
    public static String getSubscriberIdSafe(Context context) {
        try {
            return getSubscriberId(context);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns "" once a lookup has failed and the cached value once one has succeeded. Off the
     * main looper it runs loadOaid on the caller's thread and returns its result. On the main
     * looper it submits loadOaid to the executor and returns the current oaid, usually "" on the
     * first call, so a later call can see the value.
     */
    public static String getOaid(final Context context) {
        try {
            if (idLookupFailed) {
                return "";
            }

            if (!TextUtils.isEmpty(oaid)) {
                return oaid;
            }

            if (Looper.getMainLooper() != Looper.myLooper()) {
                return loadOaid(context);
            }

            ErrorReporter2.getExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    loadOaid(context);
                }
            });
        } catch (Throwable e) {
        }

        return oaid;
    }

    /**
     * First tries a system setting under a fixed name when the decoded permission is granted, then
     * falls back to readUtdidFromConfig. A non-empty result is cached in settingsId; an empty one
     * leaves both sources to be tried again on the next call.
     */
    public static String getSettingsDeviceId(Context context) {


        try {
            if (settingsId != null && !"".equals(settingsId)) {
                return settingsId;
            }

            if (hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLldSSVRFX1NFVFRJTkdT"))) {
                settingsId = Settings.System.getString(context.getContentResolver(), "mqBRboGZkQPcAkyk");
            }

            if (settingsId != null && !"".equals(settingsId)) {
                return settingsId;
            }
        } catch (Throwable e) {
        }

        try {
            settingsId = readUtdidFromConfig(context);
        } catch (Throwable e) {
        }

        return settingsId == null ? "" : settingsId;
    }

    /**
     * Finds the interface named "wlan0" and formats its hardware address as uppercase hex pairs
     * separated by colons, so bytes {0x0A, 0xFF} give "0A:FF". Returns "" when there is no such
     * interface, no address or an exception.
     */
    private static String getWlanMacAddress() {
        String address = "";

        try {
            Iterator<NetworkInterface> iterator = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            NetworkInterface nif;
            do {
                if (!iterator.hasNext()) {
                    return address;
                }

                nif = iterator.next();
            } while (!nif.getName().equalsIgnoreCase("wlan0"));


            byte[] macBytes = null;

            if (Build.VERSION.SDK_INT >= 9) {
                macBytes = nif.getHardwareAddress();
            }

            if (macBytes == null) {
                return "";
            }

            StringBuilder builder = new StringBuilder();
            for (byte b : macBytes) {

                // Masking with 0xFF turns a signed byte into 0 to 255: byte -1 becomes 255, which
                // formats as "ff".
                String res = Integer.toHexString(b & 0xFF);

                res = res.toUpperCase();

                // Pads single hex digits so every pair has two characters: 0x0A formats as "a",
                // becomes "A", then "0A".
                if (res.length() == 1) {

                    builder.append("0");

                }

                builder.append(res);
                builder.append(":");
            }
            // Removes the colon left after the last pair; the check skips an empty address array.
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            address = builder.toString();
        } catch (Exception e) {
        }

        return address;
    }


    /**
     * Returns "" from API 29 and without the permission. From API 26 it invokes a reflected static
     * Build method and returns the value directly; from API 9 to 25 it caches Build.SERIAL.
     */
    public static String getSerialNumber(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }

        if (!TextUtils.isEmpty(serialNumber)) {
            return serialNumber;
        }

        if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
            return "";
        }

        try {
            if (Build.VERSION.SDK_INT >= 26) {
                Method method = CoreUtil.findMethod(Build.class, "MZ2V0U2VyaWFs");
                // This value is not stored in serialNumber, so each call on these versions repeats
                // the reflection.
                return (String) method.invoke(Build.class);
            } else if (Build.VERSION.SDK_INT >= 9) {
                serialNumber = Build.SERIAL;
            }

        } catch (Throwable e) {
        }

        return serialNumber == null ? "" : serialNumber;
    }

    /**
     * Reads a Settings.Secure entry whose name is decoded from EncodedStrings block 13, caching it
     * in androidId and mapping null to "".
     */
    public static String getAndroidId(Context context) {
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }

        try {
            String aid = new String(EncodedStrings.getBlock(13));
            androidId = Settings.Secure.getString(context.getContentResolver(), CoreUtil.decodeString(aid));
            return androidId == null ? "" : androidId;
        } catch (Throwable e) {

        }

        return androidId;
    }

    /**
     * Returns the operator string after its first three characters: "12345" gives "45", and
     * exactly three characters gives "".
     */
    static String getNetworkOperatorMnc(Context context) {
        try {
            TelephonyManager tm = getTelephonyManager(context);

            if (tm == null) {
                return "";
            }
            String networkOperator = tm.getNetworkOperator();
            if (!TextUtils.isEmpty(networkOperator)) {
                if (networkOperator.length() >= 3) {
                    return networkOperator.substring(3);
                }
            }
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Returns the cached address, else reads WifiInfo.getMacAddress with the Wi-Fi permission.
     * When the result equals either of two decoded constant addresses, it is replaced by the value
     * from getWlanMacAddress.
     */
    public static String getWifiMacAddress(Context context) {
        try {
            if (macAddress != null && !"".equals(macAddress)) {
                return macAddress;
            }
            if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF"))) {
                return macAddress;
            }

            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            if (wifiManager == null) {
                return "";
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();

            macAddress = wifiInfo.getMacAddress();

            String step = CoreUtil.decodeString("YMDI6MDA6MDA6MDA6MDA6MDA");
            if (step.equals(macAddress) || CoreUtil.decodeString("YMDA6MDA6MDA6MDA6MDA6MDA").equals(macAddress)) {
                macAddress = getWlanMacAddress();
            }
        } catch (Throwable e) {
        }

        return macAddress;
    }

    /**
     * Returns up to seven BSSIDs from the scan results, separated by ";", or "" when permission,
     * manager, enabled Wi-Fi or results are missing.
     */
    static String getWifiScanBssids(Context context) {

        StringBuilder bssids = new StringBuilder();

        try {

            if (context == null || !hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19XSUZJX1NUQVRF"))) {
                return bssids.toString();
            }
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return "";
            }
            if (wifiManager.isWifiEnabled()) {

                List<ScanResult> results = wifiManager.getScanResults();

                if (results == null) {
                    return bssids.toString();
                }

                if (results.size() == 0) {
                    return bssids.toString();
                }


                // Sorts the list returned by WifiManager in place, so the entries taken below are
                // the seven with the lowest level values.
                sortScanResultsByLevel(results);

                int size = results.size();

                boolean isFirst = true;

                String BSSID_TAG = ";";


                for (int i = 0; i < size; i++) {

                    // Caps the output at seven entries: ten results give seven BSSIDs and six
                    // separators.
                    if (i >= 7) {
                        break;
                    }

                    ScanResult result = results.get(i);

                    // The first entry is written without a separator; every later one is preceded
                    // by ";".
                    if (isFirst) {
                        isFirst = false;
                    } else {
                        bssids.append(BSSID_TAG);
                    }

                    bssids.append(result.BSSID);


                }

            }


        } catch (Throwable e) {
        }

        return bssids.toString();
    }

    /**
     * Returns the first three characters of the operator string: "12345" gives "123"; shorter
     * strings give "".
     */
    static String getNetworkOperatorMcc(Context context) {
        try {
            TelephonyManager tm = getTelephonyManager(context);

            if (tm == null) {
                return "";
            }

            String networkOperator = tm.getNetworkOperator();

            if (!TextUtils.isEmpty(networkOperator)) {
                if (networkOperator.length() >= 3) {
                    return networkOperator.substring(0, 3);
                }
            }
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Same as getPhoneNetworkType, with exceptions mapped silently to -1.
     */
    public static int getNetworkTypeSafe(Context context) {
        try {
            return getPhoneNetworkType(context);
        } catch (Throwable e) {
        }

        return -1;
    }

    /**
     * Returns null without the permission or a manager; otherwise ConnectivityManager's active
     * network info, which may itself be null.
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        if (!hasPermission(context, CoreUtil.decodeString("AYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF"))) {
            return null;
        }
        ConnectivityManager cm = getConnectivityManager(context);

        if (cm == null) {
            return null;
        } else {
            return cm.getActiveNetworkInfo();
        }
    }

    /**
     * Returns the active network's extra info, or null when there is no info or an exception
     * occurs.
     */
    static String getActiveNetworkExtraInfo(Context context) {
        try {
            NetworkInfo networkInfo = getActiveNetworkInfo(context);

            if (networkInfo == null) {
                return null;
            }

            return networkInfo.getExtraInfo();
        } catch (Throwable e) {
        }

        return null;
    }

    /**
     * Formats the display size as shorter side, "*", then longer side, so 1080×1920 and 1920×1080
     * both give "1080*1920" whatever the orientation; the result is cached.
     */
    static String getScreenResolution(Context context) {
        try {
            if (screenResolution != null && !"".equals(screenResolution)) {
                return screenResolution;
            }

            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            if (windowService == null) {
                return "";
            }

            windowService.getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            if (height > width) {
                screenResolution = width + "*" + height;
            } else {
                screenResolution = height + "*" + width;
            }
            return screenResolution;
        } catch (Throwable e) {
        }

        return screenResolution;
    }

    /**
     * Without the permission it returns the current subscriberId field, which is "" unless
     * getSubscriberId has cached a value.
     */
    public static String getNetworkOperatorName(Context context) {
        try {
            if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
                return subscriberId;
            }

            TelephonyManager tm = getTelephonyManager(context);

            if (tm == null) {
                return "";
            } else {
                return tm.getNetworkOperatorName();
            }
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Returns the active network's type name, or "" without permission, manager or active network.
     */
    public static String getActiveNetworkTypeName(Context context) {
        try {
            if (!hasPermission(context, CoreUtil.decodeString("AYW5kcm9pZC5wZXJtaXNzaW9uLkFDQ0VTU19ORVRXT1JLX1NUQVRF"))) {
                return "";
            } else {
                ConnectivityManager cm = getConnectivityManager(context);

                if (cm == null) {
                    return "";
                } else {
                    NetworkInfo info = cm.getActiveNetworkInfo();
                    if (info == null) {
                        return "";
                    } else {
                        String type = info.getTypeName();

                        return type;
                    }
                }
            }
        } catch (Throwable e) {
        }

        return "";
    }

    /**
     * Returns "" from API 29. Otherwise it invokes a reflected TelephonyManager method whose
     * decoded name is chosen by API level, replaced from API 26, and caches the result with null
     * mapped to "".
     */
    public static String getImei(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 29) {
                return "";
            }

            if (imei != null && !"".equals(imei)) {
                return imei;
            }

            if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
                // Without the permission the field is returned, which is "" here because the
                // non-empty case returned above.
                return imei;
            }

            TelephonyManager tm = getTelephonyManager(context);
            if (tm == null) {
                return "";
            }
            Method getDeviceId = CoreUtil.findMethod(tm.getClass(), "QZ2V0RGV2aWNlSWQ");
            if (Build.VERSION.SDK_INT >= 26) {
                getDeviceId = CoreUtil.findMethod(tm.getClass(), "QZ2V0SW1laQ==");
            }

            if (getDeviceId != null) {
                imei = (String) getDeviceId.invoke(tm);
            }
            if (imei == null) {
                imei = "";
            }


        } catch (Throwable e) {
        }

        return imei;
    }

    /**
     * Joins the two ids with "#", so two empty ids give "#"; calling it may also start the
     * background remote lookup.
     */
    public static String getDeviceIdPair(Context context) {

        return getImei(context) + "#" + getRemoteDeviceId(context);
    }

    /**
     * Returns "" from API 29. Only from API 26 does it invoke a reflected method and cache the
     * result; below that the field stays "".
     */
    public static String getMeid(Context context) {
        if (Build.VERSION.SDK_INT >= 29) {
            return "";
        }

        try {
            if (!"".equals(deviceId) && deviceId != null) {
                return deviceId;
            }
            if (!hasPermission(context, CoreUtil.decodeString("WYW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfUEhPTkVfU1RBVEU="))) {
                return deviceId;
            }
            TelephonyManager tm = getTelephonyManager(context);

            if (tm == null) {
                return "";
            }
            if (Build.VERSION.SDK_INT >= 26) {
                Method getDeviceId = CoreUtil.findMethod(tm.getClass(), "QZ2V0TWVpZA==");
                if (getDeviceId != null) {
                    deviceId = (String) getDeviceId.invoke(tm);
                }
                if (deviceId == null) {
                    deviceId = "";
                }
            }

        } catch (Throwable e) {
        }

        return deviceId;
    }

    /**
     * Same as getSubscriberId, with exceptions mapped silently to "".
     */
    public static String getImsi(Context context) {
        try {
            return getSubscriberId(context);
        } catch (Throwable e) {
        }

        return "";
    }


    /**
     * Same as getActiveNetworkType, with exceptions mapped silently to -1.
     */
    public static int getActiveNetworkTypeOrDefault(Context context) {
        try {
            return getActiveNetworkType(context);
        } catch (Throwable e) {
        }


        return -1;
    }


    /**
     * Used by loadOaid's binding route. On connection it writes an interface token, sends
     * transaction code 1 over the binder and reads a string reply into oaid, which the waiting
     * loop polls.
     */
    static final class OpenDeviceServiceConnection implements ServiceConnection {

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
                iBinder.transact(1, data, reply, 0);
                // Rethrows any exception sent back by the service, so it lands in the catch below
                // instead of being read as the string.
                reply.readException();
                oaid = reply.readString();
            } catch (Throwable e) {
                // Marks the lookup failed so getOaid stops trying for the rest of the process.
                DeviceInfo.idLookupFailed = true;
                CrashReporter.report(e, "oa", "hwtr");
            } finally {
                // Both parcels go back to the pool whether the transaction succeeded or not.
                reply.recycle();
                data.recycle();
            }
        }
    }

    // 1 while device data may be collected.
    static int collectionFlag;

    /**
     * Ignores the context and returns the static field; nothing in this class assigns it.
     */
    public static int getCollectionFlag(Context context) {
        return collectionFlag;
    }

    /**
     * Contract used by getRemoteDeviceId and getProviderAdId. getHeaders and requestData build the
     * request, and an empty string from requestData cancels it; processResponse turns the response
     * body into the id that is cached in remoteId.
     */
    public interface DeviceIdProvider {

        /**
         * getRemoteDeviceId passes the settings id, two empty strings and the IMSI, in that order.
         */
        String requestData(String optionId, String externalId, String type, String storeId);

        Map<String, String> getHeaders();

        String getAdId();

        /**
         * @return 返回设备 id
         */
        String processResponse(Context context, String packet);
    }

}
