/*
 * RecyclerView laid out as two rows that scroll sideways, with each cell one fifth of the view's
 * width. GridLayoutManager fills positions column by column, so the nested Adapter converts each
 * adapter position to a row-major data index before binding and before reporting a click.
 * Subclasses supply the cell layout and bind by that index. Click handling reads the listener
 * stored on the hosting view.
 */
package com.ixvera.ExamAssist.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 两行、可横向滑动的宫格，一屏显示5列；数据按行排列（第一行排满再排第二行）
 */
public class HorizontalGridView extends RecyclerView {

    private static final int ROWS = 2;
    private static final int VISIBLE_COLUMNS = 5;

    private OnClickItemListener mListener;

    public HorizontalGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Two spans with horizontal orientation: spans become rows, and positions advance top then
        // bottom within each column.
        setLayoutManager(new GridLayoutManager(context, ROWS, HORIZONTAL, false));
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        mListener = listener;
    }

    public interface OnClickItemListener {
        /** @param position 被点击项在数据中的下标 */
        void onClickItemListener(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract static class Adapter extends RecyclerView.Adapter<ViewHolder> {

        private List<?> mData;

        public Adapter(List<?> data) {
            mData = data;
        }

        /** 每一格的布局 */
        public abstract int onBindItemLayout();

        /**
         * @param position 在列表中的位置（按列排）
         * @param index    数据下标（按行排）
         */
        public abstract void onBindViewHolder(ViewHolder holder, Object data, int position, int index);

        /** 按列排列的位置转成按行排列的数据下标 */
        private int toIndex(int position) {
            // Column count rounds up, e.g. 7 items give 4 columns; position 3 is row 1, column 1,
            // so index 1*4+1 = 5, and positions 0..6 map to indexes 0,4,1,5,2,6,3.
            int columns = (getItemCount() + ROWS - 1) / ROWS;
            return (position % ROWS) * columns + position / ROWS;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(onBindItemLayout(), parent, false);
            // Width is set only once the parent has been measured; holders created earlier keep
            // the width from the inflated layout.
            if (parent.getMeasuredWidth() > 0) {
                view.getLayoutParams().width = parent.getMeasuredWidth() / VISIBLE_COLUMNS;
            }
            final ViewHolder holder = new ViewHolder(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to be attached to a HorizontalGridView; the
                    // listener is read at click time, so a later setOnClickItemListener still
                    // takes effect.
                    OnClickItemListener listener = ((HorizontalGridView) parent).mListener;
                    int position = holder.getAdapterPosition();
                    // NO_POSITION occurs when the holder's item was removed or the data change is
                    // still pending, so such clicks are dropped.
                    if (listener != null && position != NO_POSITION) {
                        listener.onClickItemListener(toIndex(position));
                    }
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            int index = toIndex(position);
            onBindViewHolder(holder, mData.get(index), position, index);
        }

        @Override
        public int getItemCount() {
            return mData == null ? 0 : mData.size();
        }
    }
}
