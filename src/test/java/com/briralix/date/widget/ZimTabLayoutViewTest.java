/*
 * Builds the tab layout view in code and clicks its text children. It checks that the 地点 and 约会
 * tabs reach the item listener as positions 1 and 0, and that 想去 reaches the place listener.
 */
package com.briralix.date.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZimTabLayoutViewTest {

    /**
     * Searches only direct children, so a label nested inside another group is not found and the
     * test fails naming the missing label.
     */
    private static View childWithText(ZimTabLayoutView view, String text) {
        for (int i = 0; i < view.getChildCount(); i++) {
            View child = view.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no child " + text);
    }

    @Test
    public void tabsAndWantEntryReachTheirListeners() {
        ZimTabLayoutView view = new ZimTabLayoutView(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        view.setOnItemClickListener(position -> heard.add("tab" + position));
        view.setOnChatPalceClickListener(() -> heard.add("place"));

        childWithText(view, "地点").performClick();
        childWithText(view, "约会").performClick();
        childWithText(view, "想去").performClick();

        // The order matters: each click is heard at once, in the order performed.
        assertEquals(List.of("tab1", "tab0", "place"), heard);
    }
}
