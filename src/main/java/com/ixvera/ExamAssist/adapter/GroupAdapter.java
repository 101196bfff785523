/*
 * Displays groups as rows on top of AFinalRecyclerViewAdapter. Each row is inflated from
 * item_my_student and shows the group image and group name. Taps on the row's root layout go to
 * the inherited mOnItemClickListener, together with the position and the group.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.GroupBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class GroupAdapter extends AFinalRecyclerViewAdapter<GroupBean> {
    public GroupAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // The parent is supplied without attaching, so the RecyclerView can add the row itself
        // with the right layout params.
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

        public MyStudentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setContent(final int position, final GroupBean data) {
            // m_Context is inherited from the base adapter. R.mipmap.ic_launcher is the
            // placeholder image.
            ImageUtils.getPic(data.getGroup_image(), civStudentAvatar, m_Context, R.mipmap.ic_launcher);
            tvStudentName.setText(data.getGroup_name());
            // The click is set on llytRootView, not itemView, so only taps that reach that layout
            // are reported.
            llytRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so taps are dropped while none is
                    // set.
                    if (null != mOnItemClickListener) {
                        mOnItemClickListener.onItemClick(v, position, data);
                    }
                }
            });
        }
    }

}
