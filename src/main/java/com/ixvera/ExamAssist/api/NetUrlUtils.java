/*
 * Holds the full request addresses for the app's server API as string fields, with no request
 * logic of its own. Almost every field is built by appending a short key to the shared BASEURL.
 * These values are computed once, in declaration order, when the class is first initialized, so
 * each one captures whatever BASEURL holds at that moment. One field is a complete page address
 * that does not depend on BASEURL. Some fields are final and the rest are plain static, so the
 * latter can be reassigned by any code at runtime.
 */
package com.ixvera.ExamAssist.api;

public class NetUrlUtils {

   /**
    * BASEURL is not final, so the concatenations below are not compile-time constants. Each one
    * runs in the class's static initializer, which executes field initializers from top to bottom.
    * This field must therefore stay above every field that uses it. If it moved lower, those
    * fields would read null and come out as the text null followed by their key. Reassigning
    * BASEURL after the class has loaded changes none of the fields already built.
    */
   public static String  BASEURL = "https://www.app-server.example/api/v1/";


    /**
     * Each endpoint address is BASEURL with a thirteen-character key appended and no separator
     * added, so this one ends in v1/5cb7e8e675628. The trailing slash in BASEURL is the only
     * separator. Without it, every key would be fused onto the v1 path segment.
     */
    public static final  String UPLOAD_UPLOAD_IMG =  BASEURL +"5cb7e8e675628";  //图片上传字串

    // 支付
    public static final String PAY_GET_IOS_PAY =  BASEURL +"5ce8a515336d0";  //IOS支付返回
    /**
     * The payment fields are final, so once the class is initialized no other code can point one
     * payment channel at a different address.
     */
    public static final String PAY_GET_ALIPAY =  BASEURL +"5ce8a4fdd693a";  //支付宝支付接口
    public static final String PAY_GET_WXPAY =  BASEURL +"5ce8a45b71468";  //微信支付接口
    public static final String PAY_BALANCE_PAY =  BASEURL +"5d384db858402";  //余额支付接口
    public static final String PAY_ADD_ORDER =  BASEURL +"5ce8a7d7d03aa";  //生成订单

    //阿里云点播
    public static final String ALI_YUN_SAVE_FILE =  BASEURL +"5d0202ab86d31";     ///保存上传信息
    public static final String ALI_YUN_GET_STS_VOUCHER =  BASEURL +"5d327e8f7944c";  //获取sts凭证

    //验证码登录页面
    public static final String GET_VERIFY_CODE_GET_CODE =  BASEURL +"5b5bdc44796e8";  //获取验证码

    //用户
    public static final String USER_GET_VERSION =  BASEURL +"5d35210971d6e";  //版本控制
    /**
     * The field prefixes mix USER_ and MONEY_ here, and the keys are in no particular order. Only
     * the key string ties a field to its endpoint, so two fields stay distinct only while their
     * keys differ.
     */
    public static final String USER_TEACHER_STUDENT =  BASEURL +"5d2bd4f2411fb";  //我的各类学生
    public static final String USER_APPLY_TEACHER =  BASEURL +"5d2bd4a935d35";  //申请成为老师
    public static final String USER_SET_PAY_PASSWORD =  BASEURL +"5d1c891238dba";  //设置支付密码
    public static final String MONEY_GET_SCORE_DETAIL =  BASEURL +"5d1c82e9cc98f";  //苹果内购积分记录
    public static final String USER_GET_USER_INFO =  BASEURL +"5d1c5424a8887";  //获取用户余额
    public static final String USER_GET_CONFIG_INFO =  BASEURL +"5d12e24d57520";  //系统配置
    public static final String USER_GET_USER_AUDIT_STATUS =  BASEURL +"5d11f4b213d95";  //获取认证状态
    public static final String USER_SET_USER_INFO =  BASEURL +"5d10cd5fe2b5e";  //修改个人信息
    public static final String MONEY_SHOW_WITHDRAW =  BASEURL +"5ce39a2a80e80";  //获取提现账户信息
    public static final String MONEY_WITHDRAW =  BASEURL +"5ce25d5e1ffb8";  //提现
    public static final String USER_GET_USER_STATUS =  BASEURL +"5cdcb347f14f0";  //用户资质审核
    public static final String MONEY_RECHARGE_RULE =  BASEURL +"5cd2b4631e656";  //苹果充值规则
    public static final String USER_SUGGESTIONS =  BASEURL +"5cc3f28296cf0";  //用户意见反馈
    public static final String MONEY_GET_MONEY_DETAIL =  BASEURL +"5cb6c3ee60e5f";  //余额账单
    public static final String USER_EDIT_USER_INFO =  BASEURL +"5cb54af125f1c";  //编辑用户个人信息
    public static final String USER_FORGET_PASSWORD =  BASEURL +"5caeeba9866aa";  //忘记密码
    public static final String USER_REGISTER_USER =  BASEURL +"5cad9f63e4f94";  //用户注册
    public static final String USER_USER_NAME_LOGIN =  BASEURL +"5c78dbfd977cf";  //用户密码登录
    public static final String USER_THIRD_LOGIN =  BASEURL +"5d0df97ed492c";  //用户第三方登录
    public static final String USER_BINDING_MOBILE =  BASEURL +"5d0dfc5d28f14";  //绑定手机号
    /**
     * This field and USER_GET_USER_INFO above have similar names but different keys, so they reach
     * two separate endpoints.
     */
    public static final String USER_GET_USER_INFO_BASE =  BASEURL +"5c78c4772da97";  //获取用户基础信息
    public static final String USER_GET_VIP_INFO =  BASEURL +"5d32b21cb913d";  //获取用户Vip相关信息
    public static final String USER_VIP_LIST =  BASEURL +"5d48cb41a8d37";  //Vip列表

