package com.briralix.date;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {

    /** The manifest's label and the generated R name the same string of the resource APK. */
    @Test
    public void applicationLabelIsTheAppNameResource() {
        // Robolectric builds the application from the merged manifest before the test runs.
        Application app = RuntimeEnvironment.getApplication();
        // Fails when the label resolves to any text other than app_name.
        assertEquals(app.getString(R.string.app_name),
                app.getApplicationInfo().loadLabel(app.getPackageManager()).toString());
    }
}
