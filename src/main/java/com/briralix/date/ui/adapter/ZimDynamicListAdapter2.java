/*
 * Shows a list of ZimDynamicListShowEntity groups, each row being a time label above a nested
 * RecyclerView. For each bound row, convert formats the entity's time into tv_time through
 * DateUtils. It then attaches a fresh RecyclerViewBugLayoutManager and a fresh
 * ZimDynamicListinListAdapter over that row's getData() list, so the second adapter renders the
 * inner rows.
 */
package com.briralix.date.ui.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;
import com.briralix.date.model.entity.ZimDynamicListShowEntity;
import com.briralix.date.ui.entity.ZimDynamicListEntity;
import com.briralix.date.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ZimDynamicListAdapter2 extends BaseQuickAdapter<ZimDynamicListShowEntity, BaseViewHolder> {

    private List<ZimDynamicListEntity.DataBean> dataBeans = new ArrayList<>();

    /**
     * Holds only the inner adapter made by the latest convert call; every bind replaces it, so it
     * does not stand for any particular row.
     */
    private ZimDynamicListinListAdapter innerListAdapter;


    public ZimDynamicListAdapter2(@Nullable List<ZimDynamicListShowEntity> data) {
        super(R.layout.item_dynamic_recycler_layout2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZimDynamicListShowEntity item) {
        TextView tvTime = helper.getView(R.id.tv_time);
        DateUtils.setDateText(tvTime, item.getTime());

        RecyclerView recyclerInList = helper.getView(R.id.recycler_inlist);
        // A layout manager can be attached to only one RecyclerView, so each bind creates its own
        // instance instead of sharing one across rows.
        RecyclerViewBugLayoutManager layoutManager = new RecyclerViewBugLayoutManager(mContext);
        recyclerInList.setLayoutManager(layoutManager);
        // item.getData() is dereferenced here, so each group needs a non-null data list before it
        // is bound.
        Log.d("zml", "convert111: " + item.getData().size());
        innerListAdapter = new ZimDynamicListinListAdapter(item.getData());
        recyclerInList.setAdapter(innerListAdapter);

    }
}
