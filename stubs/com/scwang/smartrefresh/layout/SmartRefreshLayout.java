// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not served):
// a ViewGroup around one content view. Pulling down at the top starts a refresh, pulling up at the end (or,
// with auto load-more on, scrolling a RecyclerView to its end) starts a load-more; each calls the listener and
// shows the header/footer until finishRefresh/finishLoadMore. Public method names are those the app calls,
// including the obfuscated ones of OooOOOO.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.OooO00o.OooOOOO;
import com.scwang.smartrefresh.layout.OooO0O0.OooO;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Unlike the library, the content never follows the finger: a pull does nothing visible until the
 * finger lifts, and then the header or footer just turns visible and takes its own band in layout,
 * pushing the content aside instead of sliding in with an animation.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, OooOOOO {
    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private View content;
    private View header;
    private View footer;
    private OooO listener;
    private OnRefreshLoadMoreListener refreshLoadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean enableAutoLoadMore = true;
    private final int touchSlop;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = child;
            } else if (child instanceof RefreshFooter) {
                footer = child;
            } else if (content == null) {
                content = child;
            }
        }
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (enableAutoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    /**
     * With no creator set, the header and footer stay null and no indicator is ever shown, whereas
     * the library falls back to a default header and footer of its own.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (header == null && sHeaderCreator != null) {
            setHeaderView(sHeaderCreator.createRefreshHeader(getContext(), this).getView());
        }
        if (footer == null && sFooterCreator != null) {
            footer = sFooterCreator.createRefreshFooter(getContext(), this).getView();
            footer.setVisibility(loading ? VISIBLE : GONE);
            addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private void setHeaderView(View view) {
        if (header != null) {
            removeView(header);
        }
        header = view;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int used = 0;
        for (View v : new View[]{header, footer}) {
            if (v != null && v.getVisibility() != GONE) {
                v.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
                used += v.getMeasuredHeight();
            }
        }
        boolean exact = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY;
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), exact
                    ? MeasureSpec.makeMeasureSpec(Math.max(0, height - used), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(Math.max(0, height - used), MeasureSpec.getMode(heightMeasureSpec)));
        }
        if (!exact) {
            height = resolveSize(used + (content != null ? content.getMeasuredHeight() : 0), heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = 0;
        if (header != null && header.getVisibility() != GONE) {
            header.layout(0, 0, width, header.getMeasuredHeight());
            top = header.getMeasuredHeight();
        }
        if (content != null) {
            content.layout(0, top, width, top + content.getMeasuredHeight());
            top += content.getMeasuredHeight();
        }
        if (footer != null && footer.getVisibility() != GONE) {
            footer.layout(0, top, width, top + footer.getMeasuredHeight());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && content != null && !content.canScrollVertically(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && content != null && !content.canScrollVertically(1)) {
                    dragDirection = -1;
                }
                return dragDirection != 0;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return true;
        }
        // A release past the touch slop is enough to start a refresh or load-more here, whereas
        // the library needs the pull to pass the header's or footer's trigger height.
        if (action == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dragDirection > 0 || (dragDirection == 0 && dy > touchSlop)) {
                OooOo0o();
            } else if (dragDirection < 0 || dy < -touchSlop) {
                startLoadMore();
            }
            dragDirection = 0;
        }
        return true;
    }

    private void startLoadMore() {
        if (loading || refreshing) {
            return;
        }
        loading = true;
        if (footer != null) {
            footer.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.OooO0Oo(this);
        } else if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean OooOo0o() {
        if (refreshing) {
            return false;
        }
        refreshing = true;
        if (header != null) {
            header.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.OooO0oo(this);
        } else if (refreshLoadMoreListener != null) {
            refreshLoadMoreListener.onRefresh(this);
        }
        return true;
    }

    /**
     * The header is hidden at once, whereas the library animates it closed.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        refreshing = false;
        if (header != null) {
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout OooO0o() {
        return finishRefresh();
    }

    @Override
    public SmartRefreshLayout OooO00o() {
        return finishLoadMore();
    }

    @Override
    public SmartRefreshLayout Oooo(RefreshHeader refreshHeader) {
        setHeaderView(refreshHeader.getView());
        return this;
    }

    @Override
    public SmartRefreshLayout Oooo0o(OooO listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout Oooo0o0(OooO listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout OooOOO(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.refreshLoadMoreListener = listener;
        return this;
    }
}
