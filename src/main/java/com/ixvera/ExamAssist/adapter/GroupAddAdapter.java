/*
 * Lists groups the user can join on top of AFinalRecyclerViewAdapter. Each row shows the group's
 * image and name, plus an add button whose visibility follows the group's status. A tap on that
 * button goes to the registered GroupAddListener with the row's position and group. The listener
 * is read at tap time, so it can be set before or after rows are bound.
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
import com.ixvera.ExamAssist.bean.resp.GroupBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

public class GroupAddAdapter extends AFinalRecyclerViewAdapter<GroupBean> {
    public GroupAddAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new GroupAddViewHolder(m_Inflater.inflate(R.layout.item_group_add, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((GroupAddViewHolder) holder).setContent(position, getItem(position));
    }

    public class GroupAddViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.civ_avatar)
        CircleImageView civAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_btn_add)
        ImageView ivBtnAdd;
        @BindView(R.id.llyt_root_view)
        LinearLayout llytRootView;

        public GroupAddViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Called for every bind, including recycled rows, so each value set here overwrites what
         * the previous item left.
         */
        public void setContent(final int position, final GroupBean data) {
            ImageUtils.getPic(data.getGroup_image(), civAvatar, m_Context, R.mipmap.ic_launcher);
            tvName.setText(data.getGroup_name());
            // Only the add button reacts to taps. The row itself has no listener in this adapter.
            ivBtnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAddClick(position, data);
                    }
                }
            });
            // Status 1 hides the button and 0 shows it. Any other status leaves the visibility
            // from the row's previous bind, for example a recycled row that hid the button for a
            // status-1 group keeps it hidden.
            if (data.getStatus() == 1) {
                ivBtnAdd.setVisibility(View.GONE);
            } else if (data.getStatus() == 0) {
                ivBtnAdd.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Null until setListener is called; button taps do nothing while it is null.
     */
    private GroupAddListener mListener;

    public void setListener(GroupAddListener listener) {
        mListener = listener;
    }

    /**
     * Receives the position and group of the row whose add button was tapped.
     */
    public interface GroupAddListener {
        void onAddClick(int position, GroupBean data);
    }
}
