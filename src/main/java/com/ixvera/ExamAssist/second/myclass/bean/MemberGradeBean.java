/*
 * Read-only record with an integer id and type plus a title, exposed through getters only.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class MemberGradeBean {

    private int id;
    private String title;
    private int type;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }
}
