/*
 * Lists users as rows with an avatar, a nickname and an optional badge image, and passes a row tap
 * to the item click listener held by the base adapter. Each bind loads the images by URL into the
 * row's views and sets a new click handler for that row's position and user.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.UserInfoBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class ContactsAdapter extends AFinalRecyclerViewAdapter<UserInfoBean> {

    public ContactsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyStudentViewHolder(m_Inflater.inflate(R.layout.item_my_student, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MyStudentViewHolder) holder).setContent(position, getItem(position));
    }

    public class MyStudentViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.civ_student_avatar)
        CircleImageView civStudentAvatar;
        @BindView(R.id.tv_student_name)
        TextView tvStudentName;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;
        @BindView(R.id.iv_logo)
        ImageView ivLogo;

        public MyStudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final UserInfoBean userInfoBean) {
            // Loads the avatar, with ic_launcher given as the fallback image.
            ImageUtils.getPic(userInfoBean.getAvatar(), civStudentAvatar, m_Context, R.mipmap.ic_launcher);
            tvStudentName.setText(userInfoBean.getNickname());

            // The badge view is shown only when the user's vip icon is non-null and hidden
            // otherwise, so a reused row never keeps the previous user's badge.
            if ( userInfoBean.getUser_vip().getIcon()!= null){
                ImageUtils.getPic(userInfoBean.getUser_vip().getIcon(), ivLogo, m_Context, R.mipmap.ic_launcher);
                ivLogo.setVisibility(View.VISIBLE);
            }else {
                ivLogo.setVisibility(View.GONE);
            }

            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null)
                        mOnItemClickListener.onItemClick(view, position, userInfoBean);
                }
            });
        }

    }
}
