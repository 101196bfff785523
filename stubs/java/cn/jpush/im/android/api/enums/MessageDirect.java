// Stands in for the JPush/JMessage push and chat messaging service SDK (in-process, in memory).
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
