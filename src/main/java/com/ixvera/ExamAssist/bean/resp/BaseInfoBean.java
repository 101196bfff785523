package com.ixvera.ExamAssist.bean.resp;

/**
 * 详情类接口的公共基类
 */
public class BaseInfoBean {
}