    //学校
    public static final String SCHOOL_SCHOOL_INFO =  BASEURL +"5d2d7e093ac08";  //学校信息
    public static final String SCHOOL_GET_SCHOOL_LIST =  BASEURL +"5d26db144d08b";  //获取学校列表

    //乐团
    public static final String MUSIC_SOCIETY_GET_MUSIC_STAFF_LIST =  BASEURL +"5d1ebfd6ed789";  //获取音乐家列表
    public static final String MUSIC_SOCIETY_GET_MUSIC_VIDEO_LIST =  BASEURL +"5d1ebe311ba8e";  //获取音乐视频列表
    public static final String MUSIC_SOCIETY_GET_MUSIC_LIST =  BASEURL +"5d1ebbb6208de";  //获取乐团列表

    //ARTICAL
    public static final String ARTICLE_GET_ARTICLE_COLUMN_LIST =  BASEURL +"5d10435cd7d8b";  //获取文章栏目列表

    //message
    public static final String MESSAGE_MSG_INFO =  BASEURL +"5d2d3f740ea33";  //获取消息详情
    public static final String MESSAGE_MY_MSG_LIST =  BASEURL +"5d2d37a0cf2cb";  //获取我的消息列表

    //广告
    public static final String  ADS_GET_ADS =  BASEURL +"5c94aa1a043e7";  //获取广告列表

    /**
     * The modifier order switches to final static from here on. Java treats this the same as
     * static final, so these fields are still unchangeable after initialization.
     */
    public final static String MUSIC_SOCIETY_ADVERTISING =  BASEURL + "5d3841a31dd7e";  //轮播

    public final static String MUSIC_CIRCLE_TEACH_DETAIL =  BASEURL + "5d3f92e0b34c4";  //老师详情评论列表
    public final static String GET_DOCUMENT_SHARE = BASEURL + "5d2d483207fd8";  //文章分享
    public final static String GET_DOCUMENT_SHARE_CIRCLE = BASEURL + "5d4281580cc9c";  //文章分享到圈子

