/*
 * Read-only class summary holding a name, an image, an int admin field and a member count, exposed
 * through getters only.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class ClassDetailBean {

    private String group_name;
    private String group_image;
    private int group_admin;
    private int num;

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_image() {
        return group_image;
    }

    public int getGroup_admin() {
        return group_admin;
    }

    public int getNum() {
        return num;
    }
}
