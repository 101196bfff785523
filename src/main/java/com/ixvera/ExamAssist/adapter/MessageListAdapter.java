/*
 * Binds system messages into rows showing title, creation time and content, and forwards row taps
 * to the item click listener held by the base adapter. Each bind re-creates the click listener so
 * it captures the current position and message.
 */
package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.bean.resp.SystemMessageBean;

public class MessageListAdapter extends AFinalRecyclerViewAdapter<SystemMessageBean> {

    public MessageListAdapter(Context m_Context) {
        super(m_Context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MessageListViewHolder(m_Inflater.inflate(R.layout.item_system_message,parent,false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MessageListViewHolder) holder).setContent(position, getItem(position));

    }

    class MessageListViewHolder extends BaseRecyclerViewHolder{

        View rootView;
        TextView tvMessageTitle;
        TextView tvMessageInfo;
        TextView tvMessageTime;

        public MessageListViewHolder(View rootView) {
            super(rootView);

            this.rootView = rootView;
            tvMessageTitle = (TextView) rootView.findViewById(R.id.tv_message_title);
            tvMessageInfo = (TextView) rootView.findViewById(R.id.tv_message_info);
            tvMessageTime = (TextView) rootView.findViewById(R.id.tv_message_time);
        }

        public void setContent(final int position, final SystemMessageBean data){
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mOnItemClickListener != null){
                        // Passes the whole row view along with the bound position and message;
                        // nothing happens if no listener is set.
                        mOnItemClickListener.onItemClick(rootView,position, data);
                    }
                }
            });
            tvMessageTitle.setText(data.getTitle());
            // The creation time is shown as the bean returns it, with no formatting here.
            tvMessageTime.setText(data.getCreate_time());
            tvMessageInfo.setText(data.getContent());
        }
    }
}
