package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.briralix.date.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/**
 * The place picker of "publish a date": without AMap's servers no place can be found, so confirming is refused and
 * nothing goes back to the date form.
 */
@RunWith(RobolectricTestRunner.class)
public class ZimMapSearchActivityTest {

    @Test
    public void confirmingWithoutAChosenPlaceIsRefused() throws InterruptedException {
        ZimReleaseDateActivity_keyuan release = Robolectric.buildActivity(ZimReleaseDateActivity_keyuan.class).setup().get();
        release.findViewById(R.id.ivLocation).performClick();
        Intent intent = shadowOf(release).getNextStartedActivityForResult().intent;

        ZimMapSearchActivity_keyuan map = Robolectric.buildActivity(ZimMapSearchActivity_keyuan.class, intent).setup().get();
        ((EditText) map.findViewById(R.id.edtSearch)).setText("咖啡");
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        map.findViewById(R.id.tvSure).performClick();

        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }
}
