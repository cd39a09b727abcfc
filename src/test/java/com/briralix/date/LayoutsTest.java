/*
 * Inflates each file found under src/main/res/layout, resolved by file name to its resource id,
 * into a throwaway parent without attaching it. Failures are collected instead of stopping at the
 * first one. Because the list is compared with an empty list, the assertion message shows every
 * failing layout at once.
 */
package com.briralix.date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout of src/main/res inflates with the app's theme: its view classes exist and take its attributes. */
    @Test
    public void everyLayoutInflates() {
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper context = new ContextThemeWrapper(app, R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the working directory, so the test must run from the module
        // directory. The count check keeps a missing or empty folder from passing.
        String[] files = new File("src/main/res/layout").list();
        assertTrue(files != null && files.length > 100);
        List<String> failed = new ArrayList<>();
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                inflater.inflate(app.getResources().getIdentifier(name, "layout", app.getPackageName()),
                        new FrameLayout(context), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
