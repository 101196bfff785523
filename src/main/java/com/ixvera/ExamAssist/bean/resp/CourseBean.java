/*
 * Holds one course entry as a flat set of fields with plain getters and setters and no logic of
 * its own. The integer codes is_piano, isyidu and model get their meaning only from their inline
 * comments. No method checks their range, so any int is stored and returned as given. Unlike
 * CourseInfoBean, media here is a single String rather than a list.
 */
package com.ixvera.ExamAssist.bean.resp;

public class CourseBean {
    private int eid;
    private int aid;
    private int is_piano;//是否有钢琴 1是 0否 2是吉他 3是贝斯
    /**
     * A single String, so a course with several media items cannot be held here; CourseInfoBean
     * keeps them as a list instead.
     */
    private String media;
    private String exam_title;
    private int exam_sort;
    private int exam_recycle;
    /**
     * The create and update times are plain ints with no conversion in this class, and both stay 0
     * until set.
     */
    private int exam_create_time;
    private int exam_update_time;
    private int isyidu;//是否已读
    private int model;//格式 1图片 2视频 3pdf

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

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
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

    public int getIsyidu() {
        return isyidu;
    }

    public void setIsyidu(int isyidu) {
        this.isyidu = isyidu;
    }

    public int getModel() {
        return model;
    }

    public void setModel(int model) {
        this.model = model;
    }
}
