// Stands in for the jiguang.chat UI module of the JMessage chat service (a small replacement).
package jiguang.chat.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

/**
 * 置顶会话按 extra 中记的置顶序号排序，先置顶的在前。
 */
public class SortTopConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(Long.parseLong(o1.getExtra()), Long.parseLong(o2.getExtra()));
    }
}
