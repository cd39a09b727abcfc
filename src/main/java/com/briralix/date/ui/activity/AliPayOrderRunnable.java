/*
 * Defers a payment launch until it runs. The activity and order bean are captured at construction,
 * and run hands the bean's data to the activity's launchCashierPay.
 */
package com.briralix.date.ui.activity;

import com.briralix.date.model.entity.AliPayShanDdOrderBean;

class AliPayOrderRunnable implements Runnable {
    final ZimEnsurePayActivity_keyuan owner;
    final AliPayShanDdOrderBean orderBean;

    /**
     * Nothing is read here; getData is called only when run executes.
     */
    AliPayOrderRunnable(ZimEnsurePayActivity_keyuan paramEnsurePayActivityHolder, AliPayShanDdOrderBean paramAliPayShanDdOrderBean) {
        this.owner = paramEnsurePayActivityHolder;
        this.orderBean = paramAliPayShanDdOrderBean;
    }

    /**
     * Passes the bean's getData result unchanged to launchCashierPay.
     */
    public void run() {
        this.owner.launchCashierPay(this.orderBean.getData());
    }

}