    public final static String GET_DOCUMENT_GET_SIGN_LIST = BASEURL + "5d0dde9a5a7ab";  //我的课程签到列表
    public final static String ARTICLE_ARTICLE_DETAILS = BASEURL + "5d0dd6e3a5138";  //文章详情
    public final static String ARTICLE_ARTICLE_LIST = BASEURL + "5d0dd16a5b720";  //文章列表
    public final static String GET_DOCUMENT_GET_COURSE_INFO = BASEURL + "5d0d978ee740a";  //我的课程详情
    public final static String GET_DOCUMENT_MASTER_SIGN = BASEURL + "5d0d840d07b07";  //大师课签到
    public final static String GET_DOCUMENT_GET_WORKS = BASEURL + "5d0c935c43733";  //作品列表
    public final static String GET_DOCUMENT_ADD_WORKS = BASEURL + "5d0c9135077b3";  //添加作品
    public final static String GET_DOCUMENT_EVAL_REPORT = BASEURL + "5d0c8eec2cd91";  //个人评测报告
    public final static String GET_DOCUMENT_CLICK_PRAISE = BASEURL + "5d0c8c04ea952";  //作品点赞
    public final static String GET_DOCUMENT_SET_EVAL = BASEURL + "5d0c8748a8cda";  //老师打分
    public final static String GET_DOCUMENT_GET_EVALUATE_LIST = BASEURL + "5d0c850005380";  //作品评价列表
    public final static String GET_DOCUMENT_SET_EXAM_PRACTICE = BASEURL + "5d0a0d8e19d07";  //提交考级练习
    public final static String GET_DOCUMENT_GET_COURSE_LIST = BASEURL + "5d09d15c0ce6d";  //课程列表
    public final static String GET_DOCUMENT_GET_CATEGORY = BASEURL + "5d020907e8acd";  //课程类型
    public final static String GET_DOCUMENT_GET_INFO = BASEURL + "5d01ef851c711";  //获取曲谱详情
    public final static String GET_DOCUMENT_GET_LIST = BASEURL + "5d01ef45c854e";  //获取曲谱列表
    public final static String GET_DOCUMENT_GET_SPECIAL_MUSIC = BASEURL + "5d4978772828a";  //专项训练列表
    public final static String GET_DOCUMENT_GET_WORK_SCO = BASEURL + "5d4020c8d49fa";  //获取作品评分明细


    public final static String EXAMINATION_EXAM_APPLY = BASEURL + "5d2e99b97df37";  //提交考试报名表
    public final static String EXAMINATION_TEST_REGISTRATION = BASEURL + "5d4023453d2e7";  //批量考试报名--报名考试场次
    public final static String EXAMINATION_GET_EXAM_INFO = BASEURL + "5d247c327ac76";  //获取考试场次列表
    public final static String EXAMINATION_SET_USER_EXAM = BASEURL + "5d249a72f0c84";  //用户扫码签到
    public final static String EXAMINATION_INDEX = BASEURL + "5d24435b74c48";  //考试中心

    public final static String MUSIC_CIRCLE_VIDEO_LIST = BASEURL + "5d2d41ce0eac6";  //热门视频列表
    public final static String MUSIC_CIRCLE_NEW_CIRCLE_LIST = BASEURL + "5d2c3b60e7d79";  //最新赞的列表
    public final static String MUSIC_CIRCLE_NEW_CIRCLE_INFO = BASEURL + "5d2c3c0bd6bee";  //最新赞的详情
    public final static String MUSIC_CIRCLE_GROUP_DETAILS = BASEURL + "5d2857d377e18";  //社团动态详情
    public final static String MUSIC_CIRCLE_GROUP_MESSAGE = BASEURL + "5d284f5f851ee";  //群内发信息
    public final static String MUSIC_CIRCLE_GROUP_USER = BASEURL + "5d26e598476be";  //群里用户列表
    public final static String MUSIC_CIRCLE_MY_GROUP_LIST = BASEURL + "5d26e1fb9786e";  //我的社团列表
    public final static String MUSIC_CIRCLE_HOT_GROUP = BASEURL + "5d26df467ef4b";  //热门社团
    public final static String MUSIC_CIRCLE_QUIT_GROUP = BASEURL + "5d26db98111da";  //退出群
    public final static String MUSIC_CIRCLE_JOIN_GROUP = BASEURL + "5d26b4f54bc73";  //加入群组
    public final static String MUSIC_CIRCLE_FRIEND_LIST = BASEURL + "5d0c763b1b7fb";  //朋友列表

    //地址
    public static String USER_ADDRESS_ADD_ADDRESS = BASEURL + "5cadb304426d8";  //添加收货地址
    public static String USER_ADDRESS_EDIT_ADDRESS = BASEURL + "5cadcf462e1ad";  //编辑地址
    public static String USER_ADDRESS_ADDRESS_LIST = BASEURL + "5cadcdd909c17";  //获取地址列表
    public static String USER_ADDRESS_CHANGE_DEFAULT_ADDRESS = BASEURL + "5cadce9008a62";  //设置默认地址
    public static String USER_ADDRESS_GET_ONE_ADDRESS = BASEURL + "5cadc769e4f16";  //获取某个收货地址
    public static String USER_ADDRESS_DEL_ADDRESS = BASEURL + "5cadd0d3a0c93";  //删除收货地址

