/*
 * Lists map search results with name and address, and marks the selected one with a check icon.
 * Row taps are reported as child clicks on the row container.
 */
package com.briralix.date.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.ui.entity.ZimSearchMapAddressEntity;

import java.util.List;

public class ZimSearchMapAddressAdapter extends BaseQuickAdapter<ZimSearchMapAddressEntity, BaseViewHolder> {
    public ZimSearchMapAddressAdapter(List<ZimSearchMapAddressEntity> data) {
        super(R.layout.item_search_map_recycler_keyuan, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ZimSearchMapAddressEntity item) {
        helper.addOnClickListener(R.id.llSearchMap)
                .setText(R.id.tvMapName, item.getName())
                .setText(R.id.tvMapAddress, item.getAddress());
        // Visibility is set in both branches so a recycled row does not keep the check icon of the
        // item it showed before.
        if (item.isSelect()) {
            helper.setVisible(R.id.ivClick, true);
        } else {
            helper.setVisible(R.id.ivClick, false);
        }
    }
}
