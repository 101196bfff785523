/*
 * Shows SignUpBean items as live-class rows with title, lecturer, start time plus duration in
 * minutes, cover image and one label that carries the price or live status.
 * onCreateCustomerViewHolder inflates item_sign_up into a SignUpViewHolder and
 * onBindCustomerViewHolder passes getItem(i) to setContent. setContent first picks the label text
 * from membership and money, then lets live_status overwrite it. Taps go to the base class's
 * mOnItemClickListener: row taps to onItemClick, label taps to onItemLongClick.
 */
package com.ixvera.ExamAssist.second.live.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.live.bean.SignUpBean;
import com.ixvera.commoncore.utils.ImageUtils;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SignUpAdapter extends AFinalRecyclerViewAdapter<SignUpBean> {

    /**
     * Read during each bind to decide whether the label shows a delete icon and accepts taps.
     */
    private boolean isShowDelete = false;

    public SignUpAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int i) {
        return new SignUpViewHolder(m_Inflater.inflate(R.layout.item_sign_up, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder baseRecyclerViewHolder, int i) {
        ((SignUpViewHolder) baseRecyclerViewHolder).setContent(getItem(i), i);
    }

    /**
     * Only affects rows bound afterwards; rows already on screen keep their look until bound
     * again.
     */
    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }


    protected class SignUpViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.iv_gif)
        GifImageView ivGif;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;

        public SignUpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(SignUpBean mBean, int position) {
            // A disabled view does not deliver clicks, so outside delete mode the label listener
            // set at the end of setContent never fires.
            if (isShowDelete) {
                tvPrice.setEnabled(true);
                Drawable drawable = m_Activity.getResources().getDrawable(R.mipmap.shanchu);
                // setCompoundDrawables uses the drawable's own bounds, so without this call the
                // icon would have zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
            } else {
                tvPrice.setEnabled(false);
                // Clearing is required because holders are recycled and a row bound in delete mode
                // would otherwise keep its icon.
                tvPrice.setCompoundDrawables(null, null, null, null);
            }
            // Reset on every bind; only live_status 1 makes the GIF visible again.
            ivGif.setVisibility(View.GONE);
            // Concatenation with an empty string turns a null title into the text null instead of
            // passing null to setText.
            tvName.setText(mBean.getTitle() + "");
            tvTeacher.setText("讲师：" + mBean.getNickname());
            tvTime.setText(mBean.getStart_time() + "  |  " + mBean.getClass_duration() + "分钟");
            // Membership wins over price: is_user 1 shows the member-only text whatever the money;
            // otherwise money 0 shows free, and money 30 shows 会员优惠30.
            if (mBean.getIs_user() == 1) {
                tvPrice.setText("会员专享");
                tvPrice.setTextColor(m_Context.getResources().getColor(R.color.color_D90627));
            } else {
                if (mBean.getMoney() == 0) {
                    tvPrice.setText("免费");
                    tvPrice.setTextColor(m_Context.getResources().getColor(R.color.color_D90627));
                } else {
                    tvPrice.setText("会员优惠" + mBean.getMoney());
                    tvPrice.setTextColor(m_Context.getResources().getColor(R.color.color_D90627));
                }
            }
            ImageUtils.getPic(mBean.getImg(), ivImg, m_Context, R.mipmap.zhanwei);
            // Status 0 and any value other than 1 or 3 keep the price text; 1 and 3 replace it.
            if (mBean.getLive_status() == 0) {
            } else if (mBean.getLive_status() == 1) {
                tvPrice.setText("直播中");
                ivGif.setVisibility(View.VISIBLE);
                // The cast requires iv_gif to hold a GifDrawable from its layout source.
                GifDrawable gifDrawable = (GifDrawable) ivGif.getDrawable();
                gifDrawable.setLoopCount(1000);
                tvPrice.setTextColor(m_Context.getResources().getColor(R.color.color_D90627));
            } else if (mBean.getLive_status() == 3) {
                tvPrice.setText("已结束");
                tvPrice.setTextColor(m_Context.getResources().getColor(R.color.color_666666));
            }


            // Status 3 rows swallow the tap and never reach the listener; status 1 rows rewrite
            // the label before forwarding, and all other statuses forward unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBean.getLive_status() == 0) {
                    } else if (mBean.getLive_status() == 1) {
                        tvPrice.setText("直播中");
                        tvPrice.setTextColor(m_Context.getResources().getColor(R.color.color_D90627));
                    } else if (mBean.getLive_status() == 3) {
                        return;
                    }
                    // mOnItemClickListener belongs to the base adapter, so callers register it
                    // there rather than on this class.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);

                    }
                }
            });

            // In delete mode the price label acts as the delete button
            tvPrice.setOnClickListener(new View.OnClickListener() {
                // Forwarded as onItemLongClick so the receiver can tell a delete tap from a normal
                // row tap.
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, mBean);
                    }
                }
            });


        }
    }


}
