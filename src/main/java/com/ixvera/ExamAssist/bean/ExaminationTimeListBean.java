package com.ixvera.ExamAssist.bean;

/**
 * One exam time slot with an id, and start and end times kept as unparsed strings.
 */
public class ExaminationTimeListBean {

    private int id;
    private String start_time;
    private String end_time;

    public int getId() {
        return id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }
}
