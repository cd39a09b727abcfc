/*
 * Maps emoji keys to drawable resource ids and replaces matching text in a SpannableString with
 * image spans. Two static LruCacheMap tables exist: emojiMap, filled once in the static block, and
 * defaultEmojiMap, which gets no entries here. getEmojiMap and getEmojiResId choose between them
 * by a type code in which 1 means emojiMap. buildEmojiSpannable starts addEmojiSpans with the
 * class pattern at offset 0, and EmojiSpanBuilder reads the table through getEmojiResId.
 */
package com.briralix.date.emoji.util;

import collection.map.LruCacheMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.briralix.date.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.autosize.utils.LogUtils;

public class EmojiManager {

    public static LruCacheMap<String, Integer> defaultEmojiMap = new LruCacheMap<>();

    public static LruCacheMap<String, Integer> emojiMap = new LruCacheMap<>();

    static {

        // Each key is the String of one Unicode code point; Character.toChars turns code points
        // above the BMP into surrogate pairs, so lookups must use the same exact string.
        emojiMap.put(new String(Character.toChars(0x1F600)), R.drawable.e_1);
        emojiMap.put(new String(Character.toChars(0x1F604)), R.drawable.e_2);
        emojiMap.put(new String(Character.toChars(0x1F606)), R.drawable.e_3);
        emojiMap.put(new String(Character.toChars(0x1F605)), R.drawable.e_4);
        emojiMap.put(new String(Character.toChars(0x1F642)), R.drawable.e_5);
        emojiMap.put(new String(Character.toChars(0x1F643)), R.drawable.e_6);
        emojiMap.put(new String(Character.toChars(0x1F609)), R.drawable.e_7);
        emojiMap.put(new String(Character.toChars(0x1F60A)), R.drawable.e_8);
        emojiMap.put(new String(Character.toChars(0x1F618)), R.drawable.e_11);
        emojiMap.put(new String(Character.toChars(0x263A)), R.drawable.e_12);
        emojiMap.put(new String(Character.toChars(0x1F61C)), R.drawable.e_14);
        emojiMap.put(new String(Character.toChars(0x1F910)), R.drawable.e_16);
        emojiMap.put(new String(Character.toChars(0x1F636)), R.drawable.e_17);
        emojiMap.put(new String(Character.toChars(0x1F925)), R.drawable.e_18);
        emojiMap.put(new String(Character.toChars(0x1F634)), R.drawable.e_19);
        emojiMap.put(new String(Character.toChars(0x1F912)), R.drawable.e_20);
        emojiMap.put(new String(Character.toChars(0x1F633)), R.drawable.e_24);
        emojiMap.put(new String(Character.toChars(0x1F631)), R.drawable.e_25);
        emojiMap.put(new String(Character.toChars(0x1F4A9)), R.drawable.e_26);
        emojiMap.put(new String(Character.toChars(0x1F921)), R.drawable.e_27);
        emojiMap.put(new String(Character.toChars(0x1F47A)), R.drawable.e_28);
        emojiMap.put(new String(Character.toChars(0x1F649)), R.drawable.e_29);
        emojiMap.put(new String(Character.toChars(0x1F48B)), R.drawable.e_30);
        emojiMap.put(new String(Character.toChars(0x1F48C)), R.drawable.e_31);
        emojiMap.put(new String(Character.toChars(0x1F498)), R.drawable.e_32);
        emojiMap.put(new String(Character.toChars(0x1F49D)), R.drawable.e_33);
        emojiMap.put(new String(Character.toChars(0x1F496)), R.drawable.e_34);
        emojiMap.put(new String(Character.toChars(0x1F497)), R.drawable.e_35);
        emojiMap.put(new String(Character.toChars(0x1F49E)), R.drawable.e_36);
        emojiMap.put(new String(Character.toChars(0x1F44B)), R.drawable.e_37);
        emojiMap.put(new String(Character.toChars(0x1F44D)), R.drawable.e_40);
        emojiMap.put(new String(Character.toChars(0x1F467)), R.drawable.e_42);
        emojiMap.put(new String(Character.toChars(0x1F464)), R.drawable.e_43);
        emojiMap.put(new String(Character.toChars(0x1F46B)), R.drawable.e_44);
        emojiMap.put(new String(Character.toChars(0x1F9D1)), R.drawable.e_45);
        emojiMap.put(new String(Character.toChars(0x1F385)), R.drawable.e_46);
        emojiMap.put(new String(Character.toChars(0x1F412)), R.drawable.e_48);
        emojiMap.put(new String(Character.toChars(0x1F98A)), R.drawable.e_49);

    }

