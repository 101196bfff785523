/*
 * Mutable chat message record: every field has a setter, and the method, action, content, message
 * type and sender name also have getters.
 */
package com.ixvera.ExamAssist.second.live.bean;

import java.io.Serializable;

/**
 * 聊天室消息体
 */
public class SocketResponseBodyBean implements Serializable {

    /**
     * The underscore-wrapped name yields the accessor pair get_method_ and set_method_.
     */
    private String _method_;
    private String action;
    private String ct;
    private String msgtype;
    private String uid;
    private String uname;
    private String uhead;
    private String level;
    private String timestamp;

    public String get_method_() {
        return _method_;
    }

    public void set_method_(String _method_) {
        this._method_ = _method_;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    /**
     * uid, uhead, level and timestamp are write-only here: they have setters but no getters, so
     * nothing in this class reads them back.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUhead(String uhead) {
        this.uhead = uhead;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
