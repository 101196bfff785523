/*
 * Holds one ExamApplyBean for a list row; the no-argument constructor leaves it null, and it stays
 * null until setExamApply or the second constructor supplies one.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.ExamApplyBean;

/**
 * 选考试——开考
 */
public class ExamStartItem {

    private ExamApplyBean examApply;

    public ExamStartItem() {
    }

    public ExamStartItem(ExamApplyBean  examApply) {
        this.examApply=examApply;
    }

    public ExamApplyBean getExamApply() {
        return examApply;
    }

    public void setExamApply(ExamApplyBean examApply) {
        this.examApply = examApply;
    }
}
