/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which is
 * not served here. A FrameLayout around the content child: a pull down where the content cannot
 * scroll further up (or autoRefresh()) starts a refresh and calls the OnRefreshListener; a pull up
 * at the end of the content (or autoLoadMore()), when an OnLoadMoreListener is set, starts a
 * load-more and calls it. getState() tells Refreshing/Loading until finishRefresh/finishLoadMore
 * set it back to None. A text line at the top or bottom shows the running action.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.widget.TextView;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Without a listener a started refresh ends by itself after this time, as the library does. */
    private static final long FINISH_WITHOUT_LISTENER_MS = 3000;

    private RefreshState state = RefreshState.None;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private View header;
    private View footer;

    private final int touchSlop;
    private final float triggerDistance;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pulling;

    private final Runnable finishRefreshTask = new Runnable() {
        @Override
        public void run() {
            finishRefresh(false);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureHeaderAndFooter();
    }

    /** Adds the two text lines, hidden, over the content. */
    private void ensureHeaderAndFooter() {
        if (header == null) {
            header = statusLine("正在刷新...");
            footer = statusLine("正在加载...");
        }
        header.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        footer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        header.setVisibility(state == RefreshState.Refreshing ? VISIBLE : GONE);
        footer.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
        header.bringToFront();
        footer.bringToFront();
    }

    private TextView statusLine(String text) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setGravity(Gravity.CENTER);
        line.setTextColor(Color.parseColor("#666666"));
        line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        line.setPadding(0, padding, 0, padding);
        line.setBackgroundColor(Color.parseColor("#F5F5F5"));
        addView(line);
        return line;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    /** A listener turns load-more on. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    /** Starts a refresh as a pull down would; false when another action is running. */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        if (header == null) {
            ensureHeaderAndFooter();
        }
        state = RefreshState.Refreshing;
        header.setVisibility(VISIBLE);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        } else {
            postDelayed(finishRefreshTask, FINISH_WITHOUT_LISTENER_MS);
        }
        return true;
    }

    /** Starts a load-more as a pull up would; false without a listener or while another action runs. */
    @Override
    public boolean autoLoadMore() {
        if (state != RefreshState.None || loadMoreListener == null) {
            return false;
        }
        if (footer == null) {
            ensureHeaderAndFooter();
        }
        state = RefreshState.Loading;
        footer.setVisibility(VISIBLE);
        loadMoreListener.onLoadMore(this);
        return true;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        removeCallbacks(finishRefreshTask);
        if (state == RefreshState.Refreshing) {
            state = RefreshState.None;
            header.setVisibility(GONE);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state == RefreshState.Loading) {
            state = RefreshState.None;
            footer.setVisibility(GONE);
        }
        return this;
    }

    /** Whether some visible view in the content can still scroll that way (-1 up, 1 down). */
    private boolean canContentScroll(View view, int direction) {
        if (view == header || view == footer || view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canContentScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (canContentScroll(getChildAt(i), direction)) {
                return true;
            }
        }
        return false;
    }

    /** Decides from the finger's way so far whether a pull starts. */
    private boolean startPull(float dy) {
        if (state != RefreshState.None) {
            return false;
        }
        if (dy > touchSlop && !canContentScroll(-1)) {
            pulling = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !canContentScroll(1)) {
            pulling = -1;
        }
        return pulling != 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                return pulling != 0 || startPull(ev.getY() - downY);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pulling == 0) {
                    startPull(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                if (pulling == 1 && dy >= triggerDistance) {
                    autoRefresh();
                } else if (pulling == -1 && -dy >= triggerDistance) {
                    autoLoadMore();
                }
                pulling = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
