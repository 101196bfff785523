/*
 * Gives each course type a fixed integer code from 1 to 10, one per constant, with no gaps or
 * repeats.
 */
package com.ixvera.ExamAssist.config;

/**
 * Function: 定义课程类型
 */
public class ClassTypeConstants {
    public static final int CLASS_TYPE_TEACH_ONLINE = 1;        //教学录课课程
    public static final int CLASS_TYPE_TEST_SPECIAL = 2;        //考试准备课程
    public static final int CLASS_TYPE_SIGHT_SINGING = 3;       //分谱视唱
    public static final int CLASS_TYPE_EAR_TRAINING_TRAIN = 4;  //听辨训练
    public static final int CLASS_TYPE_EAR_TRAINING_PAPER = 5;  //听辨练习
    public static final int CLASS_TYPE_COMMON_SENSE = 6;        //乐理常识
    public static final int CLASS_TYPE_TEST_CENTER_SJ = 7;      //模拟考试
    public static final int CLASS_TYPE_TEST_CENTER_ZT = 8;      //专题考试
    public static final int CLASS_TYPE_VIDEO = 9;               //视频
    /**
     * A code outside 1 to 10 matches none of these constants.
     */
    public static final int CLASS_TYPE_AUTH_TEACH = 10;
}
