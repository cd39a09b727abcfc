/*
 * Tests the dates page's places tab and the place detail screen against the server. The first test
 * grants location, stores a city address, builds home, and runs the date service by hand. It then
 * switches to the dates tab, picks the places sub-tab, and checks the single place and its two
 * items. The other two tests run the pager service to fill the PhotoViewList pref and open the 美食
 * detail screen directly. They check its two items, and that tapping want on both stores both in
 * the collectPlaceList pref.
 */
package com.briralix.date.ui.fragment;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.ui.activity.ZimChatPlaceDetailActivity_keyuan;
import com.briralix.date.ui.entity.ZimChatPlaceEntity;
import com.briralix.date.ui.activity.ZimHomeActivity_keyuan;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.service.ZimMyDateService;
import com.briralix.date.ui.service.ZimMyGirlPagerService;
import com.briralix.date.utils.SharedPrefsUtil;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


/** The places tab of the dates page lists the places of the user's city; one place opens with its items from the server. */
@RunWith(RobolectricTestRunner.class)
public class ZimChatPlaceFragmentTest {

    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        ChatServer.stop();
    }

    @Test
    public void placesOfTheCityOpenWithTheirItems() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        // Location is allowed before home is built; home starts the date service only with it.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // The city part of this address decides which places the list shows, and the test expects
        // exactly one place.
        SharedPrefsUtil.putString(app, "address", "上海市-徐汇区");

        ZimHomeActivity_keyuan home = Robolectric.buildActivity(ZimHomeActivity_keyuan.class).setup().get();
        // home starts the date service (it keeps the default photos the place screens show) once location is allowed
        Intent dateService;
        // Takes started services in order until the date service appears. If the queue runs out
        // first, getNextStartedService returns null and the loop throws, failing the test.
        do {
            dateService = shadowOf(app).getNextStartedService();
        } while (!dateService.getComponent().getClassName().equals(ZimMyDateService.class.getName()));
        // Robolectric records started services without running them, so the service is built and
        // started by hand.
        Robolectric.buildService(ZimMyDateService.class, dateService).create().startCommand(0, 1);
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(1);
        Fragment places = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Clicks the second tab of the dates fragment, and in the same loop keeps the places
            // fragment. If it is not attached, places stays null and the next line throws.
            if (f instanceof ZimNavAppointFragment) ((ViewGroup) f.getView().findViewById(R.id.tablayout)).getChildAt(1).performClick();
            if (f instanceof ZimChatPlaceFragment) places = f;
        }
        RecyclerView list = places.getView().findViewById(R.id.placeRecycler);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // Idles once more after the items arrive, so the rows are laid out and
        // findViewHolderForAdapterPosition returns a holder.
        ShadowLooper.idleMainLooper();
        assertEquals("the one place in 上海市", 1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("旅行", ((TextView) row.itemView.findViewById(R.id.tvPlaceInfo)).getText().toString());

        row.itemView.findViewById(R.id.ivPlaceBg).performClick();
        Intent toDetail = shadowOf(home).getNextStartedActivity();
        assertEquals(ZimChatPlaceDetailActivity_keyuan.class.getName(), toDetail.getComponent().getClassName());
        // Waits until the date service has stored the default photos, because the detail screen
        // reads them when it is built.
        idleUntil(() -> !SharedPrefsUtil.getString3(app, "PhotoViewList", "").isEmpty());
        ZimChatPlaceDetailActivity_keyuan detail = Robolectric.buildActivity(ZimChatPlaceDetailActivity_keyuan.class, toDetail).setup().get();
        RecyclerView items = detail.findViewById(R.id.recommendRecycler);
        idleUntil(() -> items.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();

        assertEquals("旅行", ((TextView) detail.findViewById(R.id.tvPlaceInfo)).getText().toString());
        // 旅行 has exactly two items, with 海边 first.
        assertEquals("海边 and 爬山 are the 旅行 items", 2, items.getAdapter().getItemCount());
        assertEquals("海边", ((TextView) items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvPlaceInfo)).getText().toString());
    }

    @Test
    public void aPlaceOpensWithThePhotosTheStartPreloaded() throws InterruptedException {
        RecyclerView items = openFoodPlaces();

        assertEquals("火锅 and 咖啡 are the 美食 items", 2, items.getAdapter().getItemCount());
    }

    /** Opens the 美食 places as the signed-in seed user, after the start has preloaded the photos. */
    private RecyclerView openFoodPlaces() throws InterruptedException {
        ZimChatApplication_keyuan app = ZimChatApplication_keyuan.getInstance();
        SharedPrefsUtil.putString(app, "userid", "8000001");
        SharedPrefsUtil.putString(app, "loginToken", "seed-token-8000001");
        // the splash starts the pager service, which keeps the photos of the anchor list's second page
        Robolectric.buildService(ZimMyGirlPagerService.class, new Intent(app, ZimMyGirlPagerService.class)).create().startCommand(0, 1);
        idleUntil(() -> !SharedPrefsUtil.getString3(app, "PhotoViewList", "").isEmpty());

        // The extras describe the place directly, instead of going through the list as the first
        // test does.
        Intent intent = new Intent(app, ZimChatPlaceDetailActivity_keyuan.class);
        intent.putExtra("serialName", "美食");
        intent.putExtra("serialPhoto", "http://files.example/jbtechmp/image/lol.png");
        intent.putExtra("serialDescr", "一起去吃好吃的");
        ZimChatPlaceDetailActivity_keyuan detail = Robolectric.buildActivity(ZimChatPlaceDetailActivity_keyuan.class, intent).setup().get();
        RecyclerView items = detail.findViewById(R.id.recommendRecycler);
        idleUntil(() -> items.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        return items;
    }

    @Test
    public void wantOnTwoPlacesCollectsBoth() throws InterruptedException {
        RecyclerView items = openFoodPlaces();
        // Both rows are needed, so the test waits for at least two items.
        idleUntil(() -> items.getAdapter().getItemCount() > 1);

        items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivWantLikePlace).performClick();
        // Scrolls and idles so row 1 is laid out and has a view holder before it is clicked.
        items.scrollToPosition(1);
        ShadowLooper.idleMainLooper();
        items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivWantLikePlace).performClick();
        ShadowLooper.idleMainLooper();

        // The pref holds a JSON array of places. Both taps must add to it rather than replace it,
        // so two entries are expected.
        List<ZimChatPlaceEntity> wanted = JSON.parseArray(SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "collectPlaceList", ""), ZimChatPlaceEntity.class);
        assertEquals("火锅 and 咖啡 are both collected", 2, wanted.size());
    }
}
