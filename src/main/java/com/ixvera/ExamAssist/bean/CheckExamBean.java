package com.ixvera.ExamAssist.bean;

import java.util.List;

/**
 * Wraps a response whose data field is a list of exam dynamic entries.
 */
public class CheckExamBean {

    private List<ExaminationDynamicListBean> data;

    public List<ExaminationDynamicListBean> getData() {
        return data;
    }
}
