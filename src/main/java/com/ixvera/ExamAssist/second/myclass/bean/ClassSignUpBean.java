package com.ixvera.ExamAssist.second.myclass.bean;

public class ClassSignUpBean {

    private String avatar;
    private String nickname;
    private String mobile;
    private int user_level;
    private String small_logo;
    private long vipover_time;
    private int is_sign;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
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

    public int getIs_sign() {
        return is_sign;
    }
}
