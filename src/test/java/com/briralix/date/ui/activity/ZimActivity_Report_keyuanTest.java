/*
 * Exercises the report screen against the local chat server. The first test checks three things:
 * an empty reason is refused with a toast, a filled reason is stored with user, anchor, reason and
 * empty evidence, and the thank-you dialog leads home. The second test stops the server during one
 * photo upload and restarts it for a second photo. It then deletes the failed photo and checks
 * that two commits each send only the uploaded photo's url as evidence. takePhoto drives the
 * camera flow for that test.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.StartScreen;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        // The anchor id travels as a string extra.
        intent.putExtra("anchorId", "" + 10001L);
        ZimActivity_Report_keyuan report = Robolectric.buildActivity(ZimActivity_Report_keyuan.class, intent).setup().get();

        // An empty reason is stopped by the screen itself with this toast, before any request is
        // made.
        report.findViewById(R.id.report_commit).performClick();
        assertEquals("请填入内容,感谢配合", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.report_editv)).setText("发广告骚扰");
        report.findViewById(R.id.report_commit).performClick();

        long end = System.currentTimeMillis() + 15_000;
        // Polls until the thank-you dialog appears or 15 s pass, idling the main looper each
        // round.
        while (ShadowAlertDialog.getLatestAlertDialog() == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, ChatServer.state().reports.size());
        JsonObject saved = ChatServer.state().reports.get(0);
        assertEquals("8000001", saved.get("userId").getAsString());
        assertEquals("10001", saved.get("anchorId").getAsString());
        assertEquals("发广告骚扰", saved.get("reason").getAsString());
        // No photos were added, so the evidence is empty.
        assertEquals("", saved.get("evidence").getAsString());

        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(thanks.isShowing());
        thanks.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the started activity is read.
        ShadowLooper.idleMainLooper();
        assertEquals(ZimHomeActivity_keyuan.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedPhotoUploadNeitherKeepsTheReportBusyNorShiftsTheEvidence() throws Exception {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        // Camera permission is granted so the camera can be started without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        Intent intent = new Intent(app, ZimActivity_Report_keyuan.class);
        intent.putExtra("anchorId", "" + 10001L);
        ZimActivity_Report_keyuan report = Robolectric.buildActivity(ZimActivity_Report_keyuan.class, intent).setup().get();

        // the first photo's upload fails, as the server can't be reached
        ChatServer.stop();
        takePhoto(report);
        // Waits for the failure toast before the server comes back, so the two uploads cannot
        // overlap.
        StartScreen.idleUntil(() -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        ChatServer.start();
        takePhoto(report);
        // A hidden progress bar marks the second upload as finished.
        StartScreen.idleUntil(() -> report.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        // the photo that failed is deleted; the uploaded one stays
        RecyclerView photos = report.findViewById(R.id.report_rv);
        // Measuring and laying out the list creates its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        photos.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        photos.layout(0, 0, 480, photos.getMeasuredHeight());
        // Position 0 holds the failed photo, and its delete button removes it.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete).performClick();

        ((EditText) report.findViewById(R.id.report_editv)).setText("发广告骚扰");
        report.findViewById(R.id.report_commit).performClick();
        report.findViewById(R.id.report_commit).performClick(); // tapped twice, two reports
        // Waits until the server has stored both reports.
        StartScreen.idleUntil(() -> ChatServer.state().reports.size() == 2);
        assertEquals(2, ChatServer.state().reports.size());
        for (JsonObject saved : ChatServer.state().reports) {
            // Each evidence must be exactly one uploaded url followed by a comma. This shows the
            // deleted photo left no entry and nothing shifted.
            assertTrue(saved.get("evidence").getAsString(), saved.get("evidence").getAsString().matches("http://chat\\.example/chatserver/upload/\\d+_\\d+\\.jpg,"));
        }
    }

    /** Takes a photo through the add button's camera row, the camera writing it where the screen asked. */
    private static void takePhoto(ZimActivity_Report_keyuan report) throws IOException {
        // The add button opens a dialog whose content's first child holds the rows, and each row
        // is read as a TextView.
        report.findViewById(R.id.report_add_image).performClick();
        ViewGroup rows = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("拍照".contentEquals(((TextView) rows.getChildAt(i)).getText())) rows.getChildAt(i).performClick();
        }
        // The screen must have asked for an image capture with an output uri.
        ShadowActivity.IntentForResult camera = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file is named by the output uri's last path segment, inside the image folder of
        // external storage.
        try (FileOutputStream photo = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "image/" + output.getLastPathSegment()))) {
            photo.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // Reports success with no data intent, as a camera writing to EXTRA_OUTPUT does, then runs
        // the main looper so the result is handled.
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
    }
}
