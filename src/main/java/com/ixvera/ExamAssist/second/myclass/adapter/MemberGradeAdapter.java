/*
 * Lists grade entries as rows with a title and an optional label. The adapter inflates
 * item_member_grade for every position. It passes each item to GradeViewHolder.setContent, which
 * sets the title, shows the label only for type 0 and forwards row taps to mOnItemClickListener.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.MemberGradeBean;

public class MemberGradeAdapter extends AFinalRecyclerViewAdapter<MemberGradeBean> {

    public MemberGradeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GradeViewHolder(m_Inflater.inflate(R.layout.item_member_grade, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GradeViewHolder) holder).setContent(getItem(position), position);
    }

    protected class GradeViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_upload_status)
        TextView tvUploadStatus;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public GradeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MemberGradeBean mBean, int position) {
            tvTitle.setText(""+mBean.getTitle());
            // The upload-status view is hidden on every bind whatever the item holds, so this
            // adapter never shows it, though the row layout contains it.
            tvUploadStatus.setVisibility(View.GONE);
            // Type 0 shows the label and any other type hides it. Setting both branches stops a
            // recycled row from keeping the previous item's visibility.
            if(mBean.getType() == 0){
                tvLabel.setVisibility(View.VISIBLE);
            }else{
                tvLabel.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a registered listener the tap does nothing.
                    if(mOnItemClickListener !=  null){
                        mOnItemClickListener.onItemClick(v,position, mBean);
                    }
                }
            });

        }
    }
}
