/*
 * Read-only member record with id, avatar, small_logo, nickname, address and mobile.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

import java.io.Serializable;

/**
 * Serializable so a whole instance can go into a Bundle or Intent extra; every field is a String
 * or int, which serialize with no extra work.
 */
public class SearchMemberBean implements Serializable {

    private int id;
    private String avatar;
    private String small_logo;
    private String nickname;
    private String address;
    private String mobile;

    public int getId() {
        return id;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSmall_logo() {
        return small_logo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }
}
