/*
 * Read-only reply of a successful login: the user's id, an access token, display and contact text,
 * user_type and user_level, and the easemob and user_log strings. It only carries these values and
 * stores nothing itself; requests read their token from the preference provider instead.
 */
package com.ixvera.ExamAssist.bean.resp;

public class UserLoginSucBean {

    private int id;
    private String access_token;
    private String nickname;
    private String mobile;
    private String avatar;
    private String easemob;
    private int user_type;
    private int user_level;
    private String user_log;

    public int getId() {
        return id;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEasemob() {
        return easemob;
    }

    public int getUser_type() {
        return user_type;
    }

    public int getUser_level() {
        return user_level;
    }

    public String getUser_log() {
        return user_log;
    }
}
