/*
 * Holds the addresses of the web pages the app opens. Most are a shared base path joined with a
 * page path, while the live share page uses its own host. Many end with an open query key such as
 * id= or user_id=, so callers append the value; the exam details address also fixes phoneType=1
 * before its id. The video share and free video share constants hold the same address.
 */
package com.ixvera.ExamAssist.api;

/**
 * h5常量
 */
public class HtmlUrlConstants {

    /**
     * Private and not final, so the constants built from it are not compile-time constants. They
     * are computed once, when the class initializes, and later changes to this field would not
     * reach them.
     */
    private static String BASEURL = "http://app-backend.example/html";
    /**
     * 直播分享
     */
    public static final String LIVE_SHARE = "http://www.app-share.example/shareLive.html?lives_id=";
    /**
     * 商城首页
     */
    public static final String SHOP_HOME = BASEURL + "/pages/index/shop.html";
    /**
     * 圈子首页
     */
    public static final String CIRCLE_HOME = BASEURL + "/pages/circle/circle.html";
    /**
     * 我的 订单
     */
    public static final String MY_ORDER_HOME = BASEURL + "/pages/my/my_order.html?type=";
    /**
     * 我的 售后
     */
    public static final String AFTER_ORDER_HOME = BASEURL + "/pages/my/after_order.html";
    /**
     * 练一练详情
     */
    public static final String PRACTICE_DETAILS = BASEURL + "/pages/index/practice_details.html";
    /**
     * 家长主页
     */
    public static final String PARENT_INDEX = BASEURL + "/pages/circle/parent_user.html?user_id=";
    /**
     * 其他人的圈子个人首页
     */
    public static final String PARENT_TO_INDEX = BASEURL + "/pages/circle/parent_index.html?user_id=";
    /**
     * 训练营详情
     */
    public static final String TRANING_DETAIL = BASEURL + "/pages/trainingCamp/tc_details.html?id=";
    /**
     * 资讯详情（新闻详情）
     */
    public static final String NEWS_DETAILS = BASEURL + "/pages/index/news_details.html?id=";
    /**
     * 社群首页
     */
    public static final String SOCIETY_HOME = BASEURL + "/pages/colleges/society.html";
    /**
     * 课程详情（视频详情）
     */
    public static final String COURSE_DETAILS = BASEURL + "/pages/index/course_details.html";
    /**
     * 视频分享详情
     */
    public static final String VIDEO_SHARE = BASEURL + "/pages/share/video_details.html";
    /**
     * 视频分享详情 免费分享
     */
    public static final String FREE_VIDEO_SHARE = BASEURL + "/pages/share/video_details.html";

    /**
     * 考级详情
     */
    public static final String EXAM_SIGN_UP = BASEURL + "/pages/exam/exam_details.html?phoneType=1&id=";
    /**
     * 考级报名
     */
    public static final String ADD_EXAM_SIGN_UP = BASEURL + "/pages/exam/exam_sign_up.html?id=";

}
