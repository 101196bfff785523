package com.ixvera.ExamAssist.bean;

import java.util.List;

/**
 * Response wrapper whose data field lists exam sites by id and name.
 */
public class ExaminationSiteBean {

    private List<ExaminationSiteListBean> data;

    public List<ExaminationSiteListBean> getData() {
        return data;
    }
}
