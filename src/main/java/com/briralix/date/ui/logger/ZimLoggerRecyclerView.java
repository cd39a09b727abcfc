/*
 * A vertical list that shows log entries as text rows, each with a background drawable chosen by
 * its severity level. Every constructor goes through init, which creates the inflater, attaches
 * the single adapter, and installs a linear layout manager plus a decoration that pads each row by
 * a dimension resource. The adapter reads the logs list held by the outer view, inflates rows from
 * one layout and binds each entry's level and text.
 */
package com.briralix.date.ui.logger;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.briralix.date.R;
import com.briralix.date.config.RecyclerViewBugLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ZimLoggerRecyclerView extends RecyclerView {

    /**
     * Created in init from the view's context; the adapter inflates every row with it, so rows can
     * only be created after init has run.
     */
    private LayoutInflater inflater;
    private LogAdapter adapter = new LogAdapter();
    private LogItemDecoration decoration = new LogItemDecoration();
    /**
     * Pixel inset applied to both the top and bottom of every row; it stays zero until setLayout
     * reads the dimension resource.
     */
    private int offsetPx = 0;

    public ZimLoggerRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public ZimLoggerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZimLoggerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        setAdapter(adapter);
        setLayout(context);
    }

    private int loadItemOffset(Context context){
        // getDimension returns a float in pixels and the cast truncates it toward zero, so 4.75
        // becomes 4.
        return (int)context.getResources().getDimension(R.dimen.log_item_offset);
    }

    private void setLayout(Context context) {
        final LinearLayoutManager lm = new RecyclerViewBugLayoutManager(context);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(lm);
        addItemDecoration(decoration);
        offsetPx = loadItemOffset(context);
    }

    public static class LogEntry {
        LogLevel level;
        String text;
    }

    @Override
    public LogAdapter getAdapter() {
        // Returns the concrete LogAdapter type so callers can use it without a cast.
        return adapter;
    }

    public class LogAdapter extends Adapter<LogViewHolder> {

        @Override
        public void onBindViewHolder(LogViewHolder holder, int position) {
            // The position indexes straight into logs, so the list must not change without the
            // adapter being notified.
            holder.bind(logs.get(position));
        }

        @Override
        public LogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself; passing parent still
            // lets the row's layout params resolve against it.
            View view = inflater.inflate(R.layout.log_item_layout_keyuan, parent, false);
            return new LogViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }
    }

    private class LogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout backView;
        TextView textView;

        LogViewHolder(View itemView) {
            super(itemView);
            backView = (LinearLayout) itemView.findViewById(R.id.log_back);
            textView = (TextView) itemView.findViewById(R.id.log_text);
        }

        void bind(LogEntry logEntry) {
            int res = -1;
            // Each of the three LogLevel values picks its own background drawable here.
            switch (logEntry.level) {
                case ERROR:
                    res = R.drawable.log_back_error;
                    break;
                case WARN:
                    res = R.drawable.log_back_warn;
                    break;
                case INFO:
                    res = R.drawable.log_back_info;
                    break;
            }
            backView.setBackgroundResource(res);
            textView.setText(logEntry.text);
        }
    }

    private enum LogLevel {
        ERROR,
        WARN,
        INFO
    }

    /**
     * The adapter reads this list for both the item count and binding.
     */
    private List<LogEntry> logs = new ArrayList<>();

    private class LogItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Equal top and bottom insets put twice offsetPx between neighbouring rows, so an
            // offset of 4 gives an 8 px gap.
            outRect.top = offsetPx;
            outRect.bottom = offsetPx;
        }
    }
}
