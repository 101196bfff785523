/*
 * Read-only holder for a user nickname and a gift name, with getters and no setters.
 */
package com.ixvera.ExamAssist.second.live.bean;

public class CTMessageBean {

    private String user_nickname;
    private String gift_name;

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getGift_name() {
        return gift_name;
    }
}
