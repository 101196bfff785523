package com.ixvera.ExamAssist.bean.temp;

/**
 * 考试中心--已报考考生
 */
public class ExamAppliedUserItem {
}
