/*
 * Pairs an exam title with a list of MediaBean entries; both stay null unless filled from outside.
 */
package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

public class SpecialMusicBean {

    private String exam_title;
    private List<MediaBean> media;

    public String getExam_title() {
        return exam_title;
    }

    public List<MediaBean> getMedia() {
        return media;
    }
}
