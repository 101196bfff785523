/*
 * Turns a list of AudioChangJingBean items into single-choice rows for a list view and tracks
 * which row is chosen. getExView inflates a row or reuses one, keeping its holder in the view tag.
 * setContent then draws the title, tick image and selected state from the shared mSelectIndex. A
 * row click moves mSelectIndex, tells the registered listener and redraws every row, so only one
 * row appears chosen; getSelectRule reads the same index.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.AudioChangJingBean;

public class AudioYueQiAdapter extends AFinalAdapter<AudioChangJingBean> {

    private OnButtonClickListener mOnButtonClickListener;

    /**
     * Starts at 0, so the first item counts as chosen before any click.
     */
    private int mSelectIndex = 0;

    public AudioYueQiAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        RechargeRuleViewHolder vh;
        if (convertView == null) {
            convertView = m_Inflater.inflate(R.layout.item_yueqi_select, parent, false);
            vh = new RechargeRuleViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (RechargeRuleViewHolder) convertView.getTag();
        }

        //设置内容
        vh.setContent(position, getItem(position));
        return convertView;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public AudioChangJingBean getSelectRule() {
        // Returns null for an empty list, or when the index is left beyond a list that has shrunk.
        if (mSelectIndex < 0 || mSelectIndex >= getCount()) {
            return null;
        } else {
            return getItem(mSelectIndex);
        }
    }

    class RechargeRuleViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rlyt_root_view)
        RelativeLayout rlytRootView;

        public RechargeRuleViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void setContent(int position, AudioChangJingBean data) {
            tvTitle.setText(data.getTitle());
            rlytRootView.setSelected(mSelectIndex == position);

            ivPic.setImageResource(mSelectIndex == position ? R.mipmap.wancheng2 : R.mipmap.weixuan);
            rlytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row that is already chosen does nothing, so the listener is not
                    // called twice for the same choice.
                    if (mSelectIndex != position) {
                        mSelectIndex = position;
                        if (mOnButtonClickListener != null) {
                            // The id passed is the 1-based position as text: the third row
                            // (position 2) gives "3".
                            mOnButtonClickListener.onClickItem(data, "" + (position + 1));
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface OnButtonClickListener {

        void onClickItem(AudioChangJingBean data, String id);

    }

}
