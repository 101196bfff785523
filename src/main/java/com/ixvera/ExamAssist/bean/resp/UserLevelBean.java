/*
 * Holds a single user level integer, as in the sample value 3, with plain accessors.
 */
package com.ixvera.ExamAssist.bean.resp;

public class UserLevelBean {
    /**
     * user_level : 3
     */

    private int user_level;

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }
}
