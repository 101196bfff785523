/*
 * Makes a RecyclerView measure to the full height of its items so that it can sit inside a
 * scrolling parent.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 按内容全高测量的RecyclerView，可放在ScrollView中
 */
public class CustomRecyclerView extends RecyclerView {

    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced with AT_MOST of the largest MeasureSpec size, so
        // the list takes its content height even where the parent would limit it.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
