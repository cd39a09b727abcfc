/*
 * Robolectric tests that open the place picker from the date-release screen, check the places it
 * lists for a GPS fix and for typed words, and check that the chosen place reaches the release
 * screen's address field. A second test checks the weather query that fills static fields of
 * ZimMyDateService. ChatServer is started before each test and stopped after it. The first test
 * grants location permissions, enables GPS and sends repeated simulated fixes while waiting with
 * idleUntil. It then repeats the fix through the map's location button after a pause and resume,
 * searches, picks a row and routes the picker's result back to the release activity.
 */
package com.briralix.date.ui.activity;

import static com.briralix.date.StartScreen.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import chatserver.ChatServer;

import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimSearchMapAddressAdapter;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimSearchMapAddressEntity;
import com.briralix.date.ui.service.ZimMyDateService;
import com.briralix.date.ui.weight.ZimChatSocketListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The place picker of "publish a date": the places near the user's fix and those for typed words come from AMap's web
 * service (its stand-in), and the chosen one goes back to the date form. The robot's weather comes from there too.
 */
@RunWith(RobolectricTestRunner.class)
public class ZimMapSearchActivityTest {

    /**
     * Runs before every test, so each test starts with the server up.
     */
    @Before
    public void startServer() throws Exception {
        ChatServer.start();
    }

    @After
    public void stopServer() {
        // Runs after each test even when it fails, pairing every start with a stop.
        ChatServer.stop();
    }

    /** A GPS fix as the location manager reports one: AMap's client takes a fix with no satellites, height or speed for a mock. */
    private static void fix(LocationManager locationManager, double latitude, double longitude) {
        // A new Location with current wall-clock and elapsed-realtime times is built on each call,
        // so every fix sent while polling is fresh.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(8);
        location.setAltitude(45);
        location.setSpeed(0.4f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The extras carry a satellite count of 9 alongside the fix.
        Bundle extras = new Bundle();
        extras.putInt("satellites", 9);
        location.setExtras(extras);
        // The shadow manager hands the location to whatever listeners are registered for the GPS
        // provider.
        shadowOf(locationManager).simulateLocation(location);
    }

    /**
     * Reads names from the adapter's data rather than from bound views, so rows not yet laid out
     * still count, in the adapter's order.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (ZimSearchMapAddressEntity place : ((ZimSearchMapAddressAdapter) list.getAdapter()).getData()) {
            names.add(place.getName());
        }
        return names;
    }

    /** The map's own "my location" button: the image in AMap's location view. */
    private static View locationButton(View view) {
        // Matches by class name string and returns that view's first child; the search is
        // depth-first, keeps the first match in child order, and yields null when nothing matches.
        if (view.getClass().getName().equals("com.amap.api.mapcore2d.ap")) {
            return ((ViewGroup) view).getChildAt(0);
        }
        // The instanceof check in the loop condition makes leaf views skip the loop and return
        // null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = locationButton(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void placesNearTheFixAndForTypedWordsAreListedAndTheChosenOneGoesBack() throws InterruptedException {
        Context app = ZimChatApplication_keyuan.getInstance();
        // Permissions are granted on the application before any activity is built, so the screens'
        // location requests are allowed.
        shadowOf(ZimChatApplication_keyuan.getInstance()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is enabled so that the simulated GPS fixes are delivered.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ZimReleaseDateActivity_keyuan release = Robolectric.buildActivity(ZimReleaseDateActivity_keyuan.class).setup().get();
        release.findViewById(R.id.ivLocation).performClick();
        // This same intent builds the picker and later tags the result, so the result is matched
        // to this request.
        Intent intent = shadowOf(release).getNextStartedActivityForResult().intent;

        ActivityController<ZimMapSearchActivity_keyuan> screen = Robolectric.buildActivity(ZimMapSearchActivity_keyuan.class, intent).setup();
        ZimMapSearchActivity_keyuan map = screen.get();
        RecyclerView nearby = map.findViewById(R.id.searchRecycler);
        // A fix is sent on every poll rather than once, so the wait does not depend on when the
        // screen starts listening.
        idleUntil(() -> {
            fix(locationManager, 39.9219, 116.4436); // Sanlitun, Beijing
            return nearby.getChildCount() > 0;
        });
        // the "美食" places within 20 km of the fix: not the mall (no food), nor the one in Hangzhou
        assertEquals(List.of("海底捞火锅(三里屯店)", "漫咖啡(三里屯店)", "大董烤鸭店(团结湖店)"), names(nearby)); // nearest first
        // back on the screen, the map's location button fixes again: its places are listed once
        AtomicInteger listed = new AtomicInteger();
        // Registered only after the first listing, so it counts only the listings that follow the
        // button press.
        nearby.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                listed.incrementAndGet();
            }
        });
        screen.pause().resume();
        View locate = locationButton(map.findViewById(R.id.map));
        // A DOWN then UP event at 0,0 makes a tap on the button.
        locate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        locate.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idleUntil(() -> {
            fix(locationManager, 39.9219, 116.4436);
            return listed.get() > 0;
        });
        // The same three names, not six, show that the new listing replaced the old one rather
        // than being appended.
        assertEquals(List.of("海底捞火锅(三里屯店)", "漫咖啡(三里屯店)", "大董烤鸭店(团结湖店)"), names(nearby));

        ((EditText) map.findViewById(R.id.edtSearch)).setText("咖啡");
        RecyclerView tips = map.findViewById(R.id.poiRecycler);
        // isShown also requires every ancestor to be visible, so this waits for the tips list to
        // appear as well as to fill.
        idleUntil(() -> tips.isShown() && tips.getChildCount() > 0);
        assertEquals(List.of("漫咖啡(三里屯店)"), names(tips));
        assertEquals("北京市朝阳区三里屯路11号", ((TextView) tips.getChildAt(0).findViewById(R.id.tvMapAddress)).getText().toString());

        // The row is chosen first, then the confirm button sends it back, so the order of these
        // clicks matters.
        tips.getChildAt(0).findViewById(R.id.llSearchMap).performClick();
        map.findViewById(R.id.tvSure).performClick();
        assertTrue(map.isFinishing());
        ShadowActivity picker = shadowOf(map);
        assertEquals(Activity.RESULT_OK, picker.getResultCode());
        // Delivers the picker's result code and intent to the release activity against the
        // original request intent.
        shadowOf(release).receiveResult(intent, picker.getResultCode(), picker.getResultIntent());
        assertEquals("漫咖啡(三里屯店)", ((TextView) release.findViewById(R.id.tvAddress)).getText().toString());
    }

    @Test
    public void theRobotsWeatherIsTheForecastOfTheUsersCity() throws InterruptedException {
        // Set before the query, since the forecast is asked for this city.
        ZimMyDateService.city = "北京市"; // as the location service keeps a fix's city
        AtomicBoolean done = new AtomicBoolean();
        // The callback only sets the flag, and idleUntil waits for it.
        ZimChatSocketListener.queryWeather(() -> done.set(true));
        idleUntil(done::get);
        // The query stores its answer in these static fields.
        assertEquals("-3", ZimMyDateService.addressText); // tonight's temperature and weather
        assertEquals("多云", ZimMyDateService.nickname);
    }
}
