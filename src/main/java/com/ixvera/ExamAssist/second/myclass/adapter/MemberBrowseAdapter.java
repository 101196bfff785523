/*
 * Lists browse records as rows of thumbnail, title, view count and time. The adapter inflates
 * item_member_browse for every position. Binding hands the item to BrowseViewHolder.setContent,
 * which fills the texts, loads the thumbnail and forwards row taps, with position and item, to
 * mOnItemClickListener when one is set.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.MemberBrowseBean;
import com.ixvera.commoncore.utils.ImageUtils;

public class MemberBrowseAdapter extends AFinalRecyclerViewAdapter<MemberBrowseBean> {

    public MemberBrowseAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new BrowseViewHolder(m_Inflater.inflate(R.layout.item_member_browse, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((BrowseViewHolder) holder).setContent(getItem(position), position);
    }

    protected class BrowseViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_watch_num)
        TextView tvWatchNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public BrowseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MemberBrowseBean mBean, int position) {
            // Concatenating with an empty string turns any value into text, so a null title, time
            // or count shows as 'null' rather than throwing.
            tvName.setText(""+mBean.getTitle());
            ImageUtils.getPic(mBean.getThumb(),ivImg,m_Context,R.mipmap.zhanwei);
            tvTime.setText(""+mBean.getAddtime());
            tvWatchNum.setText(""+mBean.getClick());
            // Each bind replaces the previous listener, so a recycled row reports the item it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
        }
    }
}
