// Working replacement for vlayout's GridLayoutHelper (com.alibaba.android.vlayout.layout); written from its callers in this app.
package com.alibaba.android.vlayout.layout;

import com.alibaba.android.vlayout.LayoutHelper;

/** spanCount columns; a SpanSizeLookup lets items take several columns. */
public class GridLayoutHelper extends LayoutHelper {

    private final int mSpanCount;
    private boolean mAutoExpand = true;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutHelper(int spanCount) {
        // A span count below 1 becomes 1 in this stub, where vlayout's GridLayoutHelper throws
        // IllegalArgumentException.
        mSpanCount = Math.max(1, spanCount);
    }

    public void setHGap(int hGap) {
        mHGap = hGap;
    }

    /** true: 最后一项占满所在行的剩余列 */
    public void setAutoExpand(boolean autoExpand) {
        mAutoExpand = autoExpand;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
        spanSizeLookup.mStartPosition = mStart;
    }

    @Override
    public void setRange(int start, int end) {
        super.setRange(start, end);
        if (mSpanSizeLookup != null) {
            mSpanSizeLookup.mStartPosition = start;
        }
    }

    @Override
    public int getSpanCount() {
        return mSpanCount;
    }

    @Override
    public int getSpanSize(int position) {
        int size = lookup(position);
        if (mAutoExpand && position == mEnd) {
            int used = 0;
            for (int p = mStart; p < position; p++) {
                int s = lookup(p);
                used = used + s > mSpanCount ? s : used + s;
                if (used == mSpanCount) used = 0;
            }
            size = used + size > mSpanCount ? mSpanCount : mSpanCount - used;
        }
        return size;
    }

    private int lookup(int position) {
        if (mSpanSizeLookup == null) return 1;
        return Math.max(1, Math.min(mSpanCount, mSpanSizeLookup.getSpanSize(position)));
    }

    public abstract static class SpanSizeLookup {

        int mStartPosition;

        /** position 是整个列表中的位置 */
        public abstract int getSpanSize(int position);

        public int getStartPosition() {
            return mStartPosition;
        }
    }
}
