package com.ixvera.ExamAssist.bean.resp;

import java.util.List;

/**
 * Response wrapper whose data field lists CourseBean items.
 */
public class CourseListBean {

    private List<CourseBean> data;

    public List<CourseBean> getData() {
        return data;
    }
}
