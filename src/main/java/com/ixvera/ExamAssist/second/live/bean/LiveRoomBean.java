/*
 * Read-only state of a joined live room: owner id, stream key, RTMP pull address, socket address
 * and handshake, plus four counters.
 */
package com.ixvera.ExamAssist.second.live.bean;

public class LiveRoomBean {

    private int user_id;
    private String stream;
    private String rtmp;
    private String socket_url;
    /**
     * Typed as EnterLiveBean.SocketHandleBean, the same handshake shape that EnterLiveBean
     * carries.
     */
    private EnterLiveBean.SocketHandleBean socket_handle;
    /**
     * The four counters are strings, so callers have to parse them before doing any arithmetic.
     */
    private String heart_num;
    private String follow_num;
    private String collect_num;
    private String recommend_goods_num;

    public int getUser_id() {
        return user_id;
    }

    public String getStream() {
        return stream;
    }

    public String getRtmp() {
        return rtmp;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public EnterLiveBean.SocketHandleBean getSocket_handle() {
        return socket_handle;
    }

    public String getHeart_num() {
        return heart_num;
    }

    public String getFollow_num() {
        return follow_num;
    }

    public String getCollect_num() {
        return collect_num;
    }

    public String getRecommend_goods_num() {
        return recommend_goods_num;
    }
}
