/*
 * Shows a list of titled groups, each with a collapsible nested list of entries. The outer adapter
 * inflates a title row per item and hands the item to TitleViewHolder.setContent. That method
 * builds a fresh FootContentAdapter for the nested list, fills it from getLishi, then sets the
 * toggle's icon, text, colour and the nested list's visibility from the item's isShow flag.
 * Tapping the toggle flips that flag and refreshes the whole outer list, so the expanded state
 * lives in the data, not in the recycled holder.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.FootListBean;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;

public class FootTitleAdapter extends AFinalRecyclerViewAdapter<FootListBean> {
    public FootTitleAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new TitleViewHolder(m_Inflater.inflate(R.layout.item_foot_title, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((TitleViewHolder) holder).setContent(getItem(position), position);
    }

    protected class TitleViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rlv_content)
        CustomRecyclerView rlvContent;
        FootContentAdapter mContentAdapter;

        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(FootListBean mBean, int position) {
            // The layout manager and nested adapter are recreated on every bind, so a recycled
            // holder never keeps the entries of the item it showed before.
            rlvContent.setLayoutManager(new LinearLayoutManager(m_Activity));
            mContentAdapter = new FootContentAdapter(m_Activity);
            rlvContent.setAdapter(mContentAdapter);
            tvTitle.setText("" + mBean.getTitle());
            // A null or empty getLishi empties the nested adapter instead of leaving old rows in
            // place.
            if (null != mBean.getLishi() && mBean.getLishi().size() > 0) {
                mContentAdapter.refreshList(mBean.getLishi());
            } else {
                mContentAdapter.clear();
            }

            // Expanded: up arrow, the '收起' label in the accent colour and the nested list visible.
            // Collapsed: down arrow, '展开' in grey, and the nested list GONE so it takes no space.
            if (mBean.isShow()) {
                Drawable drawable = m_Activity.getResources().getDrawable(
                        R.mipmap.ic_work_up);
                // setCompoundDrawables draws nothing without bounds, so the bounds come from the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOpen.setCompoundDrawables(null, null, drawable, null);
                tvOpen.setText("收起");
                tvOpen.setTextColor(m_Activity.getResources().getColor(R.color.color_DA6239));
                rlvContent.setVisibility(View.VISIBLE);
            } else {
                Drawable drawable = m_Activity.getResources().getDrawable(
                        R.mipmap.ic_work_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOpen.setCompoundDrawables(null, null, drawable, null);
                tvOpen.setText("展开");
                tvOpen.setTextColor(m_Activity.getResources().getColor(R.color.color_666666));
                rlvContent.setVisibility(View.GONE);
            }

            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mBean is the item captured at bind time; flipping it and calling
                    // notifyDataSetChanged rebinds every row, which reruns the branch above with
                    // the new state.
                    mBean.setShow(!mBean.isShow());
                    notifyDataSetChanged();
                }
            });
        }
    }
}
