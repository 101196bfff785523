/*
 * Shows course cards with picture, title, view count, teacher and prices, and reports taps to a
 * MoreCourseListener. ButterKnife wires each holder to its views. setContent then picks which
 * price block is visible from the item's charge type before filling the texts. Items without an
 * info bean are drawn blank and cannot be clicked. The listener is held by the adapter and read at
 * tap time, so it can be set before or after rows are bound.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.MoreCourseItem;
import com.ixvera.commoncore.utils.ImageUtils;

public class MoreCourseAdapter extends AFinalRecyclerViewAdapter<MoreCourseItem> {

    public MoreCourseAdapter(Context m_Context) {
        super(m_Context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MoreCourseViewHolder(m_Inflater.inflate(R.layout.item_teaching_online_horizontal,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MoreCourseViewHolder)holder).setContent(position, getItem(position));
    }

    public class MoreCourseViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_class_pic)
        ImageView ivClassPic;
        @BindView(R.id.tv_class_name)
        TextView tvClassName;
        @BindView(R.id.tv_view_count)
        TextView tvViewCount;
        @BindView(R.id.tv_teacher_name)
        TextView tvTeacherName;
        @BindView(R.id.rlyt_teacher)
        RelativeLayout rlytTeacher;
        @BindView(R.id.rlyt_vip_only)
        RelativeLayout rlytVipOnly;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.tv_label_vip_price)
        TextView tvLabelVipPrice;
        @BindView(R.id.tv_vip_price)
        TextView tvVipPrice;
        @BindView(R.id.tv_pay_now)
        TextView tvPayNow;
        @BindView(R.id.llyt_price)
        LinearLayout llytPrice;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.rl_free)
        RelativeLayout rlFree;

        public MoreCourseViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView; they are null until this runs.
            ButterKnife.bind(this,itemView);
        }

        public void setContent(final int position, final MoreCourseItem data){
            // Without an info bean a recycled view's previous course content and click listener
            // are cleared, and nothing else is bound.
            if(data.getInfoBean() == null) {
                llytRootView.setOnClickListener(null);
                tvClassName.setText("");
                ivClassPic.setImageResource(R.mipmap.banner_default);
                tvVipPrice.setText("");
                tvOldPrice.setText("");
                tvViewCount.setText("");
                tvTeacherName.setText("");
                return;
            }

            // Charge type 1 shows only the VIP block, 2 shows only the price block, and any other
            // value shows the teacher and free blocks in this branch. Each branch sets all four
            // visibilities.
            if(data.getInfoBean().getCharge_type() == 1) {
                rlytVipOnly.setVisibility(View.VISIBLE);
                llytPrice.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.GONE);
                rlFree.setVisibility(View.GONE);
            } else if(data.getInfoBean().getCharge_type() == 2) {
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.VISIBLE);
                rlytTeacher.setVisibility(View.GONE);
                rlFree.setVisibility(View.GONE);
            } else {
                rlytVipOnly.setVisibility(View.GONE);
                llytPrice.setVisibility(View.GONE);
                rlytTeacher.setVisibility(View.VISIBLE);
                rlFree.setVisibility(View.VISIBLE);
            }

            // The listener receives the adapter position captured at bind time together with the
            // item.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mListener != null) {
                        mListener.onItemClicked(position,data);
                    }
                }
            });

            // Strikes through the original price.
            tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvClassName.setText(data.getInfoBean().getTitle());
            ImageUtils.getPic(data.getInfoBean().getPath(),ivClassPic,m_Context,R.mipmap.banner_default);
            // Prices get a yuan suffix. For example, money 30 and marking price 50 give "30元" and
            // "原价50元".
            tvVipPrice.setText(data.getInfoBean().getMoney() + "元");
            tvOldPrice.setText("原价" + data.getInfoBean().getMarking_price() + "元");
            // The click count is converted with String.valueOf and shown as a plain number.
            tvViewCount.setText(String.valueOf(data.getInfoBean().getClick()));
            tvTeacherName.setText(data.getInfoBean().getWriter());
            rlytTeacher.setVisibility(View.GONE);
        }
    }

    /**
     * Read at tap time; while it is null, taps are ignored.
     */
    private MoreCourseListener mListener;
    public interface MoreCourseListener {
        void onItemClicked(int position, MoreCourseItem data);
    }
    public void setListener(MoreCourseListener listener) {
        this.mListener = listener;
    }
}
