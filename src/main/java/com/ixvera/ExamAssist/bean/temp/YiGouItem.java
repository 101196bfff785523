package com.ixvera.ExamAssist.bean.temp;

/**
 * 已购
 */
public class YiGouItem {
}
