// Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout); written from its callers in this app.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Pull down past the trigger distance to refresh, pull up to load more; the state stays on until
 * the caller finishes it.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore;
    private boolean mManualLoadMore;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private final int mTouchSlop;
    private final int mTrigger;
    private float mDownY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    // 设置了加载监听且未手动设置时自动开启加载更多
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || !mManualLoadMore;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        setOnLoadMoreListener(listener);
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    public void setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(true);
    }

    @Override
    public void finishRefresh(boolean success) {
        // The success flag is ignored and the content returns to place at once, whereas the
        // library hands the flag to its header to show a finished or failed state and closes with
        // an animation.
        mRefreshing = false;
        mNoMoreData = false;
        setContentOffset(0);
    }

    @Override
    public void finishLoadMore() {
        finishLoadMore(true);
    }

    @Override
    public void finishLoadMore(boolean success) {
        // Here too the success flag is ignored, whereas the library passes it to its footer.
        mLoading = false;
        setContentOffset(0);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        mNoMoreData = true;
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    private boolean canPull(float dy) {
        if (mRefreshing || mLoading) return false;
        if (dy > 0) return mEnableRefresh && !canChildScroll(-1);
        return mEnableLoadMore && !mNoMoreData && !canChildScroll(1);
    }

    private boolean canChildScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).canScrollVertically(direction)) return true;
        }
        return false;
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        float dy = ev.getY() - mDownY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(dy) > mTouchSlop && canPull(dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float drag = ev.getY() - mDownY;
                if (canPull(drag)) setContentOffset(drag / 2);
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // The content snaps back on release even when a refresh or load begins, unlike the
                // library, which keeps its header or footer open until the matching finish call.
                setContentOffset(0);
                if (dy > mTrigger && canPull(dy)) {
                    mRefreshing = true;
                    if (mRefreshListener != null) mRefreshListener.onRefresh(this);
                } else if (dy < -mTrigger && canPull(dy)) {
                    mLoading = true;
                    if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setContentOffset(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
