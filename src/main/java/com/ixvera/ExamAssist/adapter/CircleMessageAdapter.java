package com.ixvera.ExamAssist.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.ixvera.ExamAssist.R;
import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;

import jiguang.chat.utils.TimeFormat;

/**
 * Lists chat conversations with badge, avatar, time and a preview of the latest message.
 */
public class CircleMessageAdapter extends AFinalRecyclerViewAdapter<Conversation> {

    public CircleMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new CircleMessageViewHolder(m_Inflater.inflate(R.layout.item_circle_message, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        CircleMessageViewHolder vh = (CircleMessageViewHolder) holder;
        vh.setContent(position, getItem(position));
    }

    class CircleMessageViewHolder extends BaseRecyclerViewHolder {

        View rootView;
        CircleImageView civMessageAvatar;
        TextView tvMessageTitle;
        TextView tvMessageInfo;
        TextView tvMessageTime;
        TextView tvUnread;
        ImageView ivLogo, ivTeacher;
        ImageView ivBlack;

        public CircleMessageViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            civMessageAvatar = (CircleImageView) itemView.findViewById(R.id.civ_message_avatar);
            tvMessageTitle = (TextView) itemView.findViewById(R.id.tv_message_title);
            tvMessageInfo = (TextView) itemView.findViewById(R.id.tv_message_info);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
            tvUnread = (TextView) itemView.findViewById(R.id.tv_unread);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            ivTeacher = itemView.findViewById(R.id.iv_teacher);
            ivBlack = itemView.findViewById(R.id.iv_black);

        }

        /**
         * Every visibility is set in each branch because recycled rows keep earlier rows' state.
         */
        public void setContent(final int position, Conversation data) {
            //设置 角标
            if (data.getUnReadMsgCnt() > 0 && data.getUnReadMsgCnt() <= 99) {
                tvUnread.setVisibility(View.VISIBLE);
                tvUnread.setText(data.getUnReadMsgCnt() + "");
            } else if (data.getUnReadMsgCnt() > 99) {
                tvUnread.setVisibility(View.VISIBLE);
                tvUnread.setText("99+");
            } else {
                tvUnread.setVisibility(View.GONE);
            }
            //设置消息展示
            Message latestMessage = data.getLatestMessage();
            // A conversation without messages gets blank time and preview; the title and avatar
            // are left untouched.
            if (latestMessage != null) {
                TimeFormat timeFormat = new TimeFormat(m_Context, latestMessage.getCreateTime());
                tvMessageTime.setText(timeFormat.getTime());
                tvMessageTitle.setText(data.getTitle());
                //设置头像
                if (data.getType().equals(ConversationType.single)) {
                    ivBlack.setVisibility(View.GONE);
                    UserInfo userInfo = (UserInfo) data.getTargetInfo();
                    if (userInfo != null) {
                        // The avatar arrives in a callback; status 0 means success, anything else
                        // falls back to the launcher icon.
                        userInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                            @Override
                            public void gotResult(int status, String desc, Bitmap bitmap) {
                                if (status == 0) {
                                    civMessageAvatar.setImageBitmap(bitmap);
                                } else {
                                    civMessageAvatar.setImageResource(R.mipmap.ic_launcher);
                                }
                            }
                        });
                        // Address and region values are used as image sources for the two badge
                        // icons; null or empty hides them.
                        if (userInfo.getAddress() != null && !"".equals(userInfo.getAddress())) {
                            ivLogo.setVisibility(View.VISIBLE);
                            ImageUtils.getPic(userInfo.getAddress(), ivLogo, m_Context, R.mipmap.zhanwei);
                        } else {
                            ivLogo.setVisibility(View.GONE);
                        }

                        if (userInfo.getRegion() != null && !"".equals(userInfo.getRegion())) {
                            ivTeacher.setVisibility(View.VISIBLE);
                            ImageUtils.getPic(userInfo.getRegion(), ivTeacher, m_Context, R.mipmap.renzheng_teacher);
                        } else {
                            ivTeacher.setVisibility(View.GONE);
                        }
                    } else {
                        civMessageAvatar.setImageResource(R.mipmap.ic_launcher);
                    }
                } else if (data.getType().equals(ConversationType.group)) {
                    ivLogo.setVisibility(View.GONE);
                    ivTeacher.setVisibility(View.GONE);
                    GroupInfo groupInfo = (GroupInfo) data.getTargetInfo();
                    // The do-not-disturb icon shows only when the group's flag equals 1.
                    if (groupInfo != null && groupInfo.getNoDisturb() == 1) {
                        ivBlack.setVisibility(View.VISIBLE);
                    } else {
                        ivBlack.setVisibility(View.GONE);
                    }
                    if (groupInfo != null) {
                        groupInfo.getAvatarBitmap(new GetAvatarBitmapCallback() {
                            @Override
                            public void gotResult(int status, String desc, Bitmap bitmap) {
                                if (status == 0) {
                                    civMessageAvatar.setImageBitmap(bitmap);
                                } else {
                                    civMessageAvatar.setImageResource(R.mipmap.ic_launcher);
                                }
                            }
                        });
                    } else {
                        civMessageAvatar.setImageResource(R.mipmap.ic_launcher);
                    }
                }
                String latestText;
                // 根据消息类型设置最新消息文本
                switch (latestMessage.getContentType()) {
                    // Non-text content types are shown as a fixed label; anything unlisted is cast
                    // to TextContent.
                    case prompt:
                        latestText = ((PromptContent) latestMessage.getContent()).getPromptText();
                        break;
                    case eventNotification:
                        latestText = m_Context.getString(R.string.group_notification);
                        break;
                    case custom:
                        Boolean isBlackListHint =
                                ((CustomContent) latestMessage.getContent()).getBooleanValue("blackList");
                        // The flag is a boxed Boolean, so null is checked before unboxing.
                        if (isBlackListHint != null && isBlackListHint) {
                            latestText = m_Context.getString(R.string.jmui_server_803008);
                        } else {
                            latestText = m_Context.getString(R.string.type_custom);
                        }
                        break;
                    case image:
                        latestText = m_Context.getString(R.string.type_picture);
                        break;
                    case voice:
                        latestText = m_Context.getString(R.string.type_voice);
                        break;
                    case location:
                        latestText = m_Context.getString(R.string.type_location);
                        break;
                    case file:
                        // A file with a "video" extra is labelled as a short video, otherwise as a
                        // plain file.
                        String path = latestMessage.getContent().getStringExtra("video");
                        if (!TextUtils.isEmpty(path)) {
                            latestText = m_Context.getString(R.string.type_smallvideo);
                        } else {
                            latestText = m_Context.getString(R.string.type_file);
                        }
                        break;
                    case video:
                        latestText = m_Context.getString(R.string.type_video);
                        break;
                    default:
                        latestText = ((TextContent) latestMessage.getContent()).getText();
                        break;
                }

                //设置会话内容
                MessageContent content = latestMessage.getContent();
                // In groups the sender's name is prefixed, except for prompts, own messages and
                // the member-change notice.
                if (latestMessage.getTargetType() == ConversationType.group
                        && !latestText.equals("[群成员变动]")) {
                    UserInfo fromUser = latestMessage.getFromUser();
                    String fromUserDisplayName = fromUser.getDisplayName();
                    if (content.getContentType() == ContentType.prompt) {
                        tvMessageInfo.setText(latestText);
                    } else if (fromUser.getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                        tvMessageInfo.setText(latestText);
                    } else {
                        tvMessageInfo.setText(fromUserDisplayName + ": " + latestText);
                    }
                } else {
                    // An unreceipt count of 0 means every recipient has read it.
                    if (latestMessage.getUnreceiptCnt() == 0) {
                        // The read/unread marks apply only to prompt-free single chats sent by me
                        // to someone else.
                        if (latestMessage.getTargetType().equals(ConversationType.single)
                                && latestMessage.getDirect().equals(MessageDirect.send)
                                && !latestMessage.getContentType().equals(ContentType.prompt)
                                && !((UserInfo) latestMessage.getTargetInfo()).getUserName()
                                .equals(JMessageClient.getMyInfo().getUserName())) {
                            // A failed send gets no read mark.
                            if (latestMessage.getStatus() == MessageStatus.send_fail) {
                                tvMessageInfo.setText(latestText);
                            } else {
                                tvMessageInfo.setText("[已读]" + latestText);
                            }
                        } else {
                            tvMessageInfo.setText(latestText);
                        }
                    } else {
                        if (latestMessage.getTargetType().equals(ConversationType.single)
                                && latestMessage.getDirect().equals(MessageDirect.send)
                                && !latestMessage.getContentType().equals(ContentType.prompt)
                                && !((UserInfo) latestMessage.getTargetInfo()).getUserName()
                                .equals(JMessageClient.getMyInfo().getUserName())) {
                            String string = "[未读]" + latestText;
                            SpannableStringBuilder spannable = new SpannableStringBuilder(string);
                            // Colours characters 0 to 4, which covers exactly the four-character
                            // "[未读]" prefix.
                            spannable.setSpan(new ForegroundColorSpan(m_Context.getResources().getColor(R.color.line_normal)), 0, 4,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvMessageInfo.setText(spannable);

                        } else {
                            tvMessageInfo.setText(latestText);
                        }
                    }
                }

            } else {
                tvMessageTime.setText("");
                tvMessageInfo.setText("");
            }

            //设置点击监听
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unread count is cleared and the list redrawn only when a listener is
                    // set, before it is told of the tap.
                    if (mOnItemClickListener != null) {
                        data.setUnReadMessageCnt(0);
                        notifyDataSetChanged();
                        mOnItemClickListener.onItemClick(rootView, position, data);
                    }
                }
            });
        }
    }
}
