/*
 * Shows a list of titled groups, each row holding a header, an expand/collapse toggle and a nested
 * list of items. Rows are inflated from item_work_center_title and bound through
 * WorkViewHolder.setContent. setContent builds a fresh nested adapter, fills it from the bean's
 * zuoye list and shows or hides it by the bean's show flag. Tapping the toggle flips that flag on
 * the bean itself and redraws the whole list, so the expanded state lives in the data, not in the
 * view, and survives view recycling.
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
import com.ixvera.ExamAssist.second.myclass.bean.WorkCenterTitleBean;
import com.ixvera.ExamAssist.widget.CustomRecyclerView;
import com.ixvera.commoncore.utils.RxBus;

public class WorkCenterTitleAdapter extends AFinalRecyclerViewAdapter<WorkCenterTitleBean> {
    public WorkCenterTitleAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row gets the same holder type.
        return new WorkViewHolder(m_Inflater.inflate(R.layout.item_work_center_title, parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        WorkViewHolder viewHolder= (WorkViewHolder) holder;
        // The cast holds because onCreateCustomerViewHolder only ever returns a WorkViewHolder.
        viewHolder.setContent(getItem(position),position);
    }

    protected class WorkViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_open)
        TextView tvOpen;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rlv_content)
        CustomRecyclerView rlvContent;
        private WorkCenterContentAdapter mContentAdapter;

        public WorkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(final WorkCenterTitleBean mBean,final int position) {
            // A new layout manager and nested adapter are set on every bind, so a recycled row
            // never keeps the items of the bean it showed before.
            rlvContent.setLayoutManager(new LinearLayoutManager(m_Activity));
            mContentAdapter = new WorkCenterContentAdapter(m_Activity);
            mContentAdapter.stopPlay();
            rlvContent.setAdapter(mContentAdapter);
            tvTitle.setText(""+mBean.getTitle());
            // With a null or empty zuoye list the fresh nested adapter gets no refreshList call
            // and keeps whatever it starts with.
            if (mBean.getZuoye() != null && mBean.getZuoye().size() > 0) {
                mContentAdapter.refreshList(mBean.getZuoye());
            }

            // Posts the string "stopPlay" on the shared RxBus on every bind, so subscribers to
            // that event react each time any row is bound, including on every toggle redraw.
            RxBus.getInstance().post("stopPlay");
            tvOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The bean is changed first and then every row is refreshed rather than one
                    // position, which rebinds all rows and rebuilds each nested adapter.
                    mBean.setShow(!mBean.isShow());
                    WorkCenterTitleAdapter.this.notifyDataSetChanged();
                }
            });
            // Expanded rows get the up arrow, the "收起" label in the accent colour and a visible
            // nested list; collapsed rows get the down arrow, "展开" in grey and a list set to GONE
            // so it takes no space.
            if (mBean.isShow()){
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_work_up);
                // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
                // drawable's own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOpen.setCompoundDrawables(null, null, drawable, null);
                tvOpen.setText("收起");
                tvOpen.setTextColor(m_Activity.getResources().getColor(R.color.color_DA6239));
                rlvContent.setVisibility(View.VISIBLE);
            }else {
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.ic_work_down);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvOpen.setCompoundDrawables(null, null, drawable, null);
                tvOpen.setText("展开");
                tvOpen.setTextColor(m_Activity.getResources().getColor(R.color.color_666666));
                rlvContent.setVisibility(View.GONE);
            }
        }
    }
}
