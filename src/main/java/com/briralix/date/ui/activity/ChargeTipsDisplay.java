/*
 * Runs on the UI thread after the charge-warning check, taking the parsed tips bean and the
 * callback's activity and intent, so it can either warn the user first or go straight on.
 */
package com.briralix.date.ui.activity;

import com.briralix.date.model.ChargeTipsBean;

class ChargeTipsDisplay implements Runnable {
    final ChargeWarningCallback callback;
    final ChargeTipsBean bean;

    ChargeTipsDisplay(ChargeWarningCallback callback, ChargeTipsBean bean) {
        this.callback = callback;this.bean =bean;
    }

    @Override
    public void run() {
        // Show the warning dialog when flagged, otherwise open the target screen directly
        if(bean .isFlag()){
            callback.activity.messageDialog.show();
            callback.activity.messageDialog.setMessage(""+bean.getMsg());
        }else{
            callback.activity.startActivity(callback.intent);
        }
    }
}
