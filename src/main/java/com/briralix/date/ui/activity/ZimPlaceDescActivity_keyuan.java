/*
 * Fills a place screen from the entity extra: title, name, people count, header photo, up to five
 * people photos, and a list of text paragraphs followed by the photo. It also sets up a toggle
 * whose state is stored per place in shared preferences. The toggle's pref key is built before the
 * entity check, and without an entity the screen keeps only its back button.
 */
package com.briralix.date.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.ui.adapter.ZimPlaceDescAdapter;
import com.briralix.date.ui.entity.ZimChatPlaceListEntity;
import com.briralix.date.ui.entity.ZimPlaceDescEntity;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.GlideUtil;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地点详情: one place (extra entity, a ZimChatPlaceListEntity; extra itemid), the people who want to
 * go there (its buty photos), its description, and the "want to go" toggle (pref placeCollect_id).
 */
public class ZimPlaceDescActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.descRecycler)
    RecyclerView descRecycler;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_people_num)
    TextView tvPeople;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llCollectPlace)
    LinearLayout llCollectPlace;
    @BindView(R.id.ivWantLike)
    ImageView ivWantLike;
    @BindView(R.id.item_place_photo1)
    ImageView placePhotot1;
    @BindView(R.id.item_place_photo2)
    ImageView placePhotot2;
    @BindView(R.id.item_place_photo3)
    ImageView placePhotot3;
    @BindView(R.id.item_place_photo4)
    ImageView placePhotot4;
    @BindView(R.id.item_place_photo5)
    ImageView placePhotot5;

    /**
     * placeCollect_ followed by the item id, so each place keeps its own toggle state.
     */
    private String collectKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_place_desc_keyuan);
        ButterKnife.bind(this);
        ivLeft.setOnClickListener(v -> finish());

        ZimChatPlaceListEntity entity = (ZimChatPlaceListEntity) getIntent().getSerializableExtra("entity");
        // get returns the extra in whatever type it was put, and the concatenation below accepts
        // an int or a String alike.
        Object itemid = getIntent().getExtras() == null ? null : getIntent().getExtras().get("itemid");
        // The itemid extra wins over the entity's id; for example, an itemid of 42 gives the key
        // placeCollect_42.
        collectKey = "placeCollect_" + (itemid != null ? itemid : entity == null ? "" : entity.getItemid());
        // Without an entity nothing is filled, and the toggle's click listener is never set.
        if (entity == null) {
            return;
        }
        tvTitle.setText(entity.getItemName());
        tvName.setText(entity.getSerialName());
        // For example, a placeNum of 12 shows 12人想去.
        tvPeople.setText(entity.getPlaceNum() + "人想去");
        Glide.with(this).load(entity.getPhoto()).centerCrop().into(ivPhoto);

        // A buty extra replaces the entity's own buty array.
        String[] people = getIntent().getStringArrayExtra("buty");
        if (people == null) {
            people = entity.getButy();
        }
        ImageView[] photos = {placePhotot1, placePhotot2, placePhotot3, placePhotot4, placePhotot5};
        // Each of the five slots takes the entry at its own index. Slots past the array's end or
        // holding a null entry keep what the layout shows, and entries beyond the fifth are not
        // shown.
        for (int i = 0; i < photos.length; i++) {
            if (people != null && i < people.length && people[i] != null) {
                GlideUtil.loadRoundedImageCtx(this, people[i], photos[i]);
            }
        }

        List<ZimPlaceDescEntity> desc = new ArrayList<>();
        if (entity.getDescr() != null) {
            // Each line becomes a type-1 text item and blank lines are dropped, so "A\n\nB" gives
            // two items.
            for (String paragraph : entity.getDescr().split("\n")) {
                if (paragraph.trim().length() > 0) {
                    desc.add(new ZimPlaceDescEntity(1, paragraph));
                }
            }
        }
        // The header photo is added once more as a type-2 item after all the paragraphs.
        if (entity.getPhoto() != null) {
            desc.add(new ZimPlaceDescEntity(2, entity.getPhoto()));
        }
        descRecycler.setLayoutManager(new LinearLayoutManager(this));
        descRecycler.setAdapter(new ZimPlaceDescAdapter(desc));

        // Starts from the stored state, which is false when never set.
        ivWantLike.setSelected(SharedPrefsUtil.getBoolean2(getApplicationContext(), collectKey, false));
        llCollectPlace.setOnClickListener(v -> {
            // Each click flips the selection and stores it at once, so the state survives leaving
            // the screen.
            boolean want = !ivWantLike.isSelected();
            ivWantLike.setSelected(want);
            SharedPrefsUtil.putBoolean(getApplicationContext(), collectKey, want);
        });
    }
}
