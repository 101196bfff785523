// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;

public class Conversation {
    private final ConversationType type;
    private final Object targetInfo;
    private final String targetAppKey;
    private final long createTime = System.currentTimeMillis();
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;
    private String extra = "";

    public Conversation(ConversationType type, Object targetInfo, String targetAppKey) {
        this.type = type;
        this.targetInfo = targetInfo;
        this.targetAppKey = targetAppKey;
    }

    // 未登录时返回 null
    public static Conversation createSingleConversation(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null) {
            return null;
        }
        return JMessageClient.openConversation(me.getUserName(), ConversationType.single, JMessageClient.user(userName), appKey);
    }

    public static Conversation createGroupConversation(long groupId) {
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null) {
            return null;
        }
        return JMessageClient.openConversation(me.getUserName(), ConversationType.group, JMessageClient.group(groupId), "");
    }

    public ConversationType getType() {
        return type;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public String getTargetId() {
        if (type == ConversationType.single) {
            return ((UserInfo) targetInfo).getUserName();
        }
        return String.valueOf(((GroupInfo) targetInfo).getGroupID());
    }

    public String getTitle() {
        if (type == ConversationType.single) {
            return ((UserInfo) targetInfo).getDisplayName();
        }
        GroupInfo group = (GroupInfo) targetInfo;
        return group.getGroupName() != null ? group.getGroupName() : String.valueOf(group.getGroupID());
    }

    public String getExtra() {
        return extra;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    // 清零即视为已读完
    public void setUnReadMessageCnt(int count) {
        unReadMsgCnt = count;
        if (count == 0) {
            for (Message message : messages) {
                message.haveRead = true;
            }
        }
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? createTime : latest.getCreateTime();
    }

    public String getLatestText() {
        Message latest = getLatestMessage();
        return latest == null ? "" : ((TextContent) latest.getContent()).getText();
    }

    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message createSendTextMessage(String text) {
        // The message is added as send_success before any send, while the real SDK starts it as
        // created and sets its status after sendMessage.
        Message message = new Message(this, new TextContent(text), JMessageClient.getMyInfo(),
                MessageDirect.send, MessageStatus.send_success);
        messages.add(message);
        return message;
    }

    // 对方发来的消息记入本会话，计一条未读
    public void receive(Message sent) {
        Message message = new Message(this, sent.getContent(), sent.getFromUser(),
                MessageDirect.receive, MessageStatus.receive_success);
        messages.add(message);
        sent.delivered = message;
        unReadMsgCnt++;
    }
}
