/*
 * Read-only record with id, admin_id, title, image, type, exam_type and is_open; the int flags are
 * returned as stored, and no code here interprets their values.
 */
package com.ixvera.ExamAssist.second.myclass.bean;

public class MockExamBean {

    private int id;
    private int admin_id;
    private String title;
    private String image;
    private int type;
    private int exam_type;
    private int is_open;

    public int getId() {
        return id;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public int getExam_type() {
        return exam_type;
    }

    public int getIs_open() {
        return is_open;
    }
}
