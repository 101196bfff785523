// Working replacement for vlayout's LayoutHelper (com.alibaba.android.vlayout); written from its callers in this app.
package com.alibaba.android.vlayout;

import android.graphics.Rect;

/**
 * Places one sub-adapter's items inside a VirtualLayoutManager: which global positions it holds,
 * how many spans an item takes, and the margins around its items.
 */
public abstract class LayoutHelper {

    protected int mStart;
    protected int mEnd = -1;
    protected int mMarginLeft;
    protected int mMarginRight;
    protected int mHGap;

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    /** 全局位置范围 [start, end]，由 DelegateAdapter 设置 */
    public void setRange(int start, int end) {
        mStart = start;
        mEnd = end;
    }

    public boolean contains(int position) {
        return position >= mStart && position <= mEnd;
    }

    /** 每行的列数 */
    public int getSpanCount() {
        return 1;
    }

    /** position 是整个列表中的位置；默认占满一行 */
    public int getSpanSize(int position) {
        return getSpanCount();
    }

    /** spanIndex/spanSize/spanCount 为 layout manager 的列单位；边距与列间距均分到各列 */
    public void getItemOffsets(Rect outRect, int position, int spanIndex, int spanSize, int spanCount) {
        int extra = mHGap - mMarginLeft - mMarginRight;
        outRect.left = mMarginLeft + extra * spanIndex / spanCount;
        outRect.right = mMarginRight + extra * (spanCount - spanIndex - spanSize) / spanCount;
    }
}
