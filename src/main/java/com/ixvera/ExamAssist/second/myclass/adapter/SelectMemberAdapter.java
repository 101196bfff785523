/*
 * A RecyclerView adapter that lists SelectMemberBean members for selection. Each row is inflated
 * from item_select_member and its views are bound with ButterKnife. setContent then fills the type
 * label, the selected or unselected icon, the avatar, an optional VIP badge, and the name and
 * phone. A row click is handed, with its position and bean, to the mOnItemClickListener inherited
 * from the base adapter. The bean's select flag only picks the icon here, so whoever changes it
 * must also refresh the row.
 */
package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.SelectMemberBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class SelectMemberAdapter extends AFinalRecyclerViewAdapter<SelectMemberBean> {

    public SelectMemberAdapter(Activity m_Activity) {
        super(m_Activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(m_Inflater.inflate(R.layout.item_select_member, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MemberViewHolder) holder).setContent(getItem(position), position);

    }

    protected class MemberViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.iv_vip)
        CircleImageView ivVip;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rlyt_name)
        RelativeLayout rlytName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void setContent(final SelectMemberBean mBean, final int position) {
            // Set to visible on every bind so a recycled row shows the type label whatever state
            // it had before.
            tvType.setVisibility(View.VISIBLE);
            // "1".equals avoids a null pointer if the major is null. "1" shows the fixed vocal
            // label and "2" the instrumental one. Any other value is shown as is, e.g. "3" shows
            // "3" and a null major shows "null".
            if ("1".equals(mBean.getMajor())) {
                tvType.setText("声乐");
            } else if ("2".equals(mBean.getMajor())) {
                tvType.setText("器乐");
            } else {
                tvType.setText("" + mBean.getMajor());
            }
            if (mBean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.ic_exam_member_select);
            } else {
                ivSelect.setImageResource(R.mipmap.ic_create_exam_no);
            }
            // The app launcher icon is the placeholder for the avatar and also for the VIP logo
            // below.
            ImageUtils.getPic(mBean.getAvatar(), ivHeader, m_Context, R.mipmap.ic_launcher);
            // Only a level above zero shows the badge; zero or a negative level hides it with
            // GONE, so it takes no space.
            if (mBean.getUser_level() > 0) {
                ivVip.setVisibility(View.VISIBLE);
                ImageUtils.getPic(mBean.getSmall_logo(), ivVip, m_Context, R.mipmap.ic_launcher);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            // Adding "" turns a null nickname or mobile into the text "null" instead of throwing.
            tvName.setText(mBean.getNickname() + "");
            tvPhone.setText(mBean.getMobile() + "");
            // Replaced on each bind, so the listener gets the position and bean of the row's
            // latest binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
        }
    }
}
