/*
 * Lists the users signed up for a class. The base adapter asks for a SignUpViewHolder, which
 * inflates item_class_sign_up and is filled through ButterKnife. Each bind passes the item at that
 * position to setContent. setContent loads the avatar and, for members with a positive level, a
 * small logo and an expiry date. It also fills the nickname and phone, and colours the sign-up
 * state. Only plain clicks reach the item listener; long presses keep the view's default handling.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.ClassSignUpBean;
import com.ixvera.ExamAssist.utils.AppDate;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

/**
 * 作用 ：报名列表
 */
public class ClassSignUpAdapter extends AFinalRecyclerViewAdapter<ClassSignUpBean> {
    public ClassSignUpAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return new SignUpViewHolder(m_Inflater.inflate(R.layout.item_class_sign_up, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        // This is safe because onCreateCustomerViewHolder returns only SignUpViewHolder.
        SignUpViewHolder viewHolder = (SignUpViewHolder) holder;
        viewHolder.setContent(getItem(position), position);
    }

    protected class SignUpViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.iv_vip)
        CircleImageView ivVip;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rlyt_name)
        RelativeLayout rlytName;
        @BindView(R.id.tv_overdue_time)
        TextView tvOverdueTime;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public SignUpViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(ClassSignUpBean mBean, int position) {
            //头像
            ImageUtils.getPic(mBean.getAvatar(), ivHeader, m_Context, R.mipmap.ic_launcher);
            //vip到期
            if (mBean.getUser_level() > 0) {
                ivVip.setVisibility(View.VISIBLE);
                ImageUtils.getPic(mBean.getSmall_logo(), ivVip, m_Context, R.mipmap.ic_launcher);
                tvOverdueTime.setVisibility(View.VISIBLE);
                // If AppDate.timet throws, only the stack trace is printed. tvOverdueTime stays
                // visible but keeps whatever text it had before, possibly from a recycled row.
                try {
                    // Concatenating with "" turns the expiry value into the String that
                    // AppDate.timet takes.
                    tvOverdueTime.setText("会员到期时间：" + AppDate.timet(mBean.getVipover_time() + ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                tvOverdueTime.setVisibility(View.GONE);
                ivVip.setVisibility(View.GONE);
            }
            //昵称
            tvName.setText(mBean.getNickname() + "");
            tvPhone.setText(mBean.getMobile() + "");
            // Only is_sign 1 counts as signed up, shown in grey. Any other value, such as 0 or 2,
            // shows "not signed up" in red.
            if (mBean.getIs_sign() == 1) {
                tvRecord.setText("已报名");
                tvRecord.setTextColor(m_Context.getResources().getColor(R.color.color_666666));
            } else {
                tvRecord.setText("未报名");
                tvRecord.setTextColor(m_Context.getResources().getColor(R.color.color_FF4343));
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
        }
    }
}
