/*
 * Holds one CourseBean for a title row; it is given at construction and can be replaced by the
 * setter.
 */
package com.ixvera.ExamAssist.bean.temp;

import com.ixvera.ExamAssist.bean.resp.CourseBean;

/**
 * 试卷页面显示每道题的标题即课程类别名字
 */
public class TestPaperTitleItem {

    private CourseBean courseBean;

    public TestPaperTitleItem(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

    public CourseBean getCourseBean() {
        return courseBean;
    }

    public void setCourseBean(CourseBean courseBean) {
        this.courseBean = courseBean;
    }

}
