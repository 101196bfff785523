/*
 * Shows the users who have applied as RecyclerView rows on top of AFinalRecyclerViewAdapter. Each
 * row is inflated from item_applied_user through the inherited m_Inflater. On bind, the position
 * and the item returned by getItem are handed to the row's holder.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.temp.ExamAppliedUserItem;

/**
 * @Description 已报名用户列表
 * @ClassName ExamAppliedUserListAdapter
 */
public class ExamAppliedUserListAdapter extends AFinalRecyclerViewAdapter<ExamAppliedUserItem> {


    public ExamAppliedUserListAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without being added to it, which the RecyclerView does itself.
        return new ExamAppliedUserListViewHolder(m_Inflater.inflate(R.layout.item_applied_user, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ExamAppliedUserListViewHolder) holder).setContent(position, getItem(position));
    }

    public class ExamAppliedUserListViewHolder extends BaseRecyclerViewHolder {


        /**
         * Found by id in the constructor, not bound by annotation like the other holders.
         */
        private ImageView civUserAvatar;

        public ExamAppliedUserListViewHolder(View itemView) {
            super(itemView);

            civUserAvatar = (ImageView) itemView.findViewById(R.id.civ_user_avatar);
        }

        public void setContent(final int position, final ExamAppliedUserItem data) {

        }
    }
}
