package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Reporting an anchor from her detail screen: the server records the report and the user is thanked and sent home. */
@RunWith(RobolectricTestRunner.class)
public class ZimActivity_Report_keyuanTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void aReportWithAReasonIsRecordedOnTheServer() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // as the anchor detail screen's menu starts it
        Intent intent = new Intent(app, ZimActivity_Report_keyuan.class);
        // The anchor id is passed as a String made from a long, as the menu passes it.
        intent.putExtra("anchorId", "" + 10001L);
        ZimActivity_Report_keyuan report = Robolectric.buildActivity(ZimActivity_Report_keyuan.class, intent).setup().get();

        // An empty reason is refused with a toast and nothing is sent.
        report.findViewById(R.id.report_commit).performClick();
        assertEquals("请填入内容,感谢配合", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.report_editv)).setText("发广告骚扰");
        report.findViewById(R.id.report_commit).performClick();

        // The thank-you dialog appears only after the server answers. Poll for up to 15 s, idling
        // the main looper each round.
        long end = System.currentTimeMillis() + 15_000;
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Exactly one report shows that the refused empty tap sent nothing.
        assertEquals(1, ChatServer.state().reports.size());
        JsonObject saved = ChatServer.state().reports.get(0);
        assertEquals("8000001", saved.get("userId").getAsString());
        assertEquals("10001", saved.get("anchorId").getAsString());
        assertEquals("发广告骚扰", saved.get("reason").getAsString());
        // No picture was attached, so the evidence is stored as an empty string.
        assertEquals("", saved.get("evidence").getAsString());

        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(thanks.isShowing());
        // Confirming the thank-you dialog leads home.
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ZimHomeActivity_keyuan.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }
}
