package com.briralix.date.config;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical LinearLayoutManager that survives the RecyclerView "Inconsistency detected" crash that follows a data
 * change the adapter did not report: the layout pass is logged and skipped instead of throwing.
 */
public class RecyclerViewBugLayoutManager extends LinearLayoutManager {

    public RecyclerViewBugLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("RecyclerViewBug", "onLayoutChildren: " + e.getMessage());
        }
    }

    /**
     * Predictive animations are off because they add a pre-layout pass that runs over stale
     * adapter positions.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
