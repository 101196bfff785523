package com.ixvera.ExamAssist.bean.resp;

/**
 * One student entry shown by avatar and nickname, both read-only strings.
 */
public class GetMyStudentBean {

    private String avatar;
    private String nickname;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }
}
