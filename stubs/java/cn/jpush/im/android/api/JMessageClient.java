// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * 账号、群组、各账号的会话与消息都记在内存里；回调和事件都在主线程上送出。
 */
public class JMessageClient {
    private static final int NOT_FOUND = 898002;
    private static final int WRONG_PASSWORD = 801004;
    private static final int NOT_LOGGED_IN = 871300;

    private static final Map<String, String> sPasswords = new HashMap<>();
    private static final Map<String, UserInfo> sUsers = new HashMap<>();
    private static final Map<Long, GroupInfo> sGroups = new HashMap<>();
    private static final Map<String, List<Conversation>> sConversations = new HashMap<>();
    private static final List<Object> sReceivers = new ArrayList<>();
    private static UserInfo sMyInfo;
    private static Function<Long, List<String>> sGroupMembers = groupId -> Collections.emptyList();

    // 账号由应用服务端开设，这里在首次登录时记下密码
    public static void login(String userName, String password, BasicCallback callback) {
        // An account that was never seen is created here with this password, while the real SDK
        // refuses to log in users that were never registered.
        if (!sPasswords.containsKey(userName)) {
            sPasswords.put(userName, password);
        } else if (!TextUtils.equals(sPasswords.get(userName), password)) {
            result(callback, WRONG_PASSWORD, "invalid password");
            return;
        }
        sMyInfo = user(userName);
        result(callback, 0, "Success");
    }

    public static void logout() {
        sMyInfo = null;
    }

    public static UserInfo getMyInfo() {
        return sMyInfo;
    }

    // 只有昵称一项可改
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (sMyInfo == null) {
            result(callback, NOT_LOGGED_IN, "not logged in");
            return;
        }
        // The field argument is ignored and only the nickname is copied, while the real SDK
        // updates the named field on the server.
        sMyInfo.setNickname(info.getNickname());
        result(callback, 0, "Success");
    }

    public static void getUserInfo(String userName, final GetUserInfoCallback callback) {
        // Only users made by login or user() exist here, while the real SDK looks users up on the
        // server.
        final UserInfo info = sUsers.get(userName);
        post(() -> callback.gotResult(info != null ? 0 : NOT_FOUND, info != null ? "Success" : "user not exist", info));
    }

    public static void getGroupInfo(long groupId, final GetGroupInfoCallback callback) {
        final GroupInfo info = sGroups.get(groupId);
        post(() -> callback.gotResult(info != null ? 0 : NOT_FOUND, info != null ? "Success" : "group not exist", info));
    }

    public static void exitGroup(long groupId, BasicCallback callback) {
        // This drops the group for everyone, so later getGroupInfo calls give NOT_FOUND, while the
        // real call only takes the current user out of the group.
        boolean found = sGroups.remove(groupId) != null;
        result(callback, found ? 0 : NOT_FOUND, found ? "Success" : "group not exist");
    }

    // 未登录时返回 null；返回的是副本
    public static List<Conversation> getConversationList() {
        return sMyInfo == null ? null : new ArrayList<>(mine());
    }

    public static Conversation getGroupConversation(long groupId) {
        for (Conversation conv : mine()) {
            if (conv.getType() == ConversationType.group && ((GroupInfo) conv.getTargetInfo()).getGroupID() == groupId) {
                return conv;
            }
        }
        return null;
    }

    public static boolean deleteGroupConversation(long groupId) {
        Conversation conv = getGroupConversation(groupId);
        return conv != null && mine().remove(conv);
    }

    // 单聊发给别人时，对方名下的会话也收到一份；群聊发给群里其他每个成员
    public static void sendMessage(Message message) {
        if (message.getTargetType() == ConversationType.single && message.getTargetInfo() != message.getFromUser()) {
            UserInfo target = (UserInfo) message.getTargetInfo();
            openConversation(target.getUserName(), ConversationType.single, message.getFromUser(), "").receive(message);
        } else if (message.getTargetType() == ConversationType.group) {
            for (String member : sGroupMembers.apply(((GroupInfo) message.getTargetInfo()).getGroupID())) {
                if (!member.equals(message.getFromUser().getUserName())) {
                    openConversation(member, ConversationType.group, message.getTargetInfo(), "").receive(message);
                }
            }
        }
        // Every receiver registered in this process gets the event, including the sender's own.
        // Both onEvent and onEventMainThread run on the main thread here, while the real SDK calls
        // onEvent on a background thread.
        MessageEvent event = new MessageEvent(message);
        for (Object receiver : new ArrayList<>(sReceivers)) {
            for (Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    post(() -> invoke(method, receiver, event));
                }
            }
        }
    }

    public static void registerEventReceiver(Object receiver) {
        if (!sReceivers.contains(receiver)) {
            sReceivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        sReceivers.remove(receiver);
    }

    // 群成员由应用的服务端掌握（真服务端经极光的接口建群、加人）；后端替身在此告诉本替身怎么查
    public static void setGroupMembers(Function<Long, List<String>> members) {
        sGroupMembers = members;
    }

    // 以下供会话模型使用：取得或开设账号、群组，取得或开设某账号名下的会话
    public static UserInfo user(String userName) {
        UserInfo info = sUsers.get(userName);
        if (info == null) {
            info = new UserInfo(userName);
            sUsers.put(userName, info);
        }
        return info;
    }

    public static GroupInfo group(long groupId) {
        GroupInfo info = sGroups.get(groupId);
        if (info == null) {
            info = new GroupInfo(groupId);
            sGroups.put(groupId, info);
        }
        return info;
    }

    public static Conversation openConversation(String owner, ConversationType type, Object targetInfo, String appKey) {
        List<Conversation> list = sConversations.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            sConversations.put(owner, list);
        }
        for (Conversation conv : list) {
            if (conv.getTargetInfo() == targetInfo) {
                return conv;
            }
        }
        Conversation conv = new Conversation(type, targetInfo, appKey);
        list.add(conv);
        return conv;
    }

    private static List<Conversation> mine() {
        if (sMyInfo == null) {
            return Collections.emptyList();
        }
        List<Conversation> list = sConversations.get(sMyInfo.getUserName());
        return list != null ? list : Collections.<Conversation>emptyList();
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }

    private static void result(final BasicCallback callback, final int code, final String desc) {
        post(() -> callback.gotResult(code, desc));
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
