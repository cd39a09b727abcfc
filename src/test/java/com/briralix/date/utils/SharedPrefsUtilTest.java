/*
 * Checks that SharedPrefsUtil's many setter and getter names share one store, that this store is
 * the preference file named user, and that removed or missing keys give back the default supplied.
 */
package com.briralix.date.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = UtilsTestApp.class)
public class SharedPrefsUtilTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void valuesWrittenByOneNameAreReadByTheOthers() {
        // Each value is written by one setter and read back below by a different getter, so all
        // the names must agree on keys and types.
        SharedPrefsUtil.putValue(app, "vip", 2);
        SharedPrefsUtil.put(app, "userid", "1001");
        SharedPrefsUtil.save(app, "coin", 30);
        SharedPrefsUtil.putBoolean(app, "hi_7", true);
        SharedPrefsUtil.putLong(app, "WXorderid", 99L);

        assertEquals(2, SharedPrefsUtil.getInt3(app, "vip", 0));
        // With an int default the value comes back as the int 2; with a String default, below, it
        // comes back as "1001".
        int vip = SharedPrefsUtil.getValue(app, "vip", 0);
        assertEquals(2, vip);
        assertEquals("1001", SharedPrefsUtil.getString3(app, "userid", ""));
        String userId = SharedPrefsUtil.getValue(app, "userid", "");
        assertEquals("1001", userId);
        assertEquals(30, SharedPrefsUtil.getInt(app, "coin", 0));
        assertTrue(SharedPrefsUtil.getBoolean2(app, "hi_7", false));
        assertEquals(99L, SharedPrefsUtil.getLongCompat(app, "WXorderid", 0L));
    }

    @Test
    public void valuesLiveInTheUserFileAndDefaultsApply() {
        SharedPrefsUtil.putString(app, "userphoto", "p.jpg");
        assertEquals("p.jpg", app.getSharedPreferences("user", 0).getString("userphoto", ""));

        // The value is stored as the string "15", yet getInt reads 15, so getInt accepts a numeric
        // string.
        SharedPrefsUtil.putValue(app, "coin", "15");
        assertEquals(15, SharedPrefsUtil.getInt(app, "coin", 0));

        SharedPrefsUtil.remove(app, "coin");
        // After remove, the default -2 comes back, showing the key is gone rather than set to
        // zero.
        assertEquals(-2, SharedPrefsUtil.getInt3(app, "coin", -2));
        assertFalse(SharedPrefsUtil.getBoolean(app, "missing", false));
        assertEquals("off", SharedPrefsUtil.getString(app, "missing", "off"));
    }
}
