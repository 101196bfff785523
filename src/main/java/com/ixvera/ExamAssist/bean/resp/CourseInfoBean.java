/*
 * Holds the detail of one course: the same exam fields as CourseBean, plus a list of MediaBean
 * entries in place of a single media string. It is a plain data holder: setters store values as
 * given and getters return them unchanged.
 */
package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

public class CourseInfoBean {
    private int eid;
    private int aid;
    /**
     * There is no range check, so any int is kept as is.
     */
    private int is_piano;//是否有钢琴 1是 0否
    private String exam_title;
    private int exam_sort;
    private int exam_recycle;
    private int exam_create_time;
    private int exam_update_time;
    /**
     * Stored by reference, so getMedia returns the same list passed to setMedia and a caller's
     * changes to it show through; it stays null until set.
     */
    private List<MediaBean> media;

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getIs_piano() {
        return is_piano;
    }

    public void setIs_piano(int is_piano) {
        this.is_piano = is_piano;
    }

    public String getExam_title() {
        return exam_title;
    }

    public void setExam_title(String exam_title) {
        this.exam_title = exam_title;
    }

    public int getExam_sort() {
        return exam_sort;
    }

    public void setExam_sort(int exam_sort) {
        this.exam_sort = exam_sort;
    }

    public int getExam_recycle() {
        return exam_recycle;
    }

    public void setExam_recycle(int exam_recycle) {
        this.exam_recycle = exam_recycle;
    }

    public int getExam_create_time() {
        return exam_create_time;
    }

    public void setExam_create_time(int exam_create_time) {
        this.exam_create_time = exam_create_time;
    }

    public int getExam_update_time() {
        return exam_update_time;
    }

    public void setExam_update_time(int exam_update_time) {
        this.exam_update_time = exam_update_time;
    }

    public List<MediaBean> getMedia() {
        return media;
    }

    public void setMedia(List<MediaBean> media) {
        this.media = media;
    }
}
