/*
 * A Robolectric test of the album screen, with no server involved. It stores user 8000001 and a
 * one-photo album under album_8000001, opens the screen and checks that one item is shown. It then
 * clicks add and answers the ACTION_OPEN_DOCUMENT request with a second content URI. Finally it
 * checks that two items are shown and that the new URI is saved.
 */
package com.briralix.date.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimAlbumBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.SharedPrefsUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

/** The album shows the user's stored photos, and a picked picture joins them and is kept. */
@RunWith(RobolectricTestRunner.class)
public class ZimAlbumActivityTest {

    @Test
    public void albumShowsStoredPhotosAndAddsAPickedOne() {
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "userid", "8000001");
        // The album is kept as a JSON array under "album_" plus the userid; this entry holds the
        // first image's content URI.
        SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), "album_8000001", JSON.toJSONString(Collections.singletonList(
                new ZimAlbumBean(1L, 8000001L, "content://media/external/images/1", "0", "1700000000000"))));

        ZimAlbumActivity_keyuan album = Robolectric.buildActivity(ZimAlbumActivity_keyuan.class,
                new Intent(ZimChatApplication_keyuan.getInstance(), ZimAlbumActivity_keyuan.class)).setup().get();
        RecyclerView photos = album.findViewById(R.id.recyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        // The child count shows the item was actually laid out, not only counted by the adapter.
        assertEquals(1, photos.getChildCount());

        album.findViewById(R.id.photo_add).performClick();
        ShadowLooper.idleMainLooper();
        // Picking is started for a result, so the test takes it from the for-result queue and
        // answers it with receiveResult as a picker would.
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/2")));
        ShadowLooper.idleMainLooper();

        assertEquals(2, photos.getAdapter().getItemCount());
        assertEquals(2, photos.getChildCount());
        // The stored album JSON must now include the picked URI, so the addition is kept, not only
        // shown.
        assertTrue(SharedPrefsUtil.getString3(album, "album_8000001", "").contains("content://media/external/images/2"));
    }
}
