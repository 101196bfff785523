// Stands in for the jiguang.chat UI module of the JMessage chat service (a small replacement).
package jiguang.chat.bean;

import java.io.Serializable;

/**
 * 群成员名单（服务端的群用户列表），随意图传给聊天页；替身聊天页不展示成员，故不取其中字段。
 */
public class ChatListBean implements Serializable {
}