    //个人中心功能列表
    public final static String GET_DOCUMENT_BROWSE_HISTORY = BASEURL + "5d2bd46e142cc";  //浏览历史
    public final static String GET_DOCUMENT_PURCHASED_CURRICULUM = BASEURL + "5d2bd420ed2f9";  //已购课程
    public final static String GET_UPLOAD_AUTH_TYPE = BASEURL + "5d2d3dbf2c4d4";  //获取认证类型
    public final static String GET_UPLOAD_AUTH_SUBMIT = BASEURL + "5d2d24a65a3c0";  //提交认证

    //其他用户主页
    public final static String GET_UPLOAD_OTHER_VIDEO = BASEURL + "5d53d569a91eb";  //他人作品
    public final static String GET_EXAM_RESULT_DETAIL = BASEURL + "5d53de377e117";  //考级结果详情 --验证码详情
    public final static String GET_EXAM_LIST = BASEURL + "5d54b45241e45";  //获取考级报名列表  --验证码
    public final static String GET_RANKING_LIST = BASEURL + "5d53de1f75aa2";  //排行榜

    public final static String GET_HOME_OTHER_VIDEO_LIST = BASEURL + "5d53eef02f847";  //他人作品或某些人的
    public final static String GET_PUBLIC_CIRCLE = BASEURL + "5d098b7694d3a";  //发布到圈子地址
    public final static String GET_QR_CODE = BASEURL + "5d5a8b875a8e7";  //获取二维码页面地址
    public final static String DELETE_CENTER = BASEURL + "5d57b7ccbb6be";  //删除历史记录
    public final static String DELETE_WATCH_RECORD = BASEURL + "5d5c98dcdea74";  //删除历史浏览记录
    public final static String GET_TECHER_PRICE = BASEURL + "5d537dd906045";  //获取老师声音，人声--链接
    public final static String GET_MORE_VIDEO_DETAIL = BASEURL + "5d5d13f6e8ed0";  //获取更多视频信息
    public final static String GET_H5_VIDEO_DETAIL = BASEURL + "5d3574bd7d5c5";  //获取视频详情链接
    public final static String GET_READ_SYSTEM_MESSAGE = BASEURL + "5d5b487f74e44";  //系统消息已读

    public static final String UPLOAD_MP3_FILE = BASEURL + "5d637a7c83462";  //上传音频文件
    public static final String FOUND_GROUP = BASEURL + "5d69cc31007c5";  //创建社团
    public static final String DELETE_MINE_VIDEO = BASEURL + "5d69c540823ec";  //删除自己的视频

    public static final String WATCH_VIP_EXAM_DETAIL = BASEURL + "5d6dce0b081ba";   //vip证书详情
    /**
     * AGREE_REGISTER is a complete address written out in full rather than a key appended to
     * BASEURL. Pointing BASEURL at another server leaves it unchanged, and it names an html page
     * instead of an api/v1 key.
     */
    public static String AGREE_REGISTER = "https://www.app-server.example/xieyi.html";  //注册协议

    /**
     * Every field from here to the end is plain static like the address group, so each can be
     * reassigned at runtime. Each is still built from BASEURL only once, during class
     * initialization.
     */
    public static String MP3_HECHENG = BASEURL + "5da9739d8fad0";   //音频合成


