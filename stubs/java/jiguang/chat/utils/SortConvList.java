// Stands in for the jiguang.chat UI module of the JMessage chat service (a small replacement).
package jiguang.chat.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 按最近消息时间排序，新的在前。
 */
public class SortConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(o2.getLastMsgDate(), o1.getLastMsgDate());
    }
}
