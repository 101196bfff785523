/*
 * Profile record with avatar, nickname, autograph and counts for like, follow, fans and video.
 */
package com.ixvera.ExamAssist.second.video.bean;

public class OtherInfoBean {

    private String avatar;
    private String nickname;
    private String autograph;
    private int like;
    private int follow;
    private int fans;
    private int video;
    /**
     * is_follow is the only mutable field, so a follow toggle can update it locally while the
     * counters stay as loaded.
     */
    private int is_follow;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAutograph() {
        return autograph;
    }

    public int getLike() {
        return like;
    }

    public int getFollow() {
        return follow;
    }

    public int getFans() {
        return fans;
    }

    public int getVideo() {
        return video;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
