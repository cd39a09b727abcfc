/*
 * Drives an app update against the local chat server. Prefs are seeded with a login and a newer
 * package version, the download service is bound in this process, and the home screen is started.
 * The test then checks for the progress dialog, an install intent, the saved package file and the
 * dialog's dismissal.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** When the server's settings name a newer version, home downloads it, showing the progress, and hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Before
    public void startServer() throws Exception {
        // Each test gets a fresh server, which is stopped again after it.
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void newerServerVersionIsDownloadedAndInstalled() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        // Storage permissions are granted before home starts, so the app sees them as held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // stored as the start screen stores /api/sys/setting/list
        SharedPrefsUtil.putString(app, "apk.url", "http://chat.example/chatserver/file/app.apk");
        SharedPrefsUtil.putString(app, "apk.version", "2.0");
        // the download service runs in its own process on a phone; here Home binds to it in this one
        ComponentName downloadService = new ComponentName(app, FileDownloadService.SeparateProcessService.class);
        Intent bind = new Intent().setComponent(downloadService);
        // The service is created through Robolectric and its binder is registered for that
        // component, so a bind from home receives it.
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(downloadService, service.onBind(bind));

        // setup drives home through create, start and resume before the dialogs are inspected.
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();

        Dialog progress = null;
        // Of all the dialogs shown, the last one holding the progressbar view is kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.progressbar) != null) progress = dialog;
        }
        assertNotNull("the download progress dialog", progress);
        Intent install = null;
        // Polls for up to 15 s. Each round idles the main looper for 100 ms and sleeps 20 ms so
        // the download threads can progress, then drains every started activity and keeps a VIEW
        // intent.
        long end = System.currentTimeMillis() + 15_000;
        while (install == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_VIEW.equals(started.getAction())) install = started;
            }
        }
        assertNotNull("the downloaded package goes to the installer", install);
        // The standard APK mime type is what sends the intent to the installer.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue("the package is kept in the app's own files", new File(app.getFilesDir(), "jytvikoppo_dsppl.apkoppo_dsppl.apk").isFile());
        // The progress dialog must be gone once the package is handed over.
        assertFalse(progress.isShowing());
    }
}
