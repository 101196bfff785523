/*
 * Lists course live sessions in a RecyclerView. The base adapter asks for a holder, which inflates
 * item_class_live and fills its fields through ButterKnife. For each position, the item is then
 * written into the row by setContent. A numeric status becomes one of three labels, and an
 * animated GIF appears only while live. Row clicks and long-clicks go to the adapter's item
 * listener with the position and item, if a listener is set.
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
import com.ixvera.ExamAssist.second.myclass.bean.ClassLiveBean;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * 作用 ：课程直播
 */
public class ClassLiveAdapter extends AFinalRecyclerViewAdapter<ClassLiveBean> {
    public ClassLiveAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the parent only supplies layout params, and RecyclerView
        // attaches the row itself.
        return new LiveViewHolder(m_Inflater.inflate(R.layout.item_class_live, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateCustomerViewHolder creates only LiveViewHolder.
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class LiveViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_gif)
        GifImageView ivGif;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;

        public LiveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(ClassLiveBean mBean, int position) {
            // Holders are recycled, so the GIF is hidden first. Otherwise a row that once showed a
            // live item would keep it visible.
            ivGif.setVisibility(View.GONE);

            tvTeacher.setText("讲师："+mBean.getTeacher());
            tvName.setText(mBean.getTitle()+"");
            tvType.setVisibility(View.GONE);
            // Status 0 means not started and 1 means live. Any other value, for example 2 or -1,
            // falls to "ended".
            if (mBean.getLive_status() == 0) {
                tvStatus.setText("未开播");
            } else if (mBean.getLive_status() == 1) {
                tvStatus.setText("直播中");
                ivGif.setVisibility(View.VISIBLE);
                // This needs the layout to give ivGif a GifDrawable. Another drawable type fails
                // the cast, and no drawable fails on setLoopCount.
                GifDrawable drawable = (GifDrawable) ivGif.getDrawable();
                drawable.setLoopCount(1000);
            } else {
                tvStatus.setText("已结束");
            }
            //点击
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position, mBean);
                    }
                }
            });
            //长按
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, mBean);
                    }
                    // Returning true consumes the long press even with no listener set.
                    return true;
                }
            });

        }

    }
}
