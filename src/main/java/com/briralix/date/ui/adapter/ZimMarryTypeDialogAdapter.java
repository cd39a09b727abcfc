/*
 * Lists category strings for a dialog, reusing the time dialog's row layout but also showing the
 * ivType icon. convert writes the text, registers timell for child clicks, and then maps the
 * string through AppUtils.categoryToIndex to one of ten drawables.
 */
package com.briralix.date.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.utils.AppUtils;

import java.util.List;

public class ZimMarryTypeDialogAdapter extends BaseQuickAdapter< String, BaseViewHolder> {

    public ZimMarryTypeDialogAdapter(@Nullable List<String> data) {
        super(R.layout.item_marry_time_dialog_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Forces ivType visible on every row of this shared layout, which the time dialog also
        // uses.
        helper.setText(R.id.timeText, item)
                .addOnClickListener(R.id.timell)
                .setVisible(R.id.ivType, true) ;

        // Indexes 0 through 9 each select one drawable; any other index sets no image, so a
        // recycled row keeps its previous icon. categoryToIndex may run up to ten times per bind
        // for the same string.
        if (AppUtils.categoryToIndex(item) == 0) {
            helper.setImageResource(R.id.ivType, R.drawable.nh) ;
        } else if (AppUtils.categoryToIndex(item) == 1) {
            helper.setImageResource(R.id.ivType, R.drawable.n6) ;
        } else if (AppUtils.categoryToIndex(item) == 2) {
            helper.setImageResource(R.id.ivType, R.drawable.nx) ;
        } else if (AppUtils.categoryToIndex(item) == 3) {
            helper.setImageResource(R.id.ivType, R.drawable.np) ;
        } else if (AppUtils.categoryToIndex(item) == 4) {
            helper.setImageResource(R.id.ivType, R.drawable.ne) ;
        } else if (AppUtils.categoryToIndex(item) == 5) {
            helper.setImageResource(R.id.ivType, R.drawable.sport) ;
        } else if (AppUtils.categoryToIndex(item) == 6) {
            helper.setImageResource(R.id.ivType, R.drawable.mr) ;
        } else if (AppUtils.categoryToIndex(item) == 7) {
            helper.setImageResource(R.id.ivType, R.drawable.nd) ;
        } else if (AppUtils.categoryToIndex(item) == 8) {
            helper.setImageResource(R.id.ivType, R.drawable.ms) ;
        } else if (AppUtils.categoryToIndex(item) == 9) {
            helper.setImageResource(R.id.ivType, R.drawable.ny) ;
        }
    }
}
