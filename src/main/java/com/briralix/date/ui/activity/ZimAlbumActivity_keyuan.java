/*
 * Shows the user's album as a three-column grid of thumbnails, with a full-screen ViewPager on top
 * that starts hidden. Both adapters read the same photos list, which onCreate loads from a JSON
 * preference keyed by the user id. A picked image is appended to the list, written back to that
 * preference, and announced to both adapters. The pager opens at the tapped thumbnail's position
 * and hides again on a tap or on back, so back closes the pager before it closes the screen.
 */
package com.briralix.date.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.briralix.date.R;
import com.briralix.date.model.entity.ZimAlbumBean;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.utils.AppUtils;
import com.briralix.date.utils.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册: my photos, kept in the pref album_userid. photo_add picks a picture from the gallery; a
 * thumbnail opens the full-size pager, and back closes the pager before the screen.
 */
public class ZimAlbumActivity_keyuan extends AppCompatActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.vp)
    ViewPager mViewPager;

    /**
     * Request code that ties the document picker's result to onActivityResult.
     */
    private static final int REQUEST_PICK = 200;
    /**
     * Shared by the grid and the pager, so any change must be followed by a notify on both
     * adapters.
     */
    private final List<ZimAlbumBean> photos = new ArrayList<>();
    /**
     * The preference key "album_" plus the user id, set in onCreate and reused when saving. Each
     * user id therefore keeps its own album.
     */
    private String key;

    @OnClick({R.id.back, R.id.photo_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.photo_add:
                // ACTION_OPEN_DOCUMENT returns a content URI whose read access can be made
                // persistent. That access is what lets the saved URI load again later.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setTransparentStatusBar(this);
        setContentView(R.layout.activity_album_keyuan);
        ButterKnife.bind(this);

        // An empty user id gives the key "album_".
        key = "album_" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "");
        String json = SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), key, "");
        // No stored JSON leaves the list empty, and both adapters show nothing.
        if (!TextUtils.isEmpty(json)) {
            photos.addAll(JSON.parseArray(json, ZimAlbumBean.class));
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView imageView = new ImageView(parent.getContext());
                // Square cells a third of the RecyclerView's width. The width can still be 0 when
                // the first holders are made, and then 300 px is used instead.
                int size = parent.getMeasuredWidth() / 3;
                imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size > 0 ? size : 300));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(imageView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(ZimChatApplication_keyuan.getInstance()).load(photos.get(position).getPhotoUrl()).centerCrop().into((ImageView) holder.itemView);
                // The position is read when the click happens and not when the holder is bound, so
                // it stays correct after items are inserted.
                holder.itemView.setOnClickListener(v -> showPager(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        // Pages are plain ImageViews built on demand from the same list, so a page shows the same
        // photo as the thumbnail at that index.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the view itself as the page's key, so a page matches its
                // key only when they are the same object.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                Glide.with(ZimChatApplication_keyuan.getInstance()).load(photos.get(position).getPhotoUrl()).fitCenter().into(imageView);
                // Tapping a full-size photo closes the pager and returns to the grid.
                imageView.setOnClickListener(v -> mViewPager.setVisibility(View.GONE));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // The pager starts hidden, and only showPager reveals it.
        mViewPager.setVisibility(View.GONE);
    }

    private void showPager(int position) {
        // Refreshing the count before setCurrentItem lets the pager reach a photo that was added
        // since its last update.
        mViewPager.getAdapter().notifyDataSetChanged();
        mViewPager.setCurrentItem(position, false);
        mViewPager.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Without the persistable grant, the stored URI could not be read again after the app
            // restarts.
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Prefixing "0" lets an empty user id parse as 0, and "123" parse as 123 through
            // "0123".
            ZimAlbumBean bean = new ZimAlbumBean(System.currentTimeMillis(),
                    Long.parseLong("0" + SharedPrefsUtil.getString3(ZimChatApplication_keyuan.getInstance(), "userid", "")),
                    uri.toString(), "0", String.valueOf(System.currentTimeMillis()));
            photos.add(bean);
            // The whole list is written back under the same key after each addition, replacing the
            // stored JSON.
            SharedPrefsUtil.putString(ZimChatApplication_keyuan.getInstance(), key, JSON.toJSONString(photos));
            // Only the new last cell is inserted into the grid, while the pager is told its count
            // changed.
            recyclerView.getAdapter().notifyItemInserted(photos.size() - 1);
            mViewPager.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // While the pager is showing, back only hides it, and a second back leaves the screen.
        if (mViewPager.getVisibility() == View.VISIBLE) {
            mViewPager.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
