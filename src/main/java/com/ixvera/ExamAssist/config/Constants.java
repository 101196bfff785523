/*
 * Gathers unrelated string constants in one place: a video snapshot query, a file suffix and
 * prefixes, photo extra keys, recording event names, app credentials and a page size.
 */
package com.ixvera.ExamAssist.config;

/**
 * The snapshot value starts with a question mark, so it forms a query string when appended to a
 * URL.
 */
public class Constants {


    //点播视频封面
    public static String VIDEO_PHOTO = "?x-oss-process=video/snapshot,t_10000,m_fast";
    //缩略图后缀名
    public static final String BITMAP_SUFFIX = ".yydt";

//  发送多张图
    public static String EXTRA_ENLARGE_PHOTO="enlarge_photo";
    public static String EXTRA_ENLARGE_INDEX="enlarge_index";
    //视频 ffmpeg
    public static final String RECORD_PREFIX = "record";
    public static final String MIX_PREFIX = "mix";

    // 录课视频
    public static final String EVENT_HEARTBEAT="heartbeat";//心跳
    /**
     * Each event name is a distinct literal, so an incoming event string matches at most one of
     * these four constants.
     */
    public static final String EVENT_HANDSHAKE="conn";//连接(握手，验证)
    public static final String EVENT_BROAD_CAST="broadcast";//开始录播
    public static final String EVENT_BROADCASTINGLISTENER="broadcastingListen";//录播中心跳
    public static final String APPID="YOUR_APP_ID";
    public static final String APPSECRET="YOUR_APP_SECRET";
    //讨论区  主页加载数据
    public static final String PAGE_COUNT="20";

}
