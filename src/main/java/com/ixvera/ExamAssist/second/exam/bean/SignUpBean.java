/*
 * Read-only holder of an id, a user name, a time text and a major, where major 1 means voice and
 * any other value means an instrument.
 */
package com.ixvera.ExamAssist.second.exam.bean;

public class SignUpBean {

    private int id;
    private String user_name;
    private String time;
    private int major;//1声乐 其他器乐

    public int getId() {
        return id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTime() {
        return time;
    }

    public int getMajor() {
        return major;
    }
}
