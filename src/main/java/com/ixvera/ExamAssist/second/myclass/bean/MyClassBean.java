/*
 * Read-only group record with group_id, group_name, group_image, jiguangid and is_top.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class MyClassBean {

    private int group_id;
    private String group_name;
    private String group_image;
    /**
     * Held as long rather than int, so values beyond the int range are kept intact.
     */
    private long jiguangid;
    private int is_top;

    public int getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getGroup_image() {
        return group_image;
    }

    public long getJiguangid() {
        return jiguangid;
    }

    public int getIs_top() {
        return is_top;
    }
}
