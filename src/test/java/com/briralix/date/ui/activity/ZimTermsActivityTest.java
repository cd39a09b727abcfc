/*
 * The launcher intent starts the start screen. The test polls until the consent dialog is shown,
 * then takes the clickable spans from the dialog text. Clicking each span starts an intent, which
 * is built into the terms activity; the test checks its title and the URL its WebView last loaded.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ZimStartActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The consent dialog's links open the user agreement and the privacy policy pages. */
@RunWith(RobolectricTestRunner.class)
public class ZimTermsActivityTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void consentLinksLoadTheAgreementAndPrivacyPages() throws InterruptedException {
        ZimStartActivity start = Robolectric.buildActivity(ZimStartActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        long end = System.currentTimeMillis() + 15_000;
        // Polls for up to 15 seconds, because the dialog appears only after the start screen has
        // done its work with the server.
        while (!start.findViewById(R.id.dialog_permission).isShown() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        TextView text = start.findViewById(R.id.dialog_tv);
        // The first span is taken as the agreement link and the second as the privacy link.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);

        assertPage(start, links[0], "用户协议", "http://chat.example:81/file/contracts.html");
        assertPage(start, links[1], "隐私政策", "http://chat.example:81/file/privacy-policy.html");
    }

    /**
     * Clicking the span starts an activity, which Robolectric only records. The intent is then
     * built by hand, so each call checks one link from click to loaded page.
     */
    private static void assertPage(ZimStartActivity start, ClickableSpan link, String title, String url) {
        link.onClick(start.findViewById(R.id.dialog_tv));
        Intent intent = shadowOf(start).getNextStartedActivity();
        ZimTermsActivity_keyuan terms = Robolectric.buildActivity(ZimTermsActivity_keyuan.class, intent).setup().get();
        assertEquals(title, ((TextView) terms.findViewById(R.id.title)).getText().toString());
        // The shadow WebView reports the URL that was passed to loadUrl, without fetching it.
        assertEquals(url, shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
