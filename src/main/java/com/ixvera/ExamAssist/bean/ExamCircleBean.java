package com.ixvera.ExamAssist.bean;

import com.ixvera.ExamAssist.bean.resp.ExamBean;

import java.util.List;

/**
 * Response wrapper listing exam items; DataBean adds no members to ExamBean.
 */
public class ExamCircleBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ExamBean {
    }
}