    public static String SIGN_UP_LIST = BASEURL + "5ddb2efb1bf2c";   //报名列表
    public static String EXAM_DYNAMIC_LIST = BASEURL + "5ec2267621d56";   //考试动态列表
    public static String EXAM_DYNAMIC_CODE = BASEURL + "5ec242615be12";   //考试详情动态码
    public static String EXAM_SIGN_UP_LIST = BASEURL + "5f98d60c42c99";   //报名考试列表
    /**
     * This field and SEARCH_EXAM_RESULT further down carry the same key, so both names resolve to
     * one identical address. Editing the key in one place only would make them point at different
     * endpoints.
     */
    public static String EXAM_DYNAMIC_SCORE = BASEURL + "5ec25b145996b";   //考试详情通过查询考试成绩
    public static String EXAM_DYNAMIC_DETAILS = BASEURL + "5ec22aae89026";   //考试详情
    public static String EXAM_DYNAMIC_SIGNUP = BASEURL + "5ec22fb5ea3f0";   //去报名 无需标识
    public static String EXAM_DYNAMIC_SITE = BASEURL + "5ec2345fd5085";   //考试详情获取考试场次
    public static String EXAM_DYNAMIC_TIMEPARAGRAPH = BASEURL + "5ed49739cf889";   //考试详情获取考试时间段
    public static String EXAM_DYNAMIC_MUSICINFO = BASEURL + "5ec23518054b9";   //考试详情获取音乐信息
    public static String EXAM_DYNAMIC_APPLY = BASEURL + "5edb4df6e5337";   //报名去支付
    public static String EXAM_DYNAMIC_SESSION = BASEURL + "5ee32082027e8";   //获取考场信息
    /**
     * This field and the next share the same description but use different keys, so they address
     * two separate endpoints. Pick between them by field name, not by the note.
     */
    public static String EXAM_SCORING_LIST = BASEURL + "5ee0a1392f1ef";   //老师获取需要打分的列表
    public static String EXAM_SCORING_SCORING_LIST = BASEURL + "5ee2cefd67014";   //老师获取需要打分的列表
    public static String EXAM_SIGN_RANKING_LIST = BASEURL + "5f9928dbc9568";   //打分学生排名
    public static String EXAM_SCORING_SCORE = BASEURL + "5ee1cb3a2d800";   //打分重写分数
    public static String SIGN_UP_DETAIL = BASEURL + "5ddb32675013c";   //报名详情


    public static String TOP_AD = BASEURL + "5e9feb54bc110";   //上牌广告接口

    public static String CLASS_LIST = BASEURL + "5ec33fea9dd01";   //班级列表
    public static String CLASS_CREATE_GROUP = BASEURL + "5ec341ac262a1";   //创建班级
    public static String CLASS_EDITOR_DATA = BASEURL + "5ec343ba66682";   //编辑班级信息
    public static String CLASS_DETAIL = BASEURL + "5ec345b32be77";   //班级详情
    public static String CLASS_MAIL_LIST = BASEURL + "5ec3463410e4d";   //班级通讯录列表
    /**
     * This key duplicates the one in EXAM_DYNAMIC_SCORE, so the two fields are equal strings.
     */
    public static String SEARCH_EXAM_RESULT = BASEURL + "5ec25b145996b";   //搜索考级成绩
    public static String CLASS_INVITATION_MEMBER = BASEURL + "5ec34a202150f";   //邀请加入班级
    public static String CLASS_MOCK_EXAM_LIST = BASEURL + "5ec3541881f18";   //班级模拟考试列表
    public static String CLASS_SEARCH_STUDY = BASEURL + "5ec3899201a7a";   //查找班级
    public static String CLASS_DELETE_GROUP = BASEURL + "5ec344dc38cce";   //删除退出班级
    public static String CLASS_STUDY_DETAIL = BASEURL + "5ec34aa29cc5e";   //班级同步练习记录详情
    public static String CLASS_BROWSE_HISTORY = BASEURL + "5ec34c5f3c7e2";   //班级浏览记录
    public static String CLASS_SCORE_LIST = BASEURL + "5ec34b43a61d4";   //班级成绩排名
    public static String CLASS_CREATE_EXAM = BASEURL + "5ec386f7827a4";   //班级创建考试
    public static String CLASS_WORK_CENTER_LIST = BASEURL + "5f03ce6dd83fe";   //作业中心列表
    public static String CLASS_UPLOAD_WORD = BASEURL + "5f03ca4b64f7b";   //上传作业
    public static String CLASS_GRADE_LIST = BASEURL + "5f02ea6d01dc3";   //评分班级列表
    public static String CLASS_SCORING = BASEURL + "5f03075583ecd";   //评分详情（待评分学生）
    public static String CLASS_GO_SCORING = BASEURL + "5f030c25959e3";   //评分
    /**
     * CLASS_SIGN_UP has the same description as EXAM_SIGN_UP_LIST but a different key, so the two
     * are separate addresses.
     */
    public static String CLASS_SIGN_UP = BASEURL + "5ef1516063b4a";   //报名考试列表
    public static String CLASS_SETTING_TOP = BASEURL + "5f057eec526e1";   //置顶与取消置顶接口
    public static String CLASS_NOTICE = BASEURL + "5f0580d7a158c";   //发布通知/作业/答疑接口
    public static String CLASS_AUTHEN_SHOW_DATA = BASEURL + "5f068a7f552e2";   //认证展示页面接口
    public static String CLASS_STUDY_GRADE = BASEURL + "5f082b563e442";   //老师给班级学生打分接口
    public static String CLASS_LIVE_LIST = BASEURL + "5ef8481255b8b";   //直播公开课列表
    public static String CLASS_DELETE_MEMBER = BASEURL + "5f124cff11adb";   //班级成员踢掉接口
    public static String CLASS_DELETE_EXAM = BASEURL + "5f17f2389a079";   //删除班级考试
    public static String CLASS_UPDATE_NICKNAME = BASEURL + "5f2b6392cc7ea";   //老师修改昵称

