package com.briralix.date.ui.dialog.chat;

import com.briralix.date.model.entity.AliPayShanDdOrderBean;

/**
 * Defers the start of a ShanDd payment until run. It holds the pay dialog and the order bean
 * until then.
 */
class PayOrderRunnable implements Runnable {
    final ZimChargePayDialog owner;
    final AliPayShanDdOrderBean orderBean;

    PayOrderRunnable(ZimChargePayDialog owner, AliPayShanDdOrderBean orderBean) {
        this.owner = owner;
        this.orderBean = orderBean;
    }

    /**
     * Passes the bean's getData result unchanged to startPay.
     */
    public void run() {
        // getData is called when run, not at construction, and its result is passed on as is, null
        // included.
        this.owner.startPay(this.orderBean.getData());
    }
}
