/*
 * Lists mock exams as rows with a title, a source label and an image. onCreateCustomerViewHolder
 * inflates item_mock_exam. Binding passes the item and position to MockViewHolder.setContent. That
 * method styles the label from the item's type, loads the image and forwards taps and long
 * presses, with position and item, to mOnItemClickListener when one is set.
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
import com.ixvera.ExamAssist.second.myclass.bean.MockExamBean;
import com.ixvera.commoncore.utils.ImageUtils;

public class MockExamAdapter extends AFinalRecyclerViewAdapter<MockExamBean> {
    public MockExamAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MockViewHolder(m_Inflater.inflate(R.layout.item_mock_exam, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MockViewHolder) holder).setContent(getItem(position), position);
    }

    protected class MockViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_upload_status)
        TextView tvUploadStatus;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public MockViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(MockExamBean mBean, int position) {
            tvTitle.setText("" + mBean.getTitle());
            // Type 0 gets the '官方' label with accent text and border background; every other type
            // gets '自建' in grey. The label is visible in both branches, and text, colour and
            // background are all reset so a recycled row never keeps the previous style.
            if(mBean.getType() == 0){
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText("官方");
                tvLabel.setBackgroundResource(R.drawable.shape_da6239_4radus_bg_white);
                tvLabel.setTextColor(m_Activity.getResources().getColor(R.color.color_DA6239));
            }else{
                tvLabel.setVisibility(View.VISIBLE);
                tvLabel.setText("自建");
                tvLabel.setTextColor(m_Activity.getResources().getColor(R.color.color_666666));
                tvLabel.setBackgroundResource(R.drawable.shape_666666_4radus_bg_white);
            }

            ImageUtils.getPic(mBean.getImage(), ivImg, m_Activity, R.mipmap.ic_launcher);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            // Long presses reach onItemLongClick of the same listener that handles taps, with the
            // position and bean captured at bind time.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, mBean);
                    }
                    // Returning true marks the long press as handled, so it is not followed by a
                    // click.
                    return true;
                }
            });

        }
    }
}
