/*
 * Read-only description of one live class: its owner id, title, cover, timing, teacher, price,
 * content text, two user-related flags and the stream key.
 */
package com.ixvera.ExamAssist.second.live.bean;

public class LiveDetailBean {

    private int user_id;
    private String title;
    private String thumb;
    private String start_time;
    private String class_duration;
    private String teacher;
    private String money;
    private String content;
    /**
     * is_user is an int while is_pay is a string, so callers must compare the two flags
     * differently.
     */
    private int is_user;
    private String is_pay;
    private String stream;

    public int getUser_id() {
        return user_id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getClass_duration() {
        return class_duration;
    }

    public String getTeacher() {
        return teacher;
    }

    public String getMoney() {
        return money;
    }

    public String getContent() {
        return content;
    }

    public int getIs_user() {
        return is_user;
    }

    public String getIs_pay() {
        return is_pay;
    }

    public String getStream() {
        return stream;
    }
}
