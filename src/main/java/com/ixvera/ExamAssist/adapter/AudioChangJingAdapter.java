/*
 * Single-choice list of audio scenes. mSelectIndex holds the selected row, starting at 0, and each
 * bind draws the check icon and selected state from it. A tap on another row moves the selection,
 * reports it and then redraws every row.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.AudioChangJingBean;

/**
 * 录音效果（场景）选择，单选，默认选中第一个
 */
public class AudioChangJingAdapter extends AFinalAdapter<AudioChangJingBean> {

    private OnButtonClickListener mOnButtonClickListener;
    private int mSelectIndex = 0;

    public AudioChangJingAdapter(Context context) {
        super(context);
    }

    @Override
    protected View getExView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the title, icon, selection and click listener are all set again on
        // every bind.
        if (convertView == null) {
            convertView = m_Inflater.inflate(R.layout.item_audio_changjing, parent, false);
        }
        final AudioChangJingBean data = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(data.getTitle());
        ((ImageView) convertView.findViewById(R.id.iv_pic)).setImageResource(mSelectIndex == position ? R.mipmap.wancheng2 : R.mipmap.weixuan);
        View root = convertView.findViewById(R.id.rlyt_root_view);
        root.setSelected(mSelectIndex == position);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing and reports nothing.
                if (mSelectIndex != position) {
                    mSelectIndex = position;
                    if (mOnButtonClickListener != null) {
                        // Called before the list redraws, with the new index already stored.
                        mOnButtonClickListener.onClickItem(data, position);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onClickItem(AudioChangJingBean bean, int position);
    }
}