    public static String VIDEO_HOME_LIST = BASEURL + "5f0bd6d511e98";   //首页视频列表接口
    public static String VIDEO_SHARE = BASEURL + "5f0bfafdeed75";   //视频分享接口
    public static String VIDEO_CONCERN = BASEURL + "5f0bdd3bc7556";   //用户作品：关注/取消关注接口
    public static String VIDEO_BROWSE = BASEURL + "5f0bd8a6d5380";   //浏览
    public static String VIDEO_PUBLIC = BASEURL + "5f0bfed908baf";   //发布视频接口
    public static String VIDEO_DELETE = BASEURL + "5f0bffd9533de";   //删除-我和他人的作品接口
    public static String VIDEO_COMMENT = BASEURL + "5f0c01220bc94";   //评论视频-我和他人的作品接口
    public static String VIDEO_COMMENT_LIST = BASEURL + "5f0c1f7497bdd";   //评论列表-我和他人的作品接口
    public static String VIDEO_PRAISE = BASEURL + "5f0c237b3d8bb";   //【我和他人的作品】点赞接口
    public static String VIDEO_OTHER_INFO = BASEURL + "5f0d2c77ef675";   //他人主页信息
    public static String VIDEO_FANS_LIST = BASEURL + "5f0d4ef08a964";   //粉丝/关注列表
    public static String VIDEO_EDITOR_EXPLAIN = BASEURL + "5f169a3323548";   //视频简介修改
    /**
     * DELETE_MINE_VIDEO, VIDEO_DELETE and this field all describe deleting videos, yet each has
     * its own key. Code that deletes a video must use the field that matches the screen it serves.
     */
    public static String VIDEO_WORK_DELETE = BASEURL + "5f153c6e2906a";   //我的作品删除视频

    public static String LIVE_OPEN_CLASS = BASEURL + "5eead0d77dbc7";   //开播使用接口
    public static String CLASS_ADD_HISTORY = BASEURL + "5f10063f98ed5";   //添加班级同步练习历史记录
    public static String CLASS_HISTORY_LIST = BASEURL + "5f1006f08eacc";   //班级同步练习历史记录列表

    public static String LIVE_LIST = BASEURL + "5eec7f2c03ad2";   //直播列表接口
    public static String LIVE_OPEN = BASEURL + "5f1580e94d629";   //开播接口
    public static String LIVE_DETAIL = BASEURL + "5eec731f600ed";   //直播详情
    public static String LIVE_ENTER_ROOM = BASEURL + "5eec6e9935765";   //进入直播房间
    public static String LIVE_PLAYBACK = BASEURL + "5eec2629773d2";   //直播回放
    /**
     * LIVE_CLOSE's note covers both closing and deleting, while LIVE_DELETE below has its own key.
     * Closing a stream and deleting one therefore go to different addresses.
     */
    public static String LIVE_CLOSE = BASEURL + "5f103694dbc06";   //关播/删除
    public static String LIVE_DETAIL_WEB = BASEURL + "5f125ca332597";   //直播详情h5页
    public static String LIVE_AGREE = BASEURL + "5f16a72651439";   //直播点赞
    /**
     * LIVE_SIGN_UP and SIGN_UP_LIST share a description but carry different keys, so they are
     * separate endpoints.
     */
    public static String LIVE_SIGN_UP = BASEURL + "5f16bb5e04e0d";   //报名列表
    public static String LIVE_RULE = BASEURL + "5f1184a46f34c";   //直播设置规则
    public static String LIVE_DELETE = BASEURL + "5f18ec78dd8d6";   //直播删除



}
