/*
 * Screen and storage helpers for the image picker: they check that external storage is mounted,
 * size grid cells from display metrics, and read the display metrics and the status bar height.
 */
package com.lzy.imagepicker.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

public class PickerUtils {
    public static boolean isSdCardAvailable() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static int getGridItemWidth(Activity activity) {
        int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
        int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;

        //屏幕宽度除以每一个item的宽度,应该放几个图片
        int totalNum = widthPixels / densityDpi;
        if (totalNum < 3)
            totalNum = 3; //一行最少也要放3个图片
        int itemSpace = (int) (2 * activity.getResources().getDisplayMetrics().density); //2dp的间隔
        // For example, 1080 px wide at 480 dpi gives 2 items, raised to 3; at density 3.0 the gap
        // is 6 px, so each item is (1080 - 12) / 3 = 356 px.
        int itemWidth = (widthPixels - itemSpace * (totalNum - 1)) / totalNum;
        return itemWidth;
    }

    public static DisplayMetrics getScreenMetrics(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    public static int getStatusBarHeight(Context context) {//获取状态栏的高度,失败时返回-1
        int result = -1;
        try{
            //获取status_bar_height资源的ID
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            // The R field is static, so this instance only serves as the argument to get.
            Object object = clazz.newInstance();
            // The field holds a resource id, which is then resolved to a pixel size for the given
            // context.
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            result = context.getResources().getDimensionPixelSize(height);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

}
