/*
 * Shows the first free-trial page over a blurred random photo and forwards to the matching page.
 * The back button closes the page, and the match button opens TiyanActivity2_keyuan and closes
 * this one.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.config.ChatConfig;
import com.briralix.date.utils.AppUtils;

import java.util.List;
import java.util.Random;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 免费体验: the free-trial page; match starts the search for a partner.
 */
public class TiyanActivity1_keyuan extends AppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.background)
    ImageView background;
    @BindView(R.id.match)
    Button match;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_tiyan1_keyuan);
        ButterKnife.bind(this);

        // When the list is null or empty, no image is loaded and the background keeps whatever the
        // layout gives it.
        List<String> photos = ChatConfig.getPhotoViewList();
        if (photos != null && !photos.isEmpty()) {
            // Random.nextInt(size) returns 0 to size-1, so for five photos it picks one of indices
            // 0 to 4.
            Glide.with(this).load(photos.get(new Random().nextInt(photos.size())))
                    .bitmapTransform(new BlurTransformation(this, 14, 4)).into(background);
        }
        back.setOnClickListener(v -> finish());
        match.setOnClickListener(v -> {
            startActivity(new Intent(this, TiyanActivity2_keyuan.class));
            // Finishing after the start means back from the matching page does not return to this
            // page.
            finish();
        });
    }
}
