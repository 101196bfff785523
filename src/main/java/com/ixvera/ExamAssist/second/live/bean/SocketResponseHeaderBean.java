/*
 * Envelope for a batch of chat messages: a return code and return message, plus a list of
 * SocketResponseBodyBean entries.
 */
package com.ixvera.ExamAssist.second.live.bean;

import java.util.List;

public class SocketResponseHeaderBean {

    /**
     * retcode and retmsg can be set but not read through this class; only msg has a getter.
     */
    private String retcode;
    private String retmsg;
    private List<SocketResponseBodyBean> msg;

    public void setRetcode(String retcode) {
        this.retcode = retcode;
    }

    public void setRetmsg(String retmsg) {
        this.retmsg = retmsg;
    }

    public List<SocketResponseBodyBean> getMsg() {
        return msg;
    }

    public void setMsg(List<SocketResponseBodyBean> msg) {
        this.msg = msg;
    }
}
