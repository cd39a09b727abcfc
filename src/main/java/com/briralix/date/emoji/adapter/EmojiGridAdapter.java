/*
 * Backs one page of an emoji grid: each cell is an ImageView of 36 dp showing the drawable that
 * EmojiManager.emojiMap maps to the emoji text, and the cell after the last emoji shows the
 * platform delete icon. getItem returns null for that last cell, so a click handler can tell
 * delete from an emoji by the item alone.
 */
package com.briralix.date.emoji.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.briralix.date.emoji.util.EmojiManager;

import java.util.List;

/**
 * One page of the emoji grid: the page's emoji, then a delete key as the last cell.
 */
public class EmojiGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> emojis;

    public EmojiGridAdapter(Context context, List<String> emojis) {
        this.context = context;
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        // One extra cell for the delete key; with 20 emoji the page has 21 cells, and position 20
        // is delete.
        return emojis.size() + 1;
    }

    /**
     * The emoji text at position; null for the delete key.
     */
    @Override
    public String getItem(int position) {
        return position < emojis.size() ? emojis.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 36 dp in pixels: at density 3.0 this is 108 px, and pad is 108 / 6 = 18 px on each
            // side.
            int size = (int) (36 * context.getResources().getDisplayMetrics().density);
            int pad = size / 6;
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setPadding(pad, pad, pad, pad);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        if (position < emojis.size()) {
            Integer resId = EmojiManager.emojiMap.get(emojis.get(position));
            // An emoji text missing from the map sets resource 0, which clears a recycled cell's
            // old image instead of leaving it on screen.
            imageView.setImageResource(resId == null ? 0 : resId);
        } else {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        }
        return imageView;
    }
}
