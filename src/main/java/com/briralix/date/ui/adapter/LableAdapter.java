/*
 * Shows a list of strings as item_lable_keyuan rows, writing each string into the row's
 * item_string text through BaseQuickAdapter's convert callback.
 */
package com.briralix.date.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;

import java.util.List;

public class LableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LableAdapter(List<String> data) {
        super(R.layout.item_lable_keyuan, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_string, item);
    }
}
