// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Message {
    private final Conversation conversation;
    private final MessageContent content;
    private final UserInfo fromUser;
    private final MessageDirect direct;
    private final MessageStatus status;
    private final long createTime = System.currentTimeMillis();
    // 送到对方的那一份；对方读过即算回执
    Message delivered;
    boolean haveRead;

    Message(Conversation conversation, MessageContent content, UserInfo fromUser, MessageDirect direct, MessageStatus status) {
        this.conversation = conversation;
        this.content = content;
        this.fromUser = fromUser;
        this.direct = direct;
        this.status = status;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public MessageStatus getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    // 尚未读到这条消息的人数
    public int getUnreceiptCnt() {
        // Each group delivery overwrites delivered, so only the last member's copy is tracked and
        // the count is at most 1, unlike the real per-member count.
        return delivered != null && !delivered.haveRead ? 1 : 0;
    }
}
