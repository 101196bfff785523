/*
 * Adds id, cid and num to the fields inherited from BrowseMemberBean, all read-only through
 * getters.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class MailListBean extends BrowseMemberBean {

    private int id;
    private int cid;
    private int num;

    public int getId() {
        return id;
    }

    public int getCid() {
        return cid;
    }

    public int getNum() {
        return num;
    }
}
