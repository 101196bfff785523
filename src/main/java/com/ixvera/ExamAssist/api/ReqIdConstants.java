package com.ixvera.ExamAssist.api;

/**
 * These ids are plain int constants with no enum, so the compiler does not catch a duplicate
 * value; every value here is currently distinct.
 */
public class ReqIdConstants {
    /**
     * The numbers do not follow the order of the groups, so a new id cannot be inferred from the
     * ids around it.
     */
    public static final int HOME_VIDEO = 111;  //视频课程
    public static final int HV_SHENG_YUE = 112;  //声乐课程

    //音乐理论
    public static final int  MUSIC_THEORY = 62;       //音乐理论
    public static final int  MT_TEACH_ONLINE = 63;    //在线教学
    public static final int  MT_TEST_SPECIAL = 64;    //考级专项

    //视唱练耳
    public static final int SIGHT_SINGING = 65;       //视唱练耳
    /**
     * The three online teaching ids (183 here, plus 182 and 184) are separate values, one for each
     * section, and must not be shared.
     */
    public static final int  ET_TEACH_ONLINE = 183;    //在线教学
    public static final int ET_SPECIAL_TRAIN = 93;    //听辨专项
    public static final int ET_ZONG_HE_LIAN_XI = 100;    //综合练习
    public static final int ET_MO_NI_SHI_TI = 101;    //模拟试题

    //测试中心
    public static final int TEST_CENTER= 103;    //测试中心
    /**
     * The latest-test id is 164, outside the 103 to 105 range used by the rest of this group.
     */
    public static final int TC_ZUI_XIN= 164;    //最新测试
    public static final int TC_MO_NI_SHI_JUAN= 104;    //模拟测试
    public static final int TC_LI_NIAN_ZHEN_TI= 105;    //历年真题

    //声乐
    public static final int VOCAL_MUSIC  = 106; //声乐课程

    //大师课
    public static final int MASTER_CLASS = 108;       //大师课
    public static final int MC_SHENG_YUE = 109;    //声乐大师
    public static final int MC_PIANO = 110;    //钢琴大师

    //简谱唱谱(曲谱)
    public final static int SS_JIAN_PU = 83; //简谱
    /**
     * The 83 and 84 pair sits below MORE_COURSE and the other ids in the 70s, so ordering by value
     * mixes the groups together.
     */
    public final static int SS_WU_XIAN_PU = 84; //五线谱
    public final static int SS_TEACH_ONLINE = 182; //在线教学

    //全部课程
    public final static int MORE_COURSE = 74; //全部课程
    public final static int MORE = 72; //更多
    public final static int MORE_NEWS = 73; //更多新闻
    public final static int MORE_TEST = 75; //更多测试
    public final static int NEWS = 67; //新闻

    //听音识谱
    public static final int EAR_TRAINING  = 76; //听音识谱
    public static final int COMMON_SENSE  = 78; //基础常识
    public static final int CS_QI_YUE_SHENG_SE  = 80; //器*声色
    public static final int CS_TEACH_ONLINE  = 184; //在线教学
    //中外音乐常识
    public static final int CS_ZUO_PIN_SHANG_XI  = 102; //作品赏析
    /**
     * The 167 and 168 pair continues from TC_ZUI_XIN at 164.
     */
    public static final int CS_CHINA  = 167; //中国音乐
    public static final int CS_OTHER  = 168; //其他

    //纯音乐播放
    public static final int VM_UNIFIED_EXAM  = 115; //统考
    public static final int VM_SCHOOL_EXAM   = 116; //校考
    public static final int VM_PIANO_ACCOMPANY    = 117; //钢琴伴奏

    //歌词
    public static final int VM_LYRICS_READ               =  121; //歌词朗读
    public static final int VM_VOCAL_ZONE                =  122; //声乐专区

    //女声独唱
    public static final int VM_VOCAL_ZONE_WOMAN          =  124; //女声独唱

    //男声独唱
    public static final int VM_VOCAL_ZONE_MAN            =  127; //男声独唱

    //乐队伴奏
    public static final int VM_BAND_ACCOMPANY            =  132; //乐队伴奏


}
