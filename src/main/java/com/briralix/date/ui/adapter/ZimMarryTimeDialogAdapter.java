/*
 * Lists time options for a dialog, one string per item_marry_time_dialog_keyuan row; timell is
 * registered for child clicks, so the dialog owner receives the chosen position.
 */
package com.briralix.date.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;

import java.util.List;

public class ZimMarryTimeDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ZimMarryTimeDialogAdapter(@Nullable List<String> data) {
        super(R.layout.item_marry_time_dialog_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.timeText, item)
                .addOnClickListener(R.id.timell);
    }
}
