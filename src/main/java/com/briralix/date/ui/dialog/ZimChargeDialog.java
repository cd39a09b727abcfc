package com.briralix.date.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.briralix.date.ui.dialog.chat.ZimChargePayDialog;
import com.briralix.date.utils.SharedPrefsUtil;

/**
 * Shows the coin balance and the coin packs with their prices; the pack chosen goes to the pay
 * dialog.
 */
public class ZimChargeDialog extends AlertDialog {
    /**
     * The packs ZimChargePayDialog prices, with their prices in yuan.
     */
    static final int[] PACKS = {2500, 9000, 30000, 65000};
    /**
     * PRICES[i] is the price of PACKS[i]; both arrays must keep the same length and order.
     */
    static final String[] PRICES = {"29", "99", "299", "599"};

    public ZimChargeDialog(Activity activity) {
        // With no saved balance, the title shows 0.
        this(activity, SharedPrefsUtil.getInt3(activity, "coin", 0));
    }

    protected ZimChargeDialog(final Activity activity, int coin) {
        super(activity);
        setTitle("金币余额：" + coin + "，请选择充值金额");
        String[] rows = new String[PACKS.length];
        for (int i = 0; i < PACKS.length; i++) {
            // e.g. row 0 reads "2500金币    ¥29".
            rows[i] = PACKS[i] + "金币    ¥" + PRICES[i];
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // The row position is the pack index, since rows are built in PACKS order.
            new ZimChargePayDialog(activity, PACKS[position]).show();
        });
        setView(listView);
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }
}
