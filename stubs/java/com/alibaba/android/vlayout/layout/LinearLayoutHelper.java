// Working replacement for vlayout's LinearLayoutHelper (com.alibaba.android.vlayout.layout); written from its callers in this app.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

/** Full-width rows, dividerHeight pixels apart. */
public class LinearLayoutHelper extends LayoutHelper {

    private final int mDividerHeight;

    public LinearLayoutHelper() {
        this(0);
    }

    public LinearLayoutHelper(int dividerHeight) {
        mDividerHeight = dividerHeight;
    }

    @Override
    public void getItemOffsets(Rect outRect, int position, int spanIndex, int spanSize, int spanCount) {
        super.getItemOffsets(outRect, position, spanIndex, spanSize, spanCount);
        outRect.top = position > mStart ? mDividerHeight : 0;
    }
}
