/*
 * Renders a row of class tabs and tracks which one is selected. The selected index, mSelectIndex,
 * is shared by every holder. Each bind styles its row as selected or not by comparing its position
 * with that index. A tap on an unselected row moves the index, rebinds all rows through
 * notifyDataSetChanged and then tells the registered MasterClassTabListener. getSelectData reads
 * the same index back for callers that need the current tab.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.ClassTabItem;

import java.util.List;

public class MasterClassTabAdapter extends AFinalRecyclerViewAdapter<ClassTabItem> {

    /**
     * Position of the selected tab, starting at the first. refreshList does not reset it, so it
     * can point past the end after a shorter list arrives; getSelectData guards against that.
     */
    private int mSelectIndex = 0;
    private MasterClassTabListener mListener;

    public MasterClassTabAdapter(Context m_Context) {
        super(m_Context);
    }

    /**
     * Returns null when the index is out of range. For an empty list getItemCount is 0, so index 0
     * fails the upper bound and the result is null.
     */
    public ClassTabItem getSelectData() {
        if(mSelectIndex > -1 && mSelectIndex < getItemCount()) {
            return getItem(mSelectIndex);
        }

        return null;
    }

    @Override
    public void refreshList(List<ClassTabItem> value) {
        // A null list is ignored and keeps the current items rather than clearing them.
        if(value == null){
            return;
        }

        getList().clear();
        getList().addAll(value);

        notifyDataSetChanged();
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MasterClassTabViewHolder(m_Inflater.inflate(R.layout.item_master_class_tab,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MasterClassTabViewHolder)holder).setContent(position, getItem(position));
    }

    public class MasterClassTabViewHolder extends BaseRecyclerViewHolder {

        private View llytRootView;
        private TextView tvTabName;
        private View viewIndicator;

        public MasterClassTabViewHolder(View itemView) {
            super(itemView);

            llytRootView = itemView.findViewById(R.id.llyt_root_view);
            tvTabName = (TextView) itemView.findViewById(R.id.tv_tab_name);
            viewIndicator = itemView.findViewById(R.id.view_indicator);
        }

        public void setContent(final int position, final ClassTabItem data) {
            tvTabName.setText(data.getTabName());
            // The selected tab is bold at 18sp and the others are normal at 16sp. Both branches
            // set every property, so a recycled view never keeps the other state.
            if(mSelectIndex == position) {
                tvTabName.setSelected(true);
                tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
                viewIndicator.setSelected(true);
            } else {
                tvTabName.setSelected(false);
                tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTabName.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                viewIndicator.setSelected(false);
            }

            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the already selected tab does nothing and fires no callback. The
                    // full refresh is needed so the previously selected row is rebound as
                    // unselected.
                    if(mSelectIndex != position){
                        mSelectIndex = position;
                        notifyDataSetChanged();

                        if(mListener != null) {
                            mListener.onTabSelectChanged(data);
                        }
                    }
                }
            });
        }
    }

    /**
     * Callback fired after the selection has moved, with the newly selected item.
     */
    public interface MasterClassTabListener {
        void onTabSelectChanged(ClassTabItem data);
    }
    
    public void setListener(MasterClassTabListener listener) {
        this.mListener = listener;
    }
}
