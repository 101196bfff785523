/*
 * Renders members as rows with avatar, optional membership badge and expiry time, major, name,
 * phone and recent login count. onCreateCustomerViewHolder inflates item_mail_list.
 * onBindCustomerViewHolder passes the item and its position to MailViewHolder.setContent, which
 * fills the row and wires the clicks. Tapping the phone text calls CallPhoneUtils.callPhone with
 * the row's mobile number. Tapping or long-pressing the row is forwarded to the adapter's shared
 * mOnItemClickListener when one is set.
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
import com.ixvera.ExamAssist.second.myclass.bean.MailListBean;
import com.ixvera.ExamAssist.utils.AppDate;
import com.ixvera.ExamAssist.utils.CallPhoneUtils;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class MailListAdapter extends AFinalRecyclerViewAdapter<MailListBean> {

    public MailListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MailViewHolder(m_Inflater.inflate(R.layout.item_mail_list,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MailViewHolder) holder).setContent(getItem(position),position);
    }

    protected class MailViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.iv_vip)
        CircleImageView ivVip;
        @BindView(R.id.tv_record)
        TextView tvRecord;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.rlyt_name)
        RelativeLayout rlytName;
        @BindView(R.id.tv_overdue_time)
        TextView tvOverdueTime;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        public MailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void setContent(MailListBean mBean, int position) {
            tvType.setVisibility(View.VISIBLE);
            // Major codes '1' and '2' map to fixed labels. Any other value is shown in its string
            // form, so a null major appears as the text 'null'.
            if("1".equals(mBean.getMajor())){
                tvType.setText("声乐");
            }else if("2".equals(mBean.getMajor())){
                tvType.setText("器乐");
            }else{
                tvType.setText(""+mBean.getMajor());
            }

            /**
             * 设置头像等
             */
            ImageUtils.getPic(mBean.getAvatar(), ivHeader, m_Context, R.mipmap.ic_launcher);
            // Only a user_level above zero shows the badge and expiry line; zero or below hides
            // both. Setting visibility in both branches matters because recycled rows keep the
            // previous item's visibility.
            if (mBean.getUser_level() > 0) {
                ivVip.setVisibility(View.VISIBLE);
                ImageUtils.getPic(mBean.getSmall_logo(), ivVip, m_Context, R.mipmap.ic_launcher);
//              会员过期时间处理
                tvOverdueTime.setVisibility(View.VISIBLE);
                // A failure in AppDate.timet is caught and printed, and the expiry text is left
                // unchanged for this bind.
                try {
                    tvOverdueTime.setText("会员到期时间："+AppDate.timet(mBean.getVipover_time()+""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ivVip.setVisibility(View.GONE);
//              会员变为过期隐藏时间
                tvOverdueTime.setVisibility(View.GONE);
            }
//          设置姓名等
            tvName.setText(""+mBean.getNickname());
            tvPhone.setText(""+mBean.getMobile());
            // The listener reads getMobile from the bean captured at bind time, so it dials the
            // number shown in this row.
            tvPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CallPhoneUtils.callPhone(m_Activity,mBean.getMobile());
                }
            });
            tvRecord.setText("近十日的登录次数："+mBean.getNum());
            // position is the value captured when the row was bound; callers receive that value
            // and the bean, not a fresh lookup.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v,position,mBean);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemLongClick(v,position,mBean);
                    }
                    // Returning true consumes the long press, so no ordinary click follows it,
                    // whether or not a listener is set.
                    return true;
                }
            });


        }
    }
}
