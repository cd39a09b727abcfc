/*
 * Checks that a progress set in code moves the thumb along the bar's height.
 */
package com.briralix.date.ijkplayer;

import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The video overlay's upright brightness and volume bars, whose progress the player sets in code. */
@RunWith(RobolectricTestRunner.class)
public class VSeekBarTest {

    @Test
    public void progressSetInCodePlacesTheThumbAlongTheBarsHeight() {
        VSeekBar bar = new VSeekBar(RuntimeEnvironment.getApplication());
        // An exact 40 by 300 px size and a layout pass give the thumb real bounds. A full bar must
        // put its thumb past 200 of the 300 px, which the 40 px width could never reach.
        bar.measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());

        bar.setProgress(100);

        int thumbStart = bar.getThumb().getBounds().left;
        assertTrue("a full bar's thumb at " + thumbStart + " stands near the far end of its 300 px", thumbStart > 200);
    }
}
