package com.ixvera.ExamAssist.second.myclass.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.myclass.bean.MyClassBean;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import jiguang.chat.utils.TimeFormat;

public class MyClassAdapter extends AFinalRecyclerViewAdapter<MyClassBean> {

    public MyClassAdapter(Activity m_Activity) {
        super(m_Activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyClassViewHolder(m_Inflater.inflate(R.layout.item_my_class, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MyClassViewHolder) holder).setContent(getItem(position), position);

    }

    protected class MyClassViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_unread)
        ImageView ivUnread;
        @BindView(R.id.llyt_name)
        LinearLayout llytName;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.llyt_bg)
        LinearLayout llytBg;
        @BindView(R.id.iv_black)
        ImageView ivBlack;

        public MyClassViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

        private void setContent(final MyClassBean mBean, final int position) {
            // Views are recycled, so every branch below sets each view's state; skipping one would
            // leak the previous row's image, text or visibility.
            ImageUtils.getPic(mBean.getGroup_image(), ivHeader, m_Context, R.mipmap.ic_launcher);
            tvName.setText(mBean.getGroup_name() + "");
            // Only is_top equal to 0 counts as not pinned; any other value gets the grey
            // background.
            if (mBean.getIs_top() == 0) {
                llytBg.setBackgroundResource(R.color.white);
            } else {
                llytBg.setBackgroundResource(R.color.color_F5F5F5);
            }
            // The row is linked to its chat by the jiguangid; a null result means no local
            // conversation exists yet.
            Conversation groupConversation = JMessageClient.getGroupConversation(mBean.getJiguangid());
            if (groupConversation != null) {
                TimeFormat timeFormat = new TimeFormat(m_Context, groupConversation.getLastMsgDate());
                tvContent.setText(groupConversation.getLatestText() + "");
                tvTime.setText(timeFormat.getTime() + "");
                if (groupConversation.getUnReadMsgCnt() == 0) {
                    ivUnread.setVisibility(View.GONE);
                } else {
                    ivUnread.setVisibility(View.VISIBLE);
                }
                // The cast assumes a group conversation always carries GroupInfo as its target.
                GroupInfo groupInfo = (GroupInfo) groupConversation.getTargetInfo();
                // Only a no-disturb value of exactly 1 shows the icon.
                if (groupInfo.getNoDisturb() == 1) {
                    ivBlack.setVisibility(View.VISIBLE);
                } else {
                    ivBlack.setVisibility(View.GONE);
                }
            } else {
                ivUnread.setVisibility(View.GONE);
                tvContent.setText("");
                tvTime.setText("");
            }
            // Listeners are re-set on each bind so the captured position and bean match the
            // current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, mBean);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemLongClick(v, position, mBean);
                    }
                    // Returning false leaves the long press unconsumed, so the normal click may
                    // still follow.
                    return false;
                }
            });
        }
    }
}