    /**
     * Matches square brackets around any run, possibly empty, of ideographs in the range 一 to 龥 or
     * the letters N, O, K in either case, e.g. "[]" or "[ok]".
     */
    static Pattern emojiPattern = Pattern.compile("\\[[一-龥NOK]*\\]", Pattern.CASE_INSENSITIVE);

    /**
     * Sets an image span on the first match at or after start whose text has a nonzero id in
     * emojiMap, then calls itself from the span's end and leaves its own loop, so each recursion
     * level handles one emoji. Every call scans from the beginning with a new matcher and skips
     * matches starting before start. Example: a key matched at 2 with length 2 gives spanEnd 4; in
     * a 10-char string the next call uses start 4, in a 4-char string recursion stops.
     */
    public static void addEmojiSpans(Context context, SpannableString spannableString,
                                     Pattern pattern, int start) {

        Matcher matcher = pattern.matcher(spannableString);
        int resId;
        // Bitmap cache keyed by resource id; it is local, so each call, recursive ones included,
        // starts empty.
        Map<Integer, SoftReference<Bitmap>> iconsMap = new HashMap<>();
        while (matcher.find()) {
            String emojiStr = matcher.group();
            Integer mappedId = emojiMap.get(emojiStr);
            resId = mappedId == null ? 0 : mappedId;
            if (matcher.start() < start) {
                continue;
            }
            if (resId == 0) {
                continue;
            }
            Bitmap bmp = null;
            // A soft reference may have been cleared, so a null get() falls through to decoding
            // the resource again.
            if (iconsMap.containsKey(resId)) {
                bmp = iconsMap.get(resId).get();
            }
            if (bmp == null) {
                bmp = BitmapFactory.decodeResource(context.getResources(),
                        resId);
                iconsMap.put(resId,
                        new SoftReference<Bitmap>(bmp));
            }
            final ImageSpan span = new ImageSpan(bmp);
            int spanEnd = matcher.start() + emojiStr.length();
            // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins it, text inserted
            // at its end does not.
            spannableString.setSpan(span, matcher.start(), spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // 从当前表情之后继续递归处理剩余文本
            if (spanEnd < spannableString.length()) {
                addEmojiSpans(context, spannableString, pattern, spanEnd);
            }
            break;
        }

    }

    public static LruCacheMap<String, Integer> getEmojiMap(int type) {
        if (type == 1) {
            return emojiMap;
        } else {
            return defaultEmojiMap;
        }
    }


    /**
     * 将文本中的表情符号转换为可以显示表情的图片
     *
     * @param context
     * @param content
     * @return 带表情图片的文本
     */
    public static SpannableString buildEmojiSpannable(Context context, String content) {
        SpannableString spannableString = new SpannableString(content);

        // Any exception is caught and ignored, so the caller gets the text with whatever spans
        // were set before the failure.
        try {
            addEmojiSpans(context, spannableString, emojiPattern, 0);
        } catch (Exception e) {

        }
        return spannableString;
    }

    /**
     * 按类型查找表情key对应的资源id，找不到时返回-1
     * @return
     */
    public static int getEmojiResId(int type, String key) {
        // Returns -1 both for an unknown key and for any type other than 1; for the latter an
        // error is logged and no table is searched.
        Integer integer = null;
        if (type == 1) {
            integer = emojiMap.get(key);
        } else {
            LogUtils.e("the emojiMap is null!! Handle Yourself ");
        }
        if (integer == null) {
            return -1;
        } else {
            return integer;
        }

    }


}
