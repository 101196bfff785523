// Working replacement for vlayout's VirtualLayoutManager (com.alibaba.android.vlayout); written from its callers in this app.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical grid whose span count is the least common multiple of the helpers' column counts;
 * each position takes the spans and margins that the LayoutHelper holding it gives.
 */
public class VirtualLayoutManager extends GridLayoutManager {

    private final List<LayoutHelper> mHelpers = new ArrayList<>();

    private final RecyclerView.ItemDecoration mOffsets = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            LayoutHelper helper = findHelper(position);
            if (helper != null) {
                LayoutParams lp = (LayoutParams) view.getLayoutParams();
                helper.getItemOffsets(outRect, position, lp.getSpanIndex(), lp.getSpanSize(), getSpanCount());
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        // This builds on GridLayoutManager, while real vlayout's VirtualLayoutManager extends a
        // linear layout manager and lets each helper lay out its own views.
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                LayoutHelper helper = findHelper(position);
                if (helper == null) return getSpanCount();
                return helper.getSpanSize(position) * (getSpanCount() / helper.getSpanCount());
            }
        });
    }

    public void setLayoutHelpers(List<LayoutHelper> helpers) {
        mHelpers.clear();
        mHelpers.addAll(helpers);
        int spans = 1;
        for (LayoutHelper helper : helpers) {
            int a = spans, b = helper.getSpanCount();
            while (b != 0) {
                int t = a % b;
                a = b;
                b = t;
            }
            spans = spans / a * helper.getSpanCount();
        }
        if (spans != getSpanCount()) setSpanCount(spans);
    }

    private LayoutHelper findHelper(int position) {
        for (LayoutHelper helper : mHelpers) {
            if (helper.contains(position)) return helper;
        }
        return null;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.addItemDecoration(mOffsets);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeItemDecoration(mOffsets);
    }
}
