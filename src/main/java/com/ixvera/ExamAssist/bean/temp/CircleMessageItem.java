package com.ixvera.ExamAssist.bean.temp;

/**
 * 圈子消息
 */
public class CircleMessageItem {
}
