package com.ixvera.ExamAssist.second.myclass.bean;

public class MailListBean {

    private int id;
    private int cid;
    private String avatar;
    private String nickname;
    private String mobile;
    private String major;
    private int user_level;
    private String small_logo;
    private long vipover_time;
    private int num;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMajor() {
        return major;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getSmall_logo() {
        return small_logo;
    }

    public long getVipover_time() {
        return vipover_time;
    }

    public int getNum() {
        return num;
    }
}
