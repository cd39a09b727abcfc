/*
 * Crops a picture and returns the crop as a JPEG file. onCreate picks one of two clip layouts from
 * the type extra, hides the other one and loads the intent's image. The OK button asks the chosen
 * layout for the clipped bitmap, writes it to the cache directory and finishes with RESULT_OK and
 * the file's uri. Back and cancel finish with no result set.
 */
package com.briralix.date.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.briralix.date.R;
import com.briralix.date.utils.ZimClipView;
import com.briralix.date.utils.ZimClipViewLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪图片: crops the picture given as the intent data, with a round hole (extra type 1, default) or
 * a rectangular one (type 2). The crop comes back as a file uri in the result data.
 */
public class ZimClipImageActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.bt_ok)
    TextView btnOk;
    @BindView(R.id.clipViewLayout1)
    ZimClipViewLayout zimClipViewLayout1;
    @BindView(R.id.clipViewLayout2)
    ZimClipViewLayout zimClipViewLayout2;

    /**
     * The visible one of the two layouts. saveClip reads from it, so onCreate must set it before
     * the OK button can act.
     */
    private ZimClipViewLayout clipLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clip_image_keyuan);
        ButterKnife.bind(this);

        // Only 1 or a missing extra gives the round hole; 2 and every other value give the
        // rectangle.
        boolean round = getIntent().getIntExtra("type", 1) == 1;
        clipLayout = round ? zimClipViewLayout1 : zimClipViewLayout2;
        zimClipViewLayout1.setVisibility(round ? View.VISIBLE : View.GONE);
        zimClipViewLayout2.setVisibility(round ? View.GONE : View.VISIBLE);
        clipLayout.setClipType(round ? ZimClipView.ClipType.CIRCLE : ZimClipView.ClipType.RECTANGLE);
        // Without data no image is loaded, and a later clip that returns null ends in the failure
        // toast.
        if (getIntent().getData() != null) {
            clipLayout.setImageSrc(getIntent().getData());
        }

        iv_back.setOnClickListener(v -> finish());
        btnCancel.setOnClickListener(v -> finish());
        btnOk.setOnClickListener(v -> saveClip());
    }

    private void saveClip() {
        Bitmap bitmap = clipLayout.clip();
        if (bitmap == null) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each crop gets a new name from the current milliseconds, so earlier crops in the cache
        // are not overwritten.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream before the uri is handed back. The JPEG quality is
        // 90 out of 100.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(this, "裁剪失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.fromFile(file));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
