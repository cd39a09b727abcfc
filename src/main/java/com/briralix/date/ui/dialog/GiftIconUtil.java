package com.briralix.date.ui.dialog;

import androidx.annotation.DrawableRes;

import com.briralix.date.R;

/**
 * Icon of a gift in the chat, by the gift's name.
 */
public class GiftIconUtil {

    /**
     * An unknown name gets the rose.
     */
    @DrawableRes
    public static int getGiftIcon(String name) {
        // A switch on a null String throws NullPointerException, so null is caught first.
        if (name == null) {
            return R.drawable.gift_rose;
        }
        // Names must match exactly; any other text, such as one with spaces, gets the rose.
        switch (name) {
            case "爱心":
                return R.drawable.gift_heart;
            case "钻戒":
                return R.drawable.gift_ring;
            case "跑车":
                return R.drawable.gift_car;
            default:
                return R.drawable.gift_rose;
        }
    }
}
