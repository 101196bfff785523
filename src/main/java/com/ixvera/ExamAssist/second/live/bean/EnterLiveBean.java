/*
 * Read-only result of entering a live room: the stream key, the push and socket addresses, a
 * nested pull address and a nested socket handshake object, each exposed by a getter.
 */
package com.ixvera.ExamAssist.second.live.bean;

import java.io.Serializable;

/**
 * Only the nested SocketHandleBean implements Serializable; this outer class does not.
 */
public class EnterLiveBean {

    private String stream;
    private String push_url;
    private String socket_url;
    private PullBean pull;
    private SocketHandleBean socket_handle;

    public String getStream() {
        return stream;
    }

    public String getPush_url() {
        return push_url;
    }

    public String getSocket_url() {
        return socket_url;
    }

    public PullBean getPull() {
        return pull;
    }

    public SocketHandleBean getSocket_handle() {
        return socket_handle;
    }

    /**
     * Holds only the RTMP pull address.
     */
    public static class PullBean {

        private String rtmp;

        public String getRtmp() {
            return rtmp;
        }
    }

    /**
     * 进房握手参数：服务端下发，连接 socket 后原样作为 conn 消息发回
     */
    public static class SocketHandleBean implements Serializable {

        /**
         * These four fields have no getters or setters, so no code in this class reads or writes
         * them.
         */
        private String uid;
        private String roomnum;
        private String stream;
        private String token;
    }
}
