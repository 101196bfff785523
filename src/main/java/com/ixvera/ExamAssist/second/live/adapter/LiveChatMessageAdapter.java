/*
 * Displays SocketResponseHeaderBean items as rows of colored text in a RecyclerView, using the
 * inherited inflater and getItem. onCreateCustomerViewHolder inflates one row layout per holder.
 * onBindCustomerViewHolder passes the item at the position to the holder's setContent. setContent
 * picks the text and color from the method, msgtype and action strings of the first message entry.
 */
package com.ixvera.ExamAssist.second.live.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.ExamAssist.R;
import com.ixvera.ExamAssist.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.ExamAssist.adapter.BaseRecyclerViewHolder;
import com.ixvera.ExamAssist.second.live.bean.CTMessageBean;
import com.ixvera.ExamAssist.second.live.bean.SocketResponseBodyBean;
import com.ixvera.ExamAssist.second.live.bean.SocketResponseHeaderBean;
import com.ixvera.commoncore.utils.JSONUtils;

public class LiveChatMessageAdapter extends AFinalRecyclerViewAdapter<SocketResponseHeaderBean> {
    /**
     * Stored by setOnButtonClickListener; it stays null until a caller sets it.
     */
    private OnButtonClickListener onButtonClickListener;

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public LiveChatMessageAdapter(Activity context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing viewGroup still
        // lets the row's layout params be resolved against the parent.
        return new MyViewHolder(m_Inflater.inflate(R.layout.item_live_chat_message, viewGroup, false));
    }

    /**
     * The cast relies on onCreateCustomerViewHolder returning a MyViewHolder for every viewType,
     * which it does.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((MyViewHolder) holder).setContent(getItem(position), position);
    }

    public class MyViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.rlyt_message)
        RelativeLayout rlytMessage;

        public MyViewHolder(View convertView) {
            super(convertView);
            // Fills tvMessageContent and rlytMessage by id from the row view before any setContent
            // call uses them.
            ButterKnife.bind(this, convertView);
        }

        /**
         * Expects getMsg() to be non-empty, or get(0) throws. When no branch matches, the text is
         * left empty.
         */
        private void setContent(SocketResponseHeaderBean bean, int position) {
            // Holders are reused for other positions, so the old text is cleared first. Without
            // this, a message matching no branch would show the previous row's text.
            tvMessageContent.setText("");
            // Only element 0 of getMsg() is read. Each comparison puts the constant first, so a
            // null _method_, msgtype or action just fails that test instead of throwing. For
            // example, _method_ SendMsg with msgtype 2 gives uname, a colon and ct in white.
            if ("SendMsg".equals(bean.getMsg().get(0).get_method_())) {//普通消息
                if ("2".equals(bean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(bean.getMsg().get(0).getUname() + ": " + bean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#ffffff"));
                } else if ("0".equals(bean.getMsg().get(0).getMsgtype())) {//有人进入直播间
                    // For msgtype 0, ct holds JSON that is parsed into CTMessageBean only to take
                    // user_nickname, which is followed by the text_user_enter_room string.
                    CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(bean.getMsg().get(0).getCt(), CTMessageBean.class);
                    tvMessageContent.setText(ctMessageBean.getUser_nickname() + tvMessageContent.getContext().getString(R.string.text_user_enter_room));
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }
            } else if ("SystemNot".equals(bean.getMsg().get(0).get_method_())) {//系统消息
                tvMessageContent.setText(tvMessageContent.getContext().getString(R.string.text_system_msg_1) + bean.getMsg().get(0).getCt());
                tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
            } else if ("SendGift".equals(bean.getMsg().get(0).get_method_())) {//发送了礼物
                // Gift messages also carry JSON in ct; the row joins uname, a fixed literal and
                // the parsed gift_name.
                CTMessageBean ctMessageBean = JSONUtils.jsonString2Bean(bean.getMsg().get(0).getCt(), CTMessageBean.class);
                tvMessageContent.setText(bean.getMsg().get(0).getUname() + "发送了一个" + ctMessageBean.getGift_name());
                tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
            } else if ("SendRedEnvelopes".equals(bean.getMsg().get(0).get_method_())) {//红包信息
                // A red-envelope message is shown only for the action and msgtype pairs 81/2 and
                // 80/1; any other pair leaves the row empty.
                if ("81".equals(bean.getMsg().get(0).getAction()) && "2".equals(bean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(bean.getMsg().get(0).getUname() + "：" + bean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                } else if ("80".equals(bean.getMsg().get(0).getAction()) && "1".equals(bean.getMsg().get(0).getMsgtype())) {//主播发送红包
                    tvMessageContent.setText("主播发送了一个红包");
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }
            } else if ("ShutUpUser".equals(bean.getMsg().get(0).get_method_())) {//禁言
                // Shown only when action is 1 and msgtype is 4; it uses the same text_system_msg_1
                // prefix as the SystemNot branch.
                if ("1".equals(bean.getMsg().get(0).getAction()) && "4".equals(bean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(tvMessageContent.getContext().getString(R.string.text_system_msg_1)
                            + bean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }
            } else if ("KickUser".equals(bean.getMsg().get(0).get_method_())) {//踢人消息
                // Requires action 2 with msgtype 4, then shows uname and ct separated by a plain
                // colon.
                if ("2".equals(bean.getMsg().get(0).getAction()) && "4".equals(bean.getMsg().get(0).getMsgtype())) {
                    tvMessageContent.setText(bean.getMsg().get(0).getUname() + ":" + bean.getMsg().get(0).getCt());
                    tvMessageContent.setTextColor(Color.parseColor("#D59CFF"));
                }
            }
        }
    }

    /**
     * Each callback receives the bound item together with its adapter position.
     */
    public interface OnButtonClickListener {
        void onClickJinYan(SocketResponseHeaderBean bean, int position);

        void onClickLaHei(SocketResponseHeaderBean bean, int position);

        void onClickSetManager(SocketResponseHeaderBean bean, int position);

        void onClickUserMain(SocketResponseHeaderBean bean, int position);
    }
}
