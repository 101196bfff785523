package com.ixvera.ExamAssist.bean;

import java.util.List;

/**
 * Response with a top image and a nested DataBean whose own data field holds the exam dynamic
 * list, so the items sit two levels down.
 */
public class ExaminationDynamicBean {

    private String image;
    private DataBean data;

    public String getImage() {
        return image;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ExaminationDynamicListBean> data;

        public List<ExaminationDynamicListBean> getData() {
            return data;
        }
    }
}
