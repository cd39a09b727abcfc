package com.briralix.date.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.ui.entity.message.ZimMsgRuleRecord;
import com.briralix.date.ui.weight.ZimChatSocketListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * App-wide helpers: the stored user id, window setup, toasts, date-category names and the pools of names and
 * avatars used for generated entries.
 */
public class AppUtils {

    /** When set (setting "screenshot.show" is "on"), windows are marked FLAG_SECURE. */
    public static boolean secureWindow = false;


    /**
     * One shared instance for all random picks, rather than a new Random per call.
     */
    private static final Random RANDOM = new Random();

    /** Date categories; the index is the type number the server and the adapters use (0 to 9). */
    private static final String[] CATEGORIES = {
            "语音连麦", "运动", "唱歌", "游戏", "羽毛球", "户外", "健身", "吃饭", "看电影", "其他"
    };

    /**
     * Picked at random by randomPaymentOption, so the order carries no meaning.
     */
    private static final String[] PAYMENT_OPTIONS = {"AA制", "我买单", "你买单"};

    /**
     * Handed out only as copies through getNicknamePool, so callers cannot change the pool.
     */
    private static final String[] NICKNAMES = {
            "小鹿乱撞", "晚风", "橘子汽水", "南巷清风", "一只猫", "夏天的风", "木子", "阿杰", "星河", "安然",
            "浅笑", "北城", "阿泽", "小雨", "半夏", "清欢", "远方", "七月", "向阳", "慢慢"
    };

    /**
     * Handed out only as copies through getAvatarUrls.
     */
    private static final String[] AVATAR_URLS = {
            "http://cdn.example/initAvatar_20201028183013630.jpg",
            "http://cdn.example/initAvatar_20201028183014461.jpg",
            "http://cdn.example/initAvatar_20201028183014601.jpg",
            "http://cdn.example/initAvatar_20201028183015272.jpg",
            "http://cdn.example/initAvatar_20201028183015608.jpg",
            "http://cdn.example/initAvatar_20201028183015819.jpg"
    };

    public static String getUserId(Context context) {
        return SharedPrefsUtil.getString3(context, "userid", "");
    }

    // ---- toasts ----

    /** Shows a short toast; may be called from any thread. */
    public static void showToast(final Context context, final String text) {
        if (context == null) {
            return;
        }
        // A toast needs a thread with a Looper. Calls from other threads are posted to the main
        // thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The application context keeps the toast from holding on to an activity.
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    public static void showMessage(Activity activity, String text) {
        showToast(activity, text);
    }

    // ---- windows ----

    public static void setTransparentStatusBar(Activity activity) {
        // setStatusBarColor exists from API 21. On older devices this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag must be cleared, or the system draws its own tint over the
            // transparent color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Content is laid out under the status bar, so screens need their own top padding.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // Without this flag, setStatusBarColor has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /** Window setup before setContentView: FLAG_SECURE when {@link #secureWindow}, and a transparent status bar. */
    public static void setupActivity(Activity activity) {
        // Read only when a window is set up. Changing secureWindow later leaves windows already
        // created as they are.
        if (secureWindow) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setTransparentStatusBar(activity);
    }

    /**
     * Same as setupActivity and must also run before setContentView.
     */
    public static void initWindow(Activity activity) {
        setupActivity(activity);
    }

    /** Dims (alpha below 1) or restores the window of the activity the context belongs to. */
    public static void setWindowAlpha(float alpha, Context context) {
        // Only an activity has a window to dim, so other contexts are ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // alpha runs from 0 to 1. After a dim, call again with 1f to restore the window.
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    // ---- images ----

    public static void loadRoundedImage(ImageView imageView, Context context, String url) {
        GlideUtil.loadRoundedImageCtx(context, url, imageView);
    }

    public static void loadBlurredImage(ImageView imageView, Context context, String url) {
        // BlurTransformation takes radius 14 and sampling 4, so the image is scaled down four
        // times before being blurred.
        Glide.with(context).load(url).bitmapTransform(new BlurTransformation(context, 14, 4)).into(imageView);
    }

    // ---- categories and pools ----

    /** Index of a category name, -1 when it is none of them. */
    public static int categoryToIndex(String name) {
        // Trimmed first, so " 运动 " gives 1. null passes through to indexOf and gives -1.
        return Arrays.asList(CATEGORIES).indexOf(name == null ? null : name.trim());
    }

    /** Name of a category index; the last one ("其他") for an index out of range. */
    public static String categoryNameByIndex(int index) {
        // For example, -1 or 10 both give "其他".
        if (index < 0 || index >= CATEGORIES.length) {
            return CATEGORIES[CATEGORIES.length - 1];
        }
        return CATEGORIES[index];
    }

    public static List<String> getAllCategories() {
        // A new list each call, so callers may change it freely.
        return new ArrayList<>(Arrays.asList(CATEGORIES));
    }

    public static String randomPaymentOption() {
        return PAYMENT_OPTIONS[RANDOM.nextInt(PAYMENT_OPTIONS.length)];
    }

    /**
     * A copy, so callers may shuffle or edit it without changing the pool.
     */
    public static String[] getNicknamePool() {
        return NICKNAMES.clone();
    }

    public static String[] getAvatarUrls() {
        return AVATAR_URLS.clone();
    }

    /** Random int from min (inclusive) to max (exclusive), for use as an index. */
    public static int randomInRange(int min, int max) {
        // An empty or inverted range returns min. For example, (3, 7) gives 3 to 6, and (5, 5)
        // gives 5.
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }

    // ---- dates ----

    /** Today as "MM月dd日", the form appointment dates start with. */
    public static String getCurrentDateChinese() {
        // Locale.CHINA with zero padding and no year, so 5 March gives "03月05日".
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date());
    }

    /** Compares two "MM月dd日" days: 1 when the first is later, -1 when earlier, 0 when the same or unreadable. */
    public static int compareMonthDay(String first, String second) {
        // A new format per call because SimpleDateFormat is not thread-safe. With no year, both
        // days parse into the same year, so "01月02日" counts as earlier than "12月30日".
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        try {
            // signum reduces compareTo's result to exactly -1, 0 or 1.
            int result = format.parse(first).compareTo(format.parse(second));
            return Integer.signum(result);
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    // ---- messages ----

    /**
     * Adds a message sent by the local user ({@code fromUserId}) to the stored chat history with {@code toUserId},
     * the history the chat socket keeps under toUserId + "messageList" as a word record, as the chat
     * screen reads it (every caller passes toAnchor true).
     */
    public static void sendChatMessage(Context context, String message, String toUserId, String fromUserId,
                                       boolean toAnchor) {
        // A null message or target stores nothing.
        if (message == null || toUserId == null) {
            return;
        }
        // Saved as a word record so it renders like any other chat message.
        ZimChatSocketListener.appendChatMessage(JSON.toJSONString(new ZimMsgRuleRecord(message, "word")), toUserId, true);
    }

    // ---- public address ----

    /** Keeps this device's address in ChatConfig.sessionId, sent as clientIp with orders. */
    public static void fetchPublicIp() {
        // The code names no address to ask: the device's own first non-loopback IPv4 address stands for it.
        try {
            // Any failure leaves ChatConfig.sessionId at its previous value.
            for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
                    // The first non-loopback IPv4 address wins. IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        ChatConfig.sessionId = address.getHostAddress();
                        return;
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same as fetchPublicIp.
     */
    public static void fetchPublicIpJsonp() {
        fetchPublicIp();
    }
}
