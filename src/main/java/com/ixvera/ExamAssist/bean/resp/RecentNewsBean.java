package com.ixvera.ExamAssist.bean.resp;

/**
 * Recent news entry with an id, nickname and content text; create_time is a numeric long, unlike
 * the string times in most of these beans.
 */
public class RecentNewsBean {

    private int id;
    private String nickname;
    private String content;
    private long create_time;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
