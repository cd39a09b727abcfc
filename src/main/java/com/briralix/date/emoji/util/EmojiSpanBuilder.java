/*
 * Builds a SpannableString in which each bracketed emoji name in the text is shown as an image
 * sized to a TextView's font, taking resource ids from EmojiManager.getEmojiResId.
 */
package com.briralix.date.emoji.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情span辅助类。
 */

public class EmojiSpanBuilder {

    public static SpannableString buildEmojiText(int type, Context context, TextView tx, String originText) {
        SpannableString spannableString = new SpannableString(originText);
        Resources res = context.getResources();
        // One or more ideographs or word characters between square brackets, e.g. "[ab]"; an empty
        // "[]" does not match.
        String regexEmotion = "\\[([一-龥\\w])+\\]";
        Pattern patternEmotion = Pattern.compile(regexEmotion);
        Matcher matcherEmotion = patternEmotion.matcher(spannableString);
        while (matcherEmotion.find()) {
            // 获取匹配到的具体字符
            String key = matcherEmotion.group();
            // 匹配字符串的开始位置
            int start = matcherEmotion.start();
            // 利用表情名字获取到对应的图片，找不到时为-1
            int resId = EmojiManager.getEmojiResId(type, key);
            Integer imgRes = resId != -1 ? resId : null;
            if (imgRes != null) {
                // 压缩表情图片
                int size = (int) tx.getTextSize() * 13 / 10;
                Bitmap bitmap = BitmapFactory.decodeResource(res, imgRes);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
                ImageSpan span = new ImageSpan(context, scaled);
                spannableString.setSpan(span, start, start + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }


}
