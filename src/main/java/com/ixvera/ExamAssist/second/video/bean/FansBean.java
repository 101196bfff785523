/*
 * Read-only row with uid, fuid, avatar and nickname; nothing here changes them once they are
 * populated.
 */
package com.ixvera.ExamAssist.second.video.bean;

/**
 * 粉丝/关注列表的一行：uid 关注了 fuid；头像和昵称是对方的
 */
public class FansBean {

    private int uid;
    private int fuid;
    private String avatar;
    private String nickname;

    public int getUid() {
        return uid;
    }

    public int getFuid() {
        return fuid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
