package com.ixvera.ExamAssist.bean.temp;

/**
 * 积分中心
 */
public class IntegralItem {
}
