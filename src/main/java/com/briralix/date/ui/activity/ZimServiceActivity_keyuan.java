package com.briralix.date.ui.activity;

import android.os.Bundle;

/**
 * 客服: the customer-service web page, which is the terms screen opened with isProtocol=kefu.
 */
public class ZimServiceActivity_keyuan extends ZimTermsActivity_keyuan {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // An isProtocol supplied by the caller wins. kefu is filled in only when absent, before
        // super.onCreate runs.
        if (getIntent().getStringExtra("isProtocol") == null) {
            getIntent().putExtra("isProtocol", "kefu");
        }
        super.onCreate(savedInstanceState);
    }
}
