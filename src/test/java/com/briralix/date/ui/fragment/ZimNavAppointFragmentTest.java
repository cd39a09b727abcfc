/*
 * Drives the home screen's dates tab against a local ChatServer, which is started before the test
 * and stopped after it. The test first waits until every appointment content the server holds
 * appears in the tab's list. It then follows the edit button into the release screen, fills in the
 * type, date, time and address through their dialogs, and publishes. Last, it checks the toast,
 * that the release screen finishes, that a newly built management screen lists one entry, and that
 * the stored release list contains the typed address.
 */
package com.briralix.date.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimChatManagerActivity_keyuan;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.activity.ZimReleaseDateActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimChatPeopleEntity;
import com.briralix.date.utils.SharedPrefsUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The dates tab of home lists the server's appointments; a date the user publishes is kept on the phone and shown in date management. */
@RunWith(RobolectricTestRunner.class)
public class ZimNavAppointFragmentTest {

    /**
     * Runs before each test, so the server and its appointments exist before the home screen is
     * built and fetches.
     */
    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void listsTheServersDatesAndKeepsAPublishedOne() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        // Both location permissions are granted on the application shadow before any activity is
        // built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");

        // Item id 1 selects the dates tab. The fragment is then looked up by type among the
        // attached fragments, and the last match wins.
        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        Fragment appoint = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ZimNavAppointFragment) appoint = f;
        }
        RecyclerView dates = appoint.getView().findViewById(R.id.appointRecycler);
        // Collects the content of each server appointment. As sets, duplicate contents count once
        // and order is ignored.
        Set<String> served = new HashSet<>();
        for (JsonObject a : ChatServer.state().appointments) served.add(a.get("content").getAsString());
        Set<String> shown = new HashSet<>();
        // Polls for up to 15 seconds. Each round advances the main looper by 100 ms, sleeps 20 ms
        // so background work can deliver, and then adds whatever contents the adapter holds now.
        // Because shown only grows, an entry seen once still counts if the list is later replaced.
        long end = System.currentTimeMillis() + 15_000;
        while (!shown.containsAll(served) && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            for (Object e : ((BaseQuickAdapter<?, ?>) dates.getAdapter()).getData()) shown.add(((ZimChatPeopleEntity) e).getContent());
        }
        // The message prints both sets, so a timeout shows which contents never appeared.
        assertTrue(shown + " shows " + served, shown.containsAll(served));

        // The edit button must start the release activity. The captured Intent is used to build
        // that activity, because Robolectric records started activities but does not launch them.
        appoint.getView().findViewById(R.id.ivEditMarry).performClick();
        Intent toRelease = shadowOf(home).getNextStartedActivity();
        assertEquals(ZimReleaseDateActivity_keyuan.class.getName(), toRelease.getComponent().getClassName());
        ZimReleaseDateActivity_keyuan release = Robolectric.buildActivity(ZimReleaseDateActivity_keyuan.class, toRelease).setup().get();
        // Type picker: the first item of the latest alert dialog is chosen.
        release.findViewById(R.id.llType).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The date picker is confirmed with its default date. Idling afterwards lets the confirm
        // callback run before the time picker is opened.
        release.findViewById(R.id.tvDate).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        release.findViewById(R.id.tvTime).performClick();
        // Time picker: the fourth item of the latest alert dialog is chosen.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        ((EditText) release.findViewById(R.id.tvAddress)).setText("三里屯");
        // With type, date, time and address set, publishing must show the success toast and finish
        // the release screen.
        release.findViewById(R.id.tvPublish).performClick();

        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
        // A newly built management activity reads what was stored, so one item in its list shows
        // the date was kept, not only displayed.
        ZimChatManagerActivity_keyuan manager = Robolectric.buildActivity(ZimChatManagerActivity_keyuan.class).setup().get();
        RecyclerView mine = manager.findViewById(R.id.managerRecycler);
        assertEquals(1, mine.getAdapter().getItemCount());
        // getString3 reads the stored release list. The check only requires the typed address to
        // occur somewhere in that text.
        assertTrue(SharedPrefsUtil.getString3(app, "MyReleaseDateList", "").contains("三里屯"));
    }
}
