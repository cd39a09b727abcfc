/*
 * A 400x300 solid red PNG is written to the app cache, and the clip screen is opened with that
 * file's URI as the intent data. After OK is pressed, the test checks that the activity finishes
 * with RESULT_OK and that the result intent's data path points to a square picture that is still
 * red at its centre. Native graphics mode is used so that bitmaps really encode and decode their
 * pixels.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.briralix.date.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** Clipping a picked picture returns the clipped picture as a file to the caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZimClipImageActivityTest {

    @Test
    public void okReturnsTheClippedPictureAsAFile() throws Exception {
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // Uses a non-square source, so the square check below shows that the screen really cropped
        // the picture rather than passing it through.
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // PNG is lossless, so the written file holds exactly the red pixels.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZimClipImageActivity_keyuan.class);
        intent.setData(Uri.fromFile(picked));

        ZimClipImageActivity_keyuan clip = Robolectric.buildActivity(ZimClipImageActivity_keyuan.class, intent).setup().get();
        // Runs the tasks posted during setup before OK is pressed.
        ShadowLooper.idleMainLooper();
        clip.findViewById(R.id.bt_ok).performClick();

        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        File clipped = new File(shadowOf(clip).getResultIntent().getData().getPath());
        Bitmap result = BitmapFactory.decodeFile(clipped.getPath());
        // For a 400x300 source, the result is only required to be a non-empty square, whatever its
        // side length.
        assertTrue("a square crop of the picture", result.getWidth() > 0 && result.getWidth() == result.getHeight());
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // Checks the centre pixel within thresholds rather than for exact red, which allows for
        // scaling when the crop is made.
        assertTrue("the picture's red", Color.red(centre) > 200 && Color.green(centre) < 50 && Color.blue(centre) < 50);
    }
}
