package com.ixvera.ExamAssist.second.video.bean;

public class FansBean {

    private int uid;
    private int fuid;

    public int getUid() {
        return uid;
    }

    public int getFuid() {
        return fuid;
    }
}
