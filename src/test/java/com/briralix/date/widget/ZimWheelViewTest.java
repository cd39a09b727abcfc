/*
 * Checks ZimWheelView's selection: setSeletion reports the index and item to the listener and
 * keeps them for getSeletedItem, and an index past the end stops at the last item.
 */
package com.briralix.date.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZimWheelViewTest {

    @Test
    public void selectionIsReportedAndKept() {
        ZimWheelView wheel = new ZimWheelView(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        // With an offset of 1, index 2 still reports "20", the third item, so the index is counted
        // over the items and the offset does not shift it.
        wheel.setOffset(1);
        wheel.setItems(Arrays.asList("18", "19", "20", "21"));
        wheel.setOnWheelViewListener((index, item) -> heard.add(index + ":" + item));

        wheel.setSeletion(2);

        assertEquals(Arrays.asList("2:20"), heard);
        assertEquals("20", wheel.getSeletedItem());
    }

    @Test
    public void selectionPastTheEndStopsAtTheLastItem() {
        ZimWheelView wheel = new ZimWheelView(RuntimeEnvironment.getApplication());
        wheel.setItems(Arrays.asList("a", "b"));

        // 15 is far past the two items; getSeletedItem gives the last item, "b", rather than
        // failing.
        wheel.setSeletion(15);

        assertEquals("b", wheel.getSeletedItem());
    }
}
