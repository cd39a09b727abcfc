package com.briralix.date.utils;

import com.briralix.date.ui.app.ZimChatApplication_keyuan;

/**
 * The app's application class without its SDK start-up: onCreate only publishes the instance, which the
 * helpers read their preferences through.
 */
public class UtilsTestApp extends ZimChatApplication_keyuan {

    @Override
    public void onCreate() {
        // super.onCreate is never called, so none of the app's SDK start-up runs.
        instance = this;
    }
}
