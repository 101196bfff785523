/*
 * Makes a vertical grid report the summed height of all its rows, so a RecyclerView inside a
 * scrolling parent is laid out at full size instead of scrolling on its own. Auto-measure is
 * turned off for vertical grids so that RecyclerView calls the custom onMeasure. That method
 * measures each item once off-screen and hands it back to the recycler.
 */
package com.ixvera.ExamAssist.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 高度为全部内容高度的网格（竖向），用于嵌在滚动布局中的列表
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return getOrientation() != VERTICAL && super.isAutoMeasureEnabled();
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Horizontal grids and exact heights keep the normal measuring.
        if (getOrientation() != VERTICAL || View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthSpec);
        int span = getSpanCount();
        // Every item counts as one column; with width 1080, no padding and span 3, each cell is
        // 360 wide.
        int childWidth = (width - getPaddingLeft() - getPaddingRight()) / span;
        int height = getPaddingTop() + getPaddingBottom();
        // 每行取最高的一项
        for (int row = 0; row < state.getItemCount(); row += span) {
            int rowHeight = 0;
            for (int i = row; i < row + span && i < state.getItemCount(); i++) {
                rowHeight = Math.max(rowHeight, measureChildHeight(recycler, i, childWidth));
            }
            height += rowHeight;
        }
        setMeasuredDimension(width, height);
    }

    private int measureChildHeight(RecyclerView.Recycler recycler, int position, int childWidth) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        int widthSpec = View.MeasureSpec.makeMeasureSpec(childWidth - p.leftMargin - p.rightMargin, View.MeasureSpec.EXACTLY);
        // Against an unspecified parent, match_parent and wrap_content become UNSPECIFIED, while a
        // fixed layout height stays exact.
        int heightSpec = ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), 0, p.height);
        view.measure(widthSpec, heightSpec);
        int height = view.getMeasuredHeight() + p.topMargin + p.bottomMargin;
        // Hands the view back so the real layout pass can reuse it.
        recycler.recycleView(view);
        return height;
    }
}
