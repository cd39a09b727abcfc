/*
 * Renders a place description as a mix of paragraph rows and image rows. Each entity picks its row
 * through its item type: type 1 inflates the text layout and type 2 the image layout. For both
 * types the entity's content text holds the payload, either the paragraph or the image address.
 */
package com.briralix.date.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.app.ZimChatApplication_keyuan;
import com.briralix.date.ui.entity.ZimPlaceDescEntity;

import java.util.List;

public class ZimPlaceDescAdapter extends BaseMultiItemQuickAdapter<ZimPlaceDescEntity,BaseViewHolder> {
    public ZimPlaceDescAdapter(List<ZimPlaceDescEntity> data) {
        super(data);
        // The item type returned by each entity must be 1 or 2. convert's switch only fills these
        // two layouts, so any other type leaves its row unbound.
        addItemType(1, R.layout.item_text_place_layout_keyuan);
        addItemType(2, R.layout.item_img_place_layout_keyuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimPlaceDescEntity item) {
        switch (helper.getItemViewType()) {
            case 1:
                if(!TextUtils.isEmpty(item.getContentText())){
                    helper.setText(R.id.tvText,"　　"+item.getContentText().trim());
                }else {
                    // A null or empty text is passed through unchanged, which skips the trim and
                    // avoids calling it on null.
                    helper.setText(R.id.tvText,item.getContentText());
                }

                break;
            case 2:
                ImageView imageView = helper.getView(R.id.ivImg);
                // The content text is loaded as an image source. The application context ties the
                // request to the app's lifetime rather than to a screen.
                Glide.with(ZimChatApplication_keyuan.getInstance()).load(item.getContentText()).asBitmap().into(imageView);
                break;
        }
    }
}
